package app.ui.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.quasania.android.R

/** The Done button at the bottom of a sheet; it casts a shadow over the content while more of it lies below. */
@Composable
fun BottomDoneButton(onClick: () -> Unit, showShadow: Boolean) {
    Surface(shadowElevation = if (showShadow) 8.dp else 0.dp) {
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.done))
        }
    }
}
