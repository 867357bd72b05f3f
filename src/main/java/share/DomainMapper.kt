/*
 * Turns a share link plus an optional birthday share into display data for the share sheet,
 * picking birthday or standard strings from resources. The mapping works in one direction only.
 */
package share

import app.mapper.Mapper
import org.quasania.android.R
import app.resources2.ResourceReader

class DomainMapper(private val stringProvider: ResourceReader) :
    Mapper<ShareLinkAndBirthday, ShareGuestPassViewItem> {
    override fun map(model: ShareLinkAndBirthday): ShareGuestPassViewItem {
        val birthdayShare = model.birthdayShare
        val shareLink = model.shareLink
        // Birthday strings are used only when getOrNull() gives a model with a non-null widget. An
        // empty optional and a null widget both fall through to the standard strings. The link and
        // token are copied in both cases.
        return if (birthdayShare.getOrNull()?.widget != null) {
            ShareGuestPassViewItem(
                shareLink.deepLink,
                shareLink.shareToken,
                title = stringProvider.getString(R.string.share_sheet_birthday_title),
                description = stringProvider.getString(R.string.share_sheet_birthday_description),
                nativeShareTitle = stringProvider.getString(R.string.share_sheet_native_share_birthday_title),
            )
        } else {
            ShareGuestPassViewItem(
                shareLink.deepLink,
                shareLink.shareToken,
                title = stringProvider.getString(R.string.share_sheet_title),
                description = stringProvider.getString(R.string.share_sheet_description),
                nativeShareTitle = stringProvider.getString(R.string.share_sheet_native_share_title),
            )
        }
    }

    /**
     * Always throws, so a view item can never be turned back into the model.
     */
    override fun reverseMap(viewModel: ShareGuestPassViewItem): ShareLinkAndBirthday {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
