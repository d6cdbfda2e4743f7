/*
 * A base fragment that inflates its view through a binding factory and releases the binding in
 * onDestroyView. Because of this, the fragment does not keep a view after the view's lifetime
 * ends.
 */
package com.smile.parkour.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view comes from a view binding, made by the given inflate function for each
 * view and dropped with it.
 */
abstract class BindingFragment<T : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> Any?
) : Fragment() {

    private var _binding: T? = null

    /** The binding of the current view; read only between onCreateView and onDestroyView. */
    val binding: T
        get() = _binding!!

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself. The cast to T is unchecked, so a factory returning the wrong type fails only
        // when the binding is read.
        _binding = inflate(inflater, container, false) as T
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so reading binding afterwards throws instead of reaching a
        // destroyed view.
        _binding = null
    }
}
