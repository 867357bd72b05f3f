/*
 * Turns an incoming link into a RemoteNotificationPayload that names the screen or action to open,
 * or returns null when the link maps to nothing. parseLink reads the host, the first and last path
 * segments and several query parameters, then walks one ordered if/else chain in which the first
 * matching branch wins. Free-month query parameters are checked first, then player-host links,
 * then course, openview and many first-segment keywords, and last the host-only fallbacks. The
 * private and companion helpers only assemble payloads and keep no state apart from the shared
 * JSON instance. Once a payload is chosen, the "code" query parameter is attached as inviteToken
 * unless that payload already carries one.
 */
package app.deeplink

import android.net.Uri
import android.util.Base64
import config.LinkDomain
import java.net.URI
import java.nio.charset.Charset
import app.mylibrary.MySavedSessionTabs
import app.log.Logger2 as Logger
import org.quasania.android.notifications.remote.model.OpenViewType
import remote.notification.RemoteNotificationObject
import remote.notification.RemoteNotificationPayload
import remote.notification.RemoteNotificationType
import remote.notification.ViewTypes
import org.quasania.android.deeplinks.DeepLinkShareParameters
import serialization.JsonProvider

class DeepLinkParser {
    /**
     * Used only by the custom_sharing branch to decode the share parameters carried in the path.
     */
    private val json = JsonProvider.json

    // Matches the word itself or its plural form, ignoring case
    private fun matchesWord(value: String, word: String): Boolean {
        // The plural is just the word with "s" appended, so for "course" both "Course" and
        // "COURSES" match while "coursework" does not.
        val plural = word + "s"
        return value.equals(word, ignoreCase = true) || value.equals(plural, ignoreCase = true)
    }

