package org.quasania.presentation.features.base

import android.os.Bundle
import android.view.WindowManager
import vv0.InputTextBinding
import app.module.scope
import z20.ScopeOwner

abstract class BindingInputTextFragment :
    BaseFragment<InputTextBinding>(InputTextBinding::inflate),
    ScopeOwner {

    private var savedSoftInputMode: Int? = null

    override val koinScope by scope()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captured before changing the mode so onDestroy can restore it; stays null if there is no
        // activity yet.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    final override fun onDestroy() {
        // Restores the captured mode only when one was saved; a null saved mode leaves the window
        // unchanged.
        savedSoftInputMode?.let { mode -> activity?.window?.setSoftInputMode(mode) }
        super.onDestroy()
    }
}
