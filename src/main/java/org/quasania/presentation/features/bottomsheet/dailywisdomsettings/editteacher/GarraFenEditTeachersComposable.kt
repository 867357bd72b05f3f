/*
 * Renders the edit-teachers sheet from the LiveData that GarraFenEditTeachersViewModel returns
 * when a navigator is attached. Nothing is drawn until that state is ViewLoaded. Its view item
 * then supplies radio rows for sections and checkbox rows for teachers. Taps are forwarded to the
 * view model through handler objects that are remembered per view model. The attached navigator
 * ignores every command, so this sheet closes only through the bottom bar's positive action.
 */
package org.quasania.presentation.features.bottomsheet.dailywisdomsettings.editteacher

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.countdown.CustomizeBottomBar
import app.countdown.SheetHeader
import app.flow3.Command
import app.flow3.Navigator
import app.garrafen.editteacher.GarraFenEditTeachersViewModel
import app.garrafen.editteacher.SectionSelectedHandler
import app.garrafen.editteacher.TeacherToggledHandler
import app.garrafen.editteacher.ViewLoaded
import app.ui.typography.TypographyProvider
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R
import wisdomteachers.GarraFenEditTeachersFragmentArgs

/**
 * The daily wisdom's edit teachers sheet (in no file; written from GarraFenEditTeachersViewModel and its view item):
 * the section options, one row a teacher, checked while it is switched on, and the snackbar's message. Done closes it.
 */
@Composable
fun GarraFenEditTeachersComposable(args: GarraFenEditTeachersFragmentArgs, navigationController: NavController) {
    TypographyProvider.Provide(fontScaleEnabled = args.isDarkTheme || isSystemInDarkTheme()) {
        val viewModel: GarraFenEditTeachersViewModel = koinViewModel()
        // The navigator discards every Command. remember keeps one instance, so the keyed attach
        // call below sees a stable object.
        val navigator = remember { object : Navigator { override fun navigate(event: Command) = Unit } }
        // attachNavigator runs once per view model, and its LiveData is read as state. The state
        // is null before the first value and before the view model reports a loaded view.
        val state by remember(viewModel) { viewModel.attachNavigator(navigator) }.observeAsState()
        // Returning from the Provide lambda draws nothing until the state is a ViewLoaded.
        val viewItem = (state as? ViewLoaded)?.viewItem ?: return@Provide
        // Both handlers are called like functions with the tapped item. Remembering them keeps the
        // same objects across recompositions.
        val onSection = remember(viewModel) { SectionSelectedHandler(viewModel) }
        val onTeacher = remember(viewModel) { TeacherToggledHandler(viewModel) }
        Column {
            SheetHeader(
                title = stringResource(R.string.daily_wisdom_edit_teachers_title),
                subtitle = stringResource(R.string.daily_wisdom_edit_teachers_subtitle),
            )
            // A weight of 1f without fill lets a long list shrink and scroll, keeping the bottom
            // bar on screen, while a short list takes only its own height.
            Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
                viewItem.sectionOptions.forEach { option ->
                    Row(Modifier.fillMaxWidth().selectable(option.isSelected, onClick = { onSection(option) }).padding(horizontal = 16.dp, vertical = 8.dp)) {
                        RadioButton(selected = option.isSelected, onClick = null, enabled = option.isEnabled)
                        Text(stringResource(option.labelRes), Modifier.padding(start = 8.dp))
                    }
                }
                // Teacher rows follow the same pattern: the row is toggleable and the Checkbox
                // takes no click of its own.
                viewItem.teachers.forEach { teacher ->
                    Row(Modifier.fillMaxWidth().toggleable(teacher.isOn, onValueChange = { onTeacher(teacher) }).padding(horizontal = 16.dp, vertical = 8.dp)) {
                        Checkbox(checked = teacher.isOn, onCheckedChange = null, enabled = teacher.isAvailable)
                        Text(teacher.name, Modifier.padding(start = 8.dp))
                    }
                }
            }
            // The snackbar message is shown as plain text below the list only while the view item
            // holds one.
            viewItem.snackbar?.let { Text(stringResource(it.message), Modifier.padding(16.dp)) }
            // Only the positive action is offered, and it just pops this sheet.
            CustomizeBottomBar({ navigationController.popBackStack() }, positiveAvailable = true, negAvailable = false)
        }
    }
}