    /**
     * Returns null for an empty or opaque link, for any link that no branch recognises, and for
     * some recognised shapes such as experiment links or openview links whose view type is Other.
     */
    fun parseLink(link: URI): RemoteNotificationPayload? {
        // The Android Uri supplies the path-segment and query helpers used below, while the host
        // is still read from the java.net.URI.
        val url = Uri.parse(link.toString())
        Logger.debug("Map link $url")

        if (link.toString().isEmpty()) {
            return null
        }

        // Android's Uri throws UnsupportedOperationException from getQueryParameter on
        // non-hierarchical URIs such as "mailto:x", so these are rejected before any query is
        // read.
        if (url.isOpaque) {
            return null
        }

        // p1 and courseHash come from the same segment list, so a one-segment path like "/daily"
        // makes both "daily" and an empty path makes both ""; several branches below compare
        // courseHash with the keyword to spot that case.
        val p1 = url.pathSegments.firstOrNull() ?: ""
        val courseHash = url.pathSegments.lastOrNull() ?: ""
        val host = link.host ?: ""

        val freeMonthToken = url.getQueryParameter("freeMonthToken")
        val freeMonthTrial = url.getQueryParameter("freeMonthTrial")
        val freeMonthTrialSocialShare = url.getQueryParameter("freeMonthTrialSocialShare")

        // Read here but applied only at the end, to whatever payload the chain produces.
        val inviteToken = url.getQueryParameter("code")

        // The LinkDomain values are used as regular expressions matched anywhere in the host,
        // whereas the player domain must be an exact prefix of the host.
        val appLink = host.contains(Regex(LinkDomain.APP.domain))
        val linkDomain = host.contains(Regex(LinkDomain.DYNAMIC.domain))
        val playerLink = host.startsWith(LinkDomain.PLAYER.domain)

        // Order matters: the free-month parameters override any path, so
        // "/course/abc?freeMonthToken=t" yields AppInvite and not Course.
        val remoteNotificationPayload = if (freeMonthToken != null) {
            // FM link
            appInviteLink(freeMonthToken)
        } else if (freeMonthTrial != null) {
            // Free month trial link
            val attributes = url.queryParameterNames.mapNotNull { queryParameterName ->
                val queryvalue = url.getQueryParameter(queryParameterName)
                // Keeps only non-null values and prefixes each key, so "?freeMonthTrial=X&utm=y"
                // becomes {"link_freeMonthTrial": "X", "link_utm": "y"}; for a repeated name
                // getQueryParameter returns the first value.
                queryvalue?.let {
                    "link_$queryParameterName" to it
                }
            }.toMap()
            // Here the course hash is taken from the freeMonthTrial value, not from the path.
            RemoteNotificationPayload(
                type = RemoteNotificationType.CoursePreviewTrial,
                payload = RemoteNotificationObject(courseHash = freeMonthTrial, deepLinkParams = attributes),
            )
        } else if (freeMonthTrialSocialShare != null) {
            // Free month trial social share
            freeMonthSocialShareLink(freeMonthTrialSocialShare)
        } else if (playerLink) {
            // Every link on the player host goes through playerLink, whatever its first segment.
            playerLink(url, courseHash)
        } else if ((appLink || linkDomain) && (matchesWord(p1, "course") || p1.equals("socialshare", ignoreCase = true))) {
            // Only the exact string "true" opens the share payload; any other value or no value
            // gives the same payload as a player link.
            if (url.getQueryParameter("openShare") == "true") {
                // COURSESHARE DEEP LINK
                RemoteNotificationPayload(
                    type = RemoteNotificationType.CourseShare,
                    payload = RemoteNotificationObject(courseHash = courseHash),
                )
            } else {
                playerLink(url, courseHash)
            }
        } else if ((appLink || linkDomain) &&
            matchesWord(p1, "player")
        ) {
            playerLink(url, courseHash)
        } else if (matchesWord(p1, "openview")) {
            // OPENVIEW DEEPLINK
            val viewType = ViewTypes.fromValue(courseHash).let {
                // When fromValue maps the last segment to Other but some segment is exactly
                // "course", the view becomes Course, so "/openview/course/abc" opens course "abc"
                // if "abc" maps to Other.
                if (url.pathSegments.contains("course") && it == OpenViewType.Other) {
                    OpenViewType.Course
                } else {
                    it
                }
            }
            when (viewType) {
                OpenViewType.PlayDaily -> {
                    // Android treats "false" and "0" (ignoring case) as false, any other present
                    // value as true, and a missing parameter as the default false.
                    val isBypass = url.getBooleanQueryParameter("bypass", false)
                    RemoteNotificationPayload(
                        type = RemoteNotificationType.OpenView,
                        payload = RemoteNotificationObject(viewType = viewType, isDailyBypassEnabled = isBypass),
                    )
                }
                OpenViewType.Subscriptions -> {
                    // offerId may be absent, in which case a null plan is passed on.
                    subscriptionsLink(url.getQueryParameter("offerId"))
                }
                OpenViewType.Home -> {
                    openViewLink(OpenViewType.Home)
                }
                OpenViewType.ResetContent -> {
                    openViewLink(OpenViewType.ResetContent)
                }
                OpenViewType.Course -> {
                    RemoteNotificationPayload(
                        type = RemoteNotificationType.OpenView,
                        payload = RemoteNotificationObject(viewType = viewType, courseHash = courseHash),
                    )
                }
                OpenViewType.MyLibrary -> {
                    RemoteNotificationPayload(
                        type = RemoteNotificationType.OpenView,
                        payload = RemoteNotificationObject(viewType = viewType),
                    )
                }
                OpenViewType.Search -> {
                    // Strips one leading and one trailing single quote, so term='sleep' becomes
                    // sleep; a missing term gives a null searchTerm.
                    val searchTerm = url.getQueryParameter("term")
                        ?.removePrefix("'")?.removeSuffix("'")
                    RemoteNotificationPayload(
                        type = RemoteNotificationType.OpenView,
                        payload = RemoteNotificationObject(viewType = viewType, searchTerm = searchTerm),
                    )
                }
                OpenViewType.MySavedSessions -> {
                    // A missing tab parameter leaves mySavedSessionTab null; otherwise the name is
                    // resolved by MySavedSessionTabs.fromName.
                    val tab = url.getQueryParameter("tab")?.let { MySavedSessionTabs.fromName(it) }
                    RemoteNotificationPayload(
                        type = RemoteNotificationType.OpenView,
                        payload = RemoteNotificationObject(viewType = viewType, mySavedSessionTab = tab),
                    )
                }
                OpenViewType.Explore -> {
                    // Each Explore view maps to a fixed collection id that is handed to
                    // exploreLink.
                    exploreLink("CN4B56C")
                }
                OpenViewType.ExploreMasterclasses -> {
                    exploreLink("CN9D33E")
                }
                OpenViewType.ExploreIntroToWakingUp -> {
                    exploreLink("CN04B56")
                }
                // Other yields null, so parseLink returns null for this link.
                OpenViewType.Other -> {
                    null
                }
                else -> {
                    // Any remaining view type gets a plain OpenView payload with no extra fields.
                    openViewLink(viewType)
                }
            }
        } else if (matchesWord(p1, "share") ||
            matchesWord(p1, "redeemMonth") ||
            matchesWord(p1, "shareTheApp") ||
            matchesWord(p1, "shareOpenAccess") ||
            matchesWord(p1, "guestpass")
        ) {
            // fallbackLink can still return null here, for example for "/share/abc".
            fallbackLink(courseHash, p1)
        } else if (matchesWord(p1, "pack")) {
            packLink(courseHash)
        } else if (matchesWord(p1, "moment")) {
            val audioId = url.getQueryParameter("audioId")
            // isPlaying is null when state is absent and true only for exactly "play"; shouldLike
            // likewise is null when enable is absent.
            val isPlaying = url.getQueryParameter("state")?.let { it == "play" }
            val shouldLike = url.getQueryParameter("enable")?.let { it == "true" }
            // The audio id falls back to the last path segment when no query parameter carries it
            val isAudioIdFromPath = audioId.isNullOrEmpty()
            // "/moment?audioId=42" gives trackId 42 with isSharedMoment false, "/moment/42" gives
            // 42 with true, and "/moment" leaves courseHash equal to "moment", so trackId is null.
            val trackId = if (!isAudioIdFromPath) {
                audioId
            } else if (courseHash.isNotEmpty() && courseHash != "moment") {
                courseHash
            } else {
                null
            }
            Logger.debug("Map moment $trackId $isPlaying $shouldLike")
            RemoteNotificationPayload(
                type = RemoteNotificationType.Moment,
                payload = RemoteNotificationObject(
                    isAutoPlayEnabled = isPlaying ?: false,
                    momentId = trackId,
                    isSharedMoment = isAudioIdFromPath,
                    isEnabled = shouldLike,
                ),
            )
        } else if (matchesWord(p1, "custom_sharing")) {
            // The last segment is Base64-decoded with default flags, read as UTF-8 and parsed as
            // DeepLinkShareParameters; bad Base64 or malformed JSON throws, and nothing here
            // catches it, so the exception leaves parseLink.
            val deserializedShareParams = String(Base64.decode(courseHash, 0), Charset.forName("UTF-8"))
                .let { json.decodeFromString(DeepLinkShareParameters.serializer(), it) }
            RemoteNotificationPayload(
                type = RemoteNotificationType.CustomShare,
                payload = RemoteNotificationObject(
                    shareMessage = deserializedShareParams.message,
                    shareUrl = deserializedShareParams.url,
                ),
            )
        } else if (matchesWord(p1, "freeMonthTrialSocialShare")) {
            // Only reached when there is no freeMonthTrialSocialShare query parameter; this path
            // form carries the value in the last segment instead.
            freeMonthSocialShareLink(courseHash)
        } else if (matchesWord(p1, "daily")) {
            // DAILY DEEP LINK
            RemoteNotificationPayload(
                type = RemoteNotificationType.Daily,
                payload = RemoteNotificationObject(dailyToken = courseHash.takeIf { it.isNotEmpty() && it != "daily" }),
            )
        } else if (matchesWord(p1, "experiment")) {
            // EXPERIMENT DEEPLINK
            null
        } else if (matchesWord(p1, "clip")) {
            // CLIP DEEPLINK
            RemoteNotificationPayload(
                type = RemoteNotificationType.Clip,
                payload = RemoteNotificationObject(partialCourseId = courseHash),
            )
        } else if (matchesWord(p1, "quote")) {
            // A QUOTE DEEP LINK
            val source = url.getQueryParameter("source")
            // quoteId is null when the last segment is blank or is just "quote", as in "/quote".
            RemoteNotificationPayload(
                type = RemoteNotificationType.Quote,
                payload = RemoteNotificationObject(
                    quoteId = if (courseHash.isNotBlank() && courseHash != "quote") {
                        courseHash
                    } else {
                        null
                    },
                    source = source,
                ),
            )
        } else if (matchesWord(p1, "reflection") || matchesWord(p1, "garraFen")) {
            // courseHash equals p1 only for a one-segment path, so "/reflection/abc" gives "abc"
            // and "/reflection" gives null.
            RemoteNotificationPayload(
                type = RemoteNotificationType.GarraFen,
                payload = RemoteNotificationObject(
                    courseHash = if (courseHash == p1) null else courseHash,
                ),
            )
        } else if (matchesWord(p1, "playlist")) {
            // The last segment is passed on as the playlist id unchanged.
            RemoteNotificationPayload(
                type = RemoteNotificationType.Playlist,
                payload = RemoteNotificationObject(
                    playlistId = courseHash,
                ),
            )
        } else if (matchesWord(p1, "collection")) {
            RemoteNotificationPayload(
                type = RemoteNotificationType.Collection,
                payload = RemoteNotificationObject(
                    collectionId = courseHash,
                ),
            )
        } else if (matchesWord(p1, "explore")) {
            // The path form uses the last segment as the collection id.
            exploreLink(courseHash)
        } else if (matchesWord(p1, "conversation")) {
            RemoteNotificationPayload(
                type = RemoteNotificationType.Conversation,
                payload = RemoteNotificationObject(
                    courseHash = courseHash,
                ),
            )
        } else if (matchesWord(p1, "introductory-course")) {
            // Carries no parameters at all.
            RemoteNotificationPayload(
                type = RemoteNotificationType.CaldeLix,
                payload = RemoteNotificationObject(),
            )
        } else if (matchesWord(p1, "playIcDay")) {
            // PLAYICDAY
            RemoteNotificationPayload(
                type = RemoteNotificationType.PlayICDay,
                payload = RemoteNotificationObject(courseHash = courseHash),
            )
        } else if (matchesWord(p1, "person")) {
            // "AUTHOR" person deeplink
            RemoteNotificationPayload(
                type = RemoteNotificationType.Author,
                payload = RemoteNotificationObject(authorId = if (courseHash.isNotBlank() && courseHash != "person") courseHash else null),
            )
        } else if (linkDomain && (p1.isNotEmpty() || courseHash.isNotEmpty())) {
            // Any other dynamic-domain link with a path ends here; fallbackLink returns null
            // unless p1 matches a share or free-month pattern.
            fallbackLink(courseHash, p1)
        } else if ((appLink || linkDomain) && p1.isEmpty() && courseHash.isEmpty()) {
            // A bare app or dynamic-domain link with no path gives an Empty payload rather than
            // null.
            emptyLink()
        } else if (host.startsWith(LinkDomain.ONE_LINK.domain)) {
            // Any host starting with the ONE_LINK domain gives Empty, whatever its path.
            emptyLink()
        } else {
            null
        }

        Logger.debug("DeepLink $url $p1 $courseHash $remoteNotificationPayload")

        // A token already set by the chosen payload, such as the AppInvite token from
        // freeMonthToken, wins; otherwise the "code" value, possibly null, is copied in, so
        // "/course/abc?code=X" gives a Course payload with inviteToken X.
        val mappedInviteToken = remoteNotificationPayload?.payload?.inviteToken
        return if (mappedInviteToken != null) {
            remoteNotificationPayload
        } else {
            remoteNotificationPayload?.copy(
                payload = remoteNotificationPayload.payload.copy(inviteToken = inviteToken),
            )
        }
    }

