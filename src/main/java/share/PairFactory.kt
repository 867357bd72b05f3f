/*
 * Zip combiner for ShareViewModel. It puts the share link and the optional birthday share into a
 * Pair as they are, and ShareFlowFunction unpacks it later.
 */
package share

import app.invite5.BirthdayShareModel
import app.util.optional.Optional
import app.share.ShareLink

object PairFactory : Function2<ShareLink, Optional<BirthdayShareModel>, Pair<ShareLink, Optional<BirthdayShareModel>>> {
    override fun invoke(
        shareLink: ShareLink,
        birthdayShare: Optional<BirthdayShareModel>,
    ): Pair<ShareLink, Optional<BirthdayShareModel>> {
        return Pair(shareLink, birthdayShare)
    }
}
