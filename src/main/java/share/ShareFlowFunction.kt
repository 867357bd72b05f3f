/*
 * In ShareViewModel's chain, kind 0 is the map step, kind 1 runs inside doOnSuccess and any other
 * value is the success consumer. Each branch casts its untyped argument, so an input of the wrong
 * type throws ClassCastException.
 */
package share

import app.content4.QrCodeType
import app.invite5.BirthdayShareModel
import app.util.optional.Optional
import app.share.ShareLink

/**
 * Steps of [ShareViewModel]'s loading chain; [kind] selects the step.
 */
@Suppress("UNCHECKED_CAST")
class ShareFlowFunction(
    private val owner: ShareViewModel,
    private val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(
        arg0: Any?,
    ): Any {
        return when (kind) {
            0 -> {
                val pair = arg0 as Pair<*, *>
                // Rebuilds the mapper input from the zipped Pair, then maps it to a view item.
                owner.domainMapper.map(
                    ShareLinkAndBirthday(
                        shareLink = (pair.first as ShareLink),
                        birthdayShare = (pair.second as Optional<BirthdayShareModel>),
                    ),
                )!!
            }

            // A present token is tracked as QrCode and a missing one as ShareButton. The branch
            // returns Unit because only the side effect matters.
            1 -> {
                val viewItem = arg0 as ShareGuestPassViewItem
                owner.analyticsManager.trackShare(
                    viewItem.shareToken,
                    owner.source,
                    if (viewItem.shareToken != null) QrCodeType.QrCode else QrCodeType.ShareButton,
                )
                Unit
            }

            else -> {
                // Kind 2 is reached from the subscriber and passes the loaded state to
                // owner.state.j.
                owner.state.j(arg0 as ViewLoaded)
                Unit
            }
        }
    }
}
