package app.splash.lambdas

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(val fragment: Fragment) : () -> ViewModelProvider.Factory {

  /**
   * Returns the hosting activity's default factory on each call; requireActivity throws if the
   * fragment is detached.
   */
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
