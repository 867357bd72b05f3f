package org.quasania.presentation.features.base

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent

/**
 * Dialog form of [InputTextFragment]: keeps the window from resizing while its text input has the
 * keyboard, and owns a Koin scope.
 */
abstract class InputTextDialogFragment :
    DialogFragment(),
    AndroidScopeComponent {

    private var savedSoftInputMode: Int? = null

    override val scope: Scope by fragmentScope()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved so the activity's previous mode is restored when this fragment is destroyed.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode
        // ADJUST_NOTHING stops the window from resizing or panning while the keyboard is shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    final override fun onDestroy() {
        savedSoftInputMode?.let { mode -> activity?.window?.setSoftInputMode(mode) }
        super.onDestroy()
    }
}
