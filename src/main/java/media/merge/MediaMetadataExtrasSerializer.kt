/*
 * Converts MediaMetadataExtras to and from a structured encoding with seven named fields, indexed
 * 0 to 6 in the order they are declared on the descriptor. The descriptor, childSerializers,
 * deserialize and serialize must all keep that same index order. deserialize matches each index it
 * reads back to a field, and serialize writes every field under its index.
 */
package media.merge

import org.quasania.presentation.mediaService.extensions.MediaMetadataExtras

/**
 * Serializer for [MediaMetadataExtras].
 */
public object MediaMetadataExtrasSerializer : q10.e0_2<MediaMetadataExtras> {

    override val descriptor: o10.g_2 = q10.f1_2(
        "org.quasania.presentation.mediaService.extensions.MediaMetadataExtras",
        this,
        7,
    ).apply {
        j("id", false)
        j("mediaUri", false)
        j("remoteUri", false)
        j("duration", false)
        j("audioType", false)
        j("audioId", false)
        j("isMergingPlaylist", false)
    }

    /**
     * Entries are positional: entry i must correspond to descriptor element i, so reordering only
     * one of the two lists misaligns the fields.
     */
    override fun childSerializers(): Array<m10.b_2<*>> = arrayOf(
        q10.s1.a,     // id
        q10.s1.a,     // mediaUri
        q10.s1.a,     // remoteUri
        q10.s0_2.a,   // duration (Long)
        q10.s1.a,     // audioType
        q10.s1.a,     // audioId
        q10.g_2.a,    // isMergingPlaylist (Boolean)
    )

    override fun deserialize(decoder: p10.c_2): MediaMetadataExtras {
        val composite = decoder.c(descriptor)
        var id: String? = null
        var mediaUri: String? = null
        var remoteUri: String? = null
        var duration: Long? = null
        var audioType: String? = null
        var audioId: String? = null
        // isMergingPlaylist falls back to false when it is absent. The other six stay null unless
        // they are read, and the !! below then throws NullPointerException.
        var isMergingPlaylist = false

        // Reads indices until p returns -1. Any index outside 0 to 6 throws m10.n_2 carrying that
        // index.
        loop@ while (true) {
            when (val i = composite.p(descriptor)) {
                -1 -> break@loop
                0 -> id = composite.G(descriptor, 0)
                1 -> mediaUri = composite.G(descriptor, 1)
                2 -> remoteUri = composite.G(descriptor, 2)
                3 -> duration = composite.N(descriptor, 3)
                4 -> audioType = composite.G(descriptor, 4)
                5 -> audioId = composite.G(descriptor, 5)
                6 -> isMergingPlaylist = composite.w(descriptor, 6)
                else -> throw m10.n_2(i)
            }
        }
        composite.b(descriptor)

        return MediaMetadataExtras(
            id = id!!,
            mediaUri = mediaUri!!,
            remoteUri = remoteUri!!,
            duration = duration!!,
            audioType = audioType!!,
            audioId = audioId!!,
            isMergingPlaylist = isMergingPlaylist,
        )
    }

    /**
     * Writes all seven fields in index order, including isMergingPlaylist even when it is false.
     */
    override fun serialize(encoder: p10.d_2, value: MediaMetadataExtras) {
        val composite = encoder.c(descriptor)
        composite.f(descriptor, 0, value.id)
        composite.f(descriptor, 1, value.mediaUri)
        composite.f(descriptor, 2, value.remoteUri)
        composite.Z(descriptor, 3, value.duration)
        composite.f(descriptor, 4, value.audioType)
        composite.f(descriptor, 5, value.audioId)
        composite.S(descriptor, 6, value.isMergingPlaylist)
        composite.b(descriptor)
    }
}
