package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Tells that the device is offline; its one button, like dismissing it, closes it.
 */
@Composable
fun OfflineDialog(title: String, message: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(org.quasania.android.R.string.ok)) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