    /**
     * Gathers the playback options from the query and builds a Course payload through courseLink.
     */
    private fun playerLink(url: Uri, courseHash: String): RemoteNotificationPayload? {
        // A time or endTime that is not an integer becomes null.
        val startPlayingAt = url.getQueryParameter("time")?.toIntOrNull()
        // True unless playback is exactly "paused", and courseLink passes it on as
        // isAutoPlayEnabled, so "?playback=paused" is the only way to get false.
        val doNotPlay = url.getQueryParameter("playback") != "paused"
        val endPlayingAt = url.getQueryParameter("endTime")?.toIntOrNull()
        // True only for behavior exactly "stopPlayer"; it becomes isStoppingAtInterrupt.
        val shouldLike = url.getQueryParameter("behavior") == "stopPlayer"
        val source = url.getQueryParameter("source")
        val pack = url.getQueryParameter("pack")
        // The same "link_" map as the free-month trial branch, which also repeats time, playback
        // and the other parameters read above.
        val attributes = url.queryParameterNames.mapNotNull { queryParameterName ->
            val queryvalue = url.getQueryParameter(queryParameterName)
            queryvalue?.let {
                "link_$queryParameterName" to it
            }
        }.toMap()
        Logger.debug(
            "Map deep link $url course $courseHash $pack $source $startPlayingAt $doNotPlay $attributes",
        )
        return courseLink(
            courseHash = courseHash,
            pack = pack,
            startPlayingAt = startPlayingAt,
            doNotPlay = doNotPlay,
            endPlayingAt = endPlayingAt,
            shouldLike = shouldLike,
            source = source,
            attributes = attributes,
        )
    }

