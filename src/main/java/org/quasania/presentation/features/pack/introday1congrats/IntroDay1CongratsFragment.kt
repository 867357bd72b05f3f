package org.quasania.presentation.features.pack.introday1congrats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import intro.IntroDay1CongratsContent
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar
import app.util3.composeViewFor

class IntroDay1CongratsFragment : BottomSheetDialogWithTransparentStatusBar() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = composeViewFor {
        // The fragment itself is passed in so the content can act on its own sheet from inside the
        // composition.
        IntroDay1CongratsContent(fragment = this)
    }
}
