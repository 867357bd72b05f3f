/*
 * Supplies the Compose content of the meditation reminder sheet dialog. Case 0 renders AppTheme
 * and nests a second ReminderSheetLambda with caseId 1 as the themed content. That inner body
 * renders ReminderSheet with a ReminderStateDialogs built from a weak reference to the dialog's
 * activity, a DependencyResolver from the dialog's Koin scope and a close callback kept in the
 * composition. Both bodies skip their group when shouldExecute returns false.
 */
package app.meditation.reminders

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import callbacks.DialogCallback
import dependencies.DependencyResolver
import dialogs.ReminderStateDialogs
import java.lang.ref.WeakReference
import org.quasania.android.main.menu.reminders.experiment.MeditationReminderSheetDialog
import remindersheet.ReminderSheet
import app.theme.AppTheme

// Content of the reminder sheet: caseId 0 wraps the theme, any other value renders the sheet.
class ReminderSheetLambda(
    val dialog: MeditationReminderSheetDialog,
    val caseId: Int,
) : (
        Composer,
        Int,
    ) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (caseId) {
            0 -> {
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    AppTheme(
                        null,
                        null,
                        false,
                        composableLambda(p1, 784040595, true, ReminderSheetLambda(dialog, 1)),
                        p1,
                        3072,
                        7,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1
                val flag = p2
                if (composer.shouldExecute((flag and 3) != 2, flag and 1)) {
                    // The activity is held weakly, so ReminderStateDialogs does not keep it
                    // reachable on its own.
                    val activity = WeakReference(dialog.requireActivity())
                    val dependencyResolver = dialog.koinScope().get<DependencyResolver>()
                    val dialogChanged = composer.changedInstance(dialog)
                    // The close callback is created only on first composition or when the dialog
                    // instance has changed, so recompositions reuse the same DialogCallback.
                    var onClosed = composer.rememberedValue()
                    if (dialogChanged || onClosed == Composer.Empty) {
                        onClosed = DialogCallback(23, dialog)
                        composer.updateRememberedValue(onClosed)
                    }
                    ReminderSheet(
                        null,
                        ReminderStateDialogs(null, activity, dependencyResolver, onClosed as () -> Unit, 48),
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
