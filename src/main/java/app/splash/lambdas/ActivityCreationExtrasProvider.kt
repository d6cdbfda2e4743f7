package app.splash.lambdas

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(val fragment: Fragment, val index: Int) : () -> CreationExtras {

  override fun invoke(): CreationExtras {
    val self = this@ActivityCreationExtrasProvider.fragment
    // Takes the activity's default extras; index never changes the result. Throws
    // IllegalStateException when the fragment is detached.
    val defaultViewModelCreationExtras = self.requireActivity().defaultViewModelCreationExtras
    return when(index) {
      0 -> defaultViewModelCreationExtras
      else -> defaultViewModelCreationExtras
    }
  }
}
