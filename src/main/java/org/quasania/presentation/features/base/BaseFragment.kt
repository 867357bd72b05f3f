/*
 * Keeps a view binding that lives only while the fragment has a view: onCreateView inflates it
 * with the function passed to the constructor, and onDestroyView clears it.
 */
package org.quasania.presentation.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding>(
    private val inflateBinding: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> VB,
) : Fragment() {

    private var currentBinding: VB? = null

    /**
     * The non-null assertion means reading binding before onCreateView or after onDestroyView
     * throws, while withBinding simply skips its block at those times.
     */
    val binding: VB
        get() = currentBinding!!

    fun withBinding(viewBinding: VB.() -> Unit) {
        currentBinding?.viewBinding()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        currentBinding = inflateBinding(inflater, container, false)
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