    /**
     * p2 is the last path segment. Checks run in order: "/share-the-app-now" matches by prefix,
     * "/share/share" gives the Share payload, "/guestpass/T" gives AppInvite with token T, and
     * "/share/abc" gives null.
     */
    private fun fallbackLink(p2: String, p1: String) = if (
        p1.startsWith("share-the-app") || p1.startsWith("shareTheApp")
    ) {
        // SHARE THE APP DEEP LINK
        shareLink()
    } else if ((matchesWord(p1, "share")) && p2 == "share") {
        // REFERRAL DEEP LINK
        shareLink()
    } else if (
        matchesWord(p1, "redeemMonth") ||
        matchesWord(p1, "shareOpenAccess") ||
        matchesWord(p1, "guestpass")
    ) {
        // FREE MONTH DEEP LINK
        appInviteLink(p2)
    } else {
        null
    }

    /**
     * A null selectedPlan is passed through as a null offerId.
     */
    private fun subscriptionsLink(selectedPlan: String?) =
        RemoteNotificationPayload(
            type = RemoteNotificationType.OpenView,
            payload = RemoteNotificationObject(viewType = OpenViewType.Subscriptions, offerId = selectedPlan),
        )

    /**
     * packId and courseHash are set by copying the built object rather than in the constructor
     * call.
     */
    private fun courseLink(
        courseHash: String,
        pack: String?,
        startPlayingAt: Int?,
        doNotPlay: Boolean?,
        endPlayingAt: Int?,
        shouldLike: Boolean?,
        source: String?,
        attributes: Map<String, String>?,
    ) = RemoteNotificationPayload(
        type = RemoteNotificationType.Course,
        payload = RemoteNotificationObject(
            coursePlaybackStartPosition = startPlayingAt,
            isAutoPlayEnabled = doNotPlay,
            playbackInterruptPosition = endPlayingAt,
            isStoppingAtInterrupt = shouldLike,
            deepLinkParams = attributes,
            source = source,
        ).copy(packId = pack, courseHash = courseHash),
    )

