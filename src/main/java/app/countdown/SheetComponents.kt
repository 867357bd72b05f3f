package app.countdown

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.list.ListItem
import org.quasania.android.R

/** The sheet's title with its subtitle below. */
@Composable
fun SheetHeader(title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(title)
        Text(subtitle)
    }
}

/**
 * One row per option, the selected one marked; a tap picks an option. The rows lie in the sheet's
 * own scrolling column, so the picker never scrolls by itself nor calls [onNegativeClicked].
 */
@Composable
fun <T : ListItem> ItemPicker(
    options: List<T>,
    selected: T,
    onPositiveClicked: (T) -> Unit,
    onNegativeClicked: (Boolean) -> Unit,
    selectedContentDescription: String,
) {
    val onSelected = onPositiveClicked
    Column {
        options.forEach { option ->
            val isSelected = option == selected
            Row(
                Modifier
                    .fillMaxWidth()
                    .selectable(selected = isSelected, onClick = { onSelected(option) })
                    .semantics {
                        contentDescription =
                            if (isSelected) "$selectedContentDescription ${option.contentDescription}" else option.contentDescription
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = isSelected, onClick = null)
                Text(option.title)
            }
        }
    }
}

/** The sheet's bottom bar: its button closes the sheet, once a choice may be saved. */
@Composable
fun CustomizeBottomBar(onSelectDialogHandler: () -> Unit, positiveAvailable: Boolean, negAvailable: Boolean) {
    Box(Modifier.fillMaxWidth().padding(16.dp)) {
        Button(onClick = onSelectDialogHandler, enabled = positiveAvailable, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.done))
        }
    }
}
