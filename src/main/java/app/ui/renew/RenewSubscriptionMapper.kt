/*
 * Builds a fixed view item for the renew-subscription screen from string resources and ignores its
 * input. Only the forward mapping works; the reverse mapping always throws.
 */
package app.ui.renew

import app.mapper.Mapper
import org.quasania.android.R
import app.resources2.ResourceReader

internal class RenewSubscriptionMapper(private val stringProvider: ResourceReader) :
    Mapper<Void?, RenewSubscriptionViewItem> {
    override fun map(neko: Void?): RenewSubscriptionViewItem {
        // The Void? input can only be null, so the result depends only on the resource strings.
        // Sending always starts enabled.
        return RenewSubscriptionViewItem(
            title = stringProvider.getString(R.string.subscription_renew_title),
            body = stringProvider.getString(R.string.subscription_renew_text1),
            subheadline = stringProvider.getString(R.string.subscription_renew_text2),
            sendButtonText = stringProvider.getString(R.string.subscription_renew_resend),
            isSendEnabled = true,
        )
    }

    override fun reverseMap(viewModel: RenewSubscriptionViewItem): Void? {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
