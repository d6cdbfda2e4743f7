/*
 * Supplies the hosting activity's default view-model creation extras, read again on each call so a
 * fragment can build activity-scoped view models.
 */
package app.splash.lambdas

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProvider(val fragment: Fragment, val index: Int) : () -> CreationExtras {

  override fun invoke(): CreationExtras {
    // requireActivity throws IllegalStateException when the fragment is detached, so invoke only
    // while attached.
    val defaultViewModelCreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    return when(index) {
      0 -> defaultViewModelCreationExtras
      else -> defaultViewModelCreationExtras
    }
  }
}
