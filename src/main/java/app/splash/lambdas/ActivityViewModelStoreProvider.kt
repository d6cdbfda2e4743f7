package app.splash.lambdas

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(val fragment: Fragment, val index: Int) : () -> ViewModelStore {

  override fun invoke(): ViewModelStore {
    // Any index value, 0 or otherwise, reaches the same activity store.
    return when(index) {
      0 -> { when(index) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().viewModelStore
      } }
      else -> { when(index) {
        0 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().viewModelStore
      } }
    }
  }
}
