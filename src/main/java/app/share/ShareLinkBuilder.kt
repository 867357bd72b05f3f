/*
 * Builds a ShareLink for one piece of content from an optional invite token. The constructor fixes
 * the content id and a numeric kind. invoke draws a random share id and picks a string resource by
 * kind and by whether a token is present. It then formats that resource through the repository's
 * resource reader with the shared host constant. The returned ShareLink holds the formatted link,
 * the token or null, and the share id.
 */
package app.share

import app.util.optional.Optional
import org.quasania.android.R
import random.RandomSource as FeatureFlags

private const val SHARE_PATH = "dynamic.app.example"

class ShareLinkBuilder(val shareTokenMapper: ShareLinkRepository, val contentId: String, val contentKind: Int) : (Optional<String>) -> ShareLink {
    override fun invoke(maybeShareToken: Optional<String>): ShareLink {
        val mapper = shareTokenMapper
        // %06X pads to at least six uppercase hex digits: 255 gives 0000FF. Larger values keep
        // every digit, so 0x1234567 prints as 1234567.
        val shareId = "%06X".format(FeatureFlags.random.nextLong(0xFFFFFFFFL))
        val finalShareToken = maybeShareToken.getOrNull()
        // contentKind selects the kind of content the link points to
        val deepLink: String = when (contentKind) {
            // In each branch, a present token selects the invite resource, which takes the token
            // as one extra final argument.
            0 -> { // pack
                if (finalShareToken != null) mapper.resourceReader.getFormattedString(R.string.share_pack_url_invite_token, SHARE_PATH, contentId, "%20", shareId, finalShareToken)
                else mapper.resourceReader.getFormattedString(R.string.share_pack_url, SHARE_PATH, contentId, "%20", shareId)
            }
            1 -> { // moment
                // Without a token, the moment link gets only the host and content id, with no %20
                // or share id. The shareId is still returned in the ShareLink.
                if (finalShareToken != null) mapper.resourceReader.getFormattedString(R.string.share_moment_url_invite_token, SHARE_PATH, contentId, shareId, finalShareToken)
                else mapper.resourceReader.getFormattedString(R.string.share_moment_url, SHARE_PATH, contentId)
            }
            2 -> { // daily wisdom
                if (finalShareToken != null) mapper.resourceReader.getFormattedString(R.string.share_daily_wisdom_url_with_invite_token, SHARE_PATH, contentId, "%20", shareId, finalShareToken)
                else mapper.resourceReader.getFormattedString(R.string.share_daily_wisdom_url, SHARE_PATH, contentId, "%20", shareId)
            }
            3 -> { // clip
                if (finalShareToken != null) mapper.resourceReader.getFormattedString(R.string.share_clip_url_invite_token, SHARE_PATH, contentId, "%20", shareId, finalShareToken)
                else mapper.resourceReader.getFormattedString(R.string.share_clip_url, SHARE_PATH, contentId, "%20", shareId)
            }
            4 -> { // quote
                if (finalShareToken != null) mapper.resourceReader.getFormattedString(R.string.share_quote_url_with_invite_token, SHARE_PATH, contentId, "%20", shareId, finalShareToken)
                else mapper.resourceReader.getFormattedString(R.string.share_quote_url, SHARE_PATH, contentId, "%20", shareId)
            }
            5 -> { // playlist
                if (finalShareToken != null) mapper.resourceReader.getFormattedString(R.string.share_playlist_url_with_invite_token, SHARE_PATH, contentId, "%20", shareId, finalShareToken)
                else mapper.resourceReader.getFormattedString(R.string.share_playlist_url, SHARE_PATH, contentId, "%20", shareId)
            }
            else -> { // daily
                // Any kind outside 0 to 5, including negative values, falls back to this format.
                if (finalShareToken != null) mapper.resourceReader.getFormattedString(R.string.share_daily_url_invite_token, SHARE_PATH, contentId, "%20", shareId, finalShareToken)
                else mapper.resourceReader.getFormattedString(R.string.share_daily_url, SHARE_PATH, contentId, "%20", shareId)
            }
        }

        // shareToken is null when the Optional was empty, matching the branch that built the link.
        return ShareLink(deepLink, finalShareToken, shareId)
    }
}
