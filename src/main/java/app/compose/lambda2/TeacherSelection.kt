/*
 * Draws the edit teachers sheet from the view model's observed state. Attaching a navigator built
 * from onBack yields the LiveData whose ViewLoaded item lists the teachers. Each teacher is a
 * toggleable row whose checkbox mirrors isSelected, and a tap goes through
 * EditTeachersEventAdapter back to the view model. A header sits above the scrolling list, and a
 * bottom bar sits below it.
 */
package app.compose.lambda2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.countdown.CustomizeBottomBar
import app.countdown.SheetHeader
import app.zenlelor.edit.DismissDialogHandler
import app.zenlelor.edit.EditTeachersEventAdapter
import app.zenlelor.edit.EditTeachersViewModel
import app.zenlelor.edit.ViewLoaded
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R

/**
 * The sleep talks' edit teachers sheet (in no file; written from its compiled callers): one row a teacher, checked
 * while its sleep talks play; a tap switches it (EditTeachersEventAdapter's TeacherSelected). Done closes the sheet
 * while some session still has a teacher switched on.
 */
@Composable
fun TeacherSelectionScreen(onBack: () -> Unit, modifier: Modifier? = null, viewModel: EditTeachersViewModel = koinViewModel()) {
    // Remembered per onBack, so recompositions keep the same navigator and do not attach a new
    // one.
    val navigator = remember(onBack) { DismissDialogHandler(onBack) }
    // The attach runs again only when the view model or the navigator changes, and the LiveData it
    // returns drives recomposition.
    val state by remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }.observeAsState()
    // The sheet draws nothing while the state is null before the first value, or in any state
    // other than ViewLoaded.
    val viewItem = (state as? ViewLoaded)?.viewItem ?: return
    // Built once per view model and called with the tapped teacher.
    val onTeacherSelected = remember(viewModel) { EditTeachersEventAdapter(viewModel, 1) }
    Column(modifier ?: Modifier) {
        SheetHeader(
            title = stringResource(R.string.sleep_talks_edit_teachers_title),
            subtitle = stringResource(R.string.sleep_talks_edit_teachers_subtitle),
        )
        // With a weight and fill false, the list takes no more than the space left, so the bottom
        // bar stays on screen when there are many teachers.
        Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
            viewItem.teachers.forEach { teacher ->
                Row(
                    Modifier.fillMaxWidth()
                        .toggleable(value = teacher.isSelected, onValueChange = { onTeacherSelected(teacher) })
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // A null onCheckedChange leaves the row's toggleable as the only click target,
                    // so each tap is reported once.
                    Checkbox(checked = teacher.isSelected, onCheckedChange = null)
                    Text(teacher.name, Modifier.padding(start = 8.dp))
                }
            }
        }
        // The bar's positive button is offered only while isDoneButtonAvailable is true, and no
        // negative button is shown.
        CustomizeBottomBar(onBack, positiveAvailable = viewItem.isDoneButtonAvailable, negAvailable = false)
    }
}
