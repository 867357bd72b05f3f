package media.merge

import android.net.Uri
import app.backgroundaudio3.AudioType
import app.serialization.appJson
import app.util3.isHlsUri
import bz0.j_2
import c9.e1_2
import c9.p_2
import cn.c_2
import k9.l
import l8.e0_2
import l8.f0_2
import l8.l0_2
import org.quasania.presentation.mediaService.extensions.MediaMetadataExtras
import q8.n_2
import v8.o_2

private val json = appJson

/**
 * True when the item's URI points to an HLS stream.
 */
internal fun l0_2.isStreamMediaItem(): Boolean {
    // Primary: check the URI of the item's local configuration
    val localUri = this.b?.a
    if (localUri != null) return isHlsUri(localUri)

    // Fallback: check the remote URI stored in the metadata extras
    val extrasJson = app.backpress.J?.getString("org.quasania.android.EXTRAS")
    // Without extras, or with no parsable remote URI, the empty URI is checked instead.
    val extrasUri = if (extrasJson != null) {
        Uri.parse(json.c(extrasJson, MediaMetadataExtras.serializer()).remoteUri) ?: Uri.EMPTY
    } else {
        Uri.EMPTY
    }
    return isHlsUri(extrasUri)
}

/**
 * Returns the audio id of the nearest item from [startIndex] in the given [direction] whose
 * audio type is not skippable, or an empty string if there is none.
 * Items without an audio type in their extras count as "Track".
 */
private fun findNextTitle(items: ArrayList<l0_2>, startIndex: Int, direction: Int): String {
    // Starts one step past startIndex, so the start item itself is never returned; direction is
    // expected to be 1 or -1.
    var i = startIndex + direction
    while (i in items.indices) {
        val item = items[i]
        // Missing extras or a missing audio type both count as Track.
        val audioType = item.d.J?.getString("org.quasania.android.EXTRAS")
            ?.let { json.c(it, MediaMetadataExtras.serializer()).audioType ?: "Track" } ?: "Track"
        if (!AudioType.fromType(audioType).isSkippable) {
            return item.d.J?.getString("org.quasania.android.EXTRAS")
                ?.let { json.c(it, MediaMetadataExtras.serializer()).audioId } ?: ""
        }
        i += direction
    }
    return ""
}

/**
 * HLS URIs get the HLS MIME type and an extra setting on l; all other URIs, including null, are
 * marked as audio/mpeg.
 */
public fun c_2.setMediaUri(uri: Uri?) {
    c = uri
    if (uri != null && isHlsUri(uri)) {
        d = "application/x-mpegURL"
        l = f0_2(e0_2()).a()
    } else {
        d = "audio/mpeg"
    }
}

public fun l0_2.createMediaSource2(dataSourceFactory: n_2): e1_2 {
    // The flag is set under the factory's own lock before the factory is shared with the extractor
    // factory.
    val extractorsFactory = l()
    synchronized(extractorsFactory) {
        extractorsFactory.a_2 = true
    }
    val extractorFactory = j_2(21, extractorsFactory)
    val lock = Any()
    val loadErrorHandlingPolicy = bt.f_2(19)
    // Throws if the item has no local configuration.
    val drmConfiguration = b!!.c
    val drmSessionManager = if (drmConfiguration == null) {
        o_2.a_2
    } else {
        synchronized(lock) {
            val manager = if (!drmConfiguration.equals(null)) ra.f0_2.c(drmConfiguration) else null
            manager!!
        }
    }
    // 1048576 is 1 MiB.
    return e1_2(
        this,
        dataSourceFactory,
        extractorFactory,
        drmSessionManager,
        loadErrorHandlingPolicy,
        1048576,
        null,
    )
}

/**
 * Finishes the group being built, if any, and resets all builder slots so the next group starts
 * empty.
 */
public fun mergeSources(
    mediaSourceBuilder: kotlin.jvm.internal.l0_2<p_2?>,
    currentMediaItem: kotlin.jvm.internal.l0_2<l0_2?>,
    currentSubItems: kotlin.jvm.internal.l0_2<List<MergedSubItem>?>,
    sources: ArrayList<c9.s_2>,
    groups: ArrayList<MergedGroup>,
    dataSourceFactory: kotlin.jvm.internal.l0_2<Any?>,
) {
    // Does nothing when no builder or media item is pending.
    val builder = mediaSourceBuilder.a ?: return
    val mediaItem = currentMediaItem.a ?: return
    // Copies the sub-items so that later changes to the pending list do not alter the stored
    // group.
    val subItems = currentSubItems.a?.toList() ?: emptyList()

    builder.c = mediaItem
    // Checks that the builder already holds at least one source.
    pp0.d_2.m("Must add at least one source to the concatenation.", builder.b > 0)
    if (builder.c == null) {
        builder.c = l0_2.c(Uri.EMPTY)
    }
    // sources and groups are appended together, so their indices stay matched.
    sources.add(c9.s_2(builder.c, builder.a.g()))
    groups.add(MergedGroup(mediaItem = mediaItem, subItems = subItems))

    mediaSourceBuilder.a = null
    currentMediaItem.a = null
    dataSourceFactory.a = null
    currentSubItems.a = null
}
