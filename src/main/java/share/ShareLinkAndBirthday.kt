/*
 * Mapper input that ShareFlowFunction builds from the zipped Pair.
 */
package share

import app.invite5.BirthdayShareModel
import app.util.optional.Optional
import app.share.ShareLink

class ShareLinkAndBirthday(val shareLink: ShareLink, val birthdayShare: Optional<BirthdayShareModel>)
