package org.cyretor.presentation.features.telteRio

import androidx.compose.runtime.internal.ComposableLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import argproducers.FragmentArgumentsProducer
import telterio.TelteRioContent
import app.telterio.TelteRioFragmentArgs
import composeview.composeViewFor
import fragmentargs.ArgumentsLazy
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class TelteRioFragment : BottomSheetDialogWithTransparentStatusBar() {
    /**
     * Arguments are read from the fragment lazily, on first access, not when the fragment is
     * constructed.
     */
    val viewModel = ArgumentsLazy(TelteRioFragmentArgs::class, FragmentArgumentsProducer(14, this))

    /**
     * The whole sheet is Compose content hosted in a single view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeViewFor(this, c_2(TelteRioContent(this, 0), true, -1838644479))
}
