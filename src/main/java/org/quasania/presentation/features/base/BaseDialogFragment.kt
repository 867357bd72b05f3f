/*
 * Keeps a dialog's view binding only between onCreateView and onDestroyView. binding requires that
 * the binding exists, while withBinding skips its work when it doesn't.
 */
package org.quasania.presentation.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.DialogFragment

/**
 * Dialog fragment that inflates its view binding in onCreateView and drops it in
 * onDestroyView, as [BaseFragment] does for plain fragments.
 */
abstract class BaseDialogFragment<VB : ViewBinding>(
    private val inflateBinding: (
        LayoutInflater, ViewGroup?, Boolean,
    ) -> VB,
) : DialogFragment() {

    private var currentBinding: VB? = null

    /**
     * Throws a NullPointerException outside that window, for example from a callback that fires
     * after onDestroyView.
     */
    val binding: VB
        get() = currentBinding!!

    fun withBinding(viewBinding: VB.() -> Unit) {
        currentBinding?.viewBinding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fragment attaches the returned root, not the inflater.
        currentBinding = inflateBinding(inflater, container, false)
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view be collected while the fragment instance lives
        // on.
        currentBinding = null
    }
}