    private fun packLink(packHash: String): RemoteNotificationPayload {
        // True only for an integer below 10000, so "123" is true and "abc" or "20000" is false;
        // either way the payload carries packHash as packId.
        val isPackPlaylistId = packHash.toIntOrNull().let { it != null && it < 10000 }
        return if (isPackPlaylistId) {
            RemoteNotificationPayload(
                type = RemoteNotificationType.Pack,
                payload = RemoteNotificationObject(packId = packHash),
            )
        } else {
            RemoteNotificationPayload(
                type = RemoteNotificationType.Pack,
                payload = RemoteNotificationObject(packId = packHash),
            )
        }
    }

    private fun shareLink() = RemoteNotificationPayload(
        type = RemoteNotificationType.Share,
        payload = RemoteNotificationObject(),
    )

    /**
     * These helpers use only their arguments and touch no instance state.
     */
    companion object {
        // Accepts a null collection id, which is passed through unchanged.
        private fun exploreLink(startingForm: String?) = RemoteNotificationPayload(
            type = RemoteNotificationType.Explore,
            payload = RemoteNotificationObject(collectionId = startingForm),
        )

        private fun openViewLink(viewType: OpenViewType) = RemoteNotificationPayload(
            type = RemoteNotificationType.OpenView,
            payload = RemoteNotificationObject(viewType = viewType),
        )

        private fun freeMonthSocialShareLink(freeMonthTrialSocialShare: String) = RemoteNotificationPayload(
            type = RemoteNotificationType.FreeMonthSocialShare,
            payload = RemoteNotificationObject(courseHash = freeMonthTrialSocialShare),
        )

        // Setting inviteToken here makes the end of parseLink keep this token rather than the
        // "code" parameter.
        private fun appInviteLink(freeMonthToken: String?) = RemoteNotificationPayload(
            type = RemoteNotificationType.AppInvite,
            payload = RemoteNotificationObject(inviteToken = freeMonthToken),
        )

        // Used for bare-domain and ONE_LINK links; the payload type alone carries the meaning.
        private fun emptyLink(): RemoteNotificationPayload? = RemoteNotificationPayload(
            type = RemoteNotificationType.Empty,
            payload = RemoteNotificationObject(),
        )
    }
}
