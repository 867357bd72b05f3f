package share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content4.QrCodeType
import app.content4.ShareTracker
import app.resources2.ResourceReader
import app.share.ShareLink
import app.util.optional.Empty
import org.quasania.android.R
import org.koin.compose.koinInject
import org.quasania.presentation.globalActionsNavigator.destinations.ShareGuestPassSource
import kotlin.random.Random

/**
 * The share sheet of a guest pass: its title and description (DomainMapper), the invite link,
 * Copy link (to the clipboard) and More sharing options (the system's share sheet). The link is
 * the invite link without a share token or birthday code (the tree's token and birthday sources
 * are in no file), with a random share id as the invite repository makes one. Each share is reported (ShareTracker).
 */
@Composable
fun ShareGuestPassLambda(source: ShareGuestPassSource, dismiss: () -> Unit) {
    val context = LocalContext.current
    val tracker = koinInject<ShareTracker>()
    val viewItem = remember(source) {
        val resources = ResourceReader(context)
        val shareId = "%06X".format(Random.nextLong(4294967295L))
        val link = ShareLink(resources.getFormattedString(R.string.share_invite_title_no_token, shareId), null, shareId)
        DomainMapper(resources).map(ShareLinkAndBirthday(link, Empty))
    }
    val copiedLabel = stringResource(R.string.share_sheet_copied)
    Surface {
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(viewItem.title, style = MaterialTheme.typography.titleLarge)
            Text(viewItem.description, Modifier.padding(top = 8.dp))
            Text(viewItem.shareLink, Modifier.padding(vertical = 16.dp))
            Button(onClick = {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(copiedLabel, viewItem.shareLink))
                tracker.trackShare(null, source, QrCodeType.Link)
            }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.share_sheet_copy_link))
            }
            OutlinedButton(onClick = {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, viewItem.shareLink)
                context.startActivity(Intent.createChooser(send, viewItem.nativeShareTitle))
                tracker.trackShare(null, source, QrCodeType.Native)
                dismiss()
            }, Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.share_sheet_more_sharing_options))
            }
        }
    }
}
