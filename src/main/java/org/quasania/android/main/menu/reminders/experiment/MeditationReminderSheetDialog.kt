/*
 * Presents the meditation reminder sheet as Compose content inside a bottom sheet dialog with a
 * transparent status bar.
 */
package org.quasania.android.main.menu.reminders.experiment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.meditation.reminders.ReminderSheetLambda
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar
import app.util3.composeViewFor

class MeditationReminderSheetDialog() : BottomSheetDialogWithTransparentStatusBar() {
    // Scope of its own, not taken from the parent activity
    override val scope: Scope by fragmentScope(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeViewFor {
        // The dialog passes itself as menuNavigation, so navigation calls from the sheet go to
        // this dialog instance.
        ReminderSheetLambda(menuNavigation = this@MeditationReminderSheetDialog)
    }

}
