/*
 * Converts RemoteNotificationObject to and from a structured encoding of thirty named elements,
 * each registered with true. The descriptor built in init fixes the element order 0 to 29, and
 * childSerializers, deserialize and serialize all address elements by those same indexes, so the
 * four must change together. Decoding reads elements in whatever order the decoder reports them
 * until it reports -1, records which ones appeared in a bit mask, and passes that mask to the
 * constructor. Encoding writes each element only when it is non-null or true, or when
 * beginStructure.k(descriptor) returns true.
 */
package remote.notification

import dy.j0_2
import m10.n_2
import org.cyretor.presentation.remoteNotificationManager.model.OpenViewType
import org.quasania.presentation.common.models.mylibrary.MySavedSessionTab
import serialization.e0_2
import serialization.f1_2
import serialization.m0_2
import serialization.s1

/**
 * A single shared object that holds no per-call state, since every decode and encode keeps its
 * working values in locals.
 */
object RemoteNotificationObjectSerializer : e0_2<RemoteNotificationObject> {
    /**
     * Built with the fully qualified class name, this object as owner and an element count of 30,
     * which must equal the number of names added in init.
     */
    override val descriptor: o10.g_2 = f1_2("org.cyretor.presentation.remoteNotificationManager.model.RemoteNotificationObject", this, 30)

    /**
     * Registration order assigns indexes: lessonId becomes element 0 and authorId element 29, and
     * deserialize and serialize switch on exactly these indexes. Inserting a name in the middle
     * shifts every later index.
     */
    init {

        
        (descriptor as f1_2).j("lessonId", true)

        
        descriptor.j("meditationId", true)

        
        descriptor.j("packId", true)

        
        descriptor.j("courseHash", true)

        
        descriptor.j("isAutoPlayEnabled", true)

        
        descriptor.j("coursePlaybackStartPosition", true)

        
        descriptor.j("playbackInterruptPosition", true)

        
        descriptor.j("isStoppingAtInterrupt", true)

        
        descriptor.j("inviteToken", true)

        
        // Element 9, viewType, is the first whose serializer is looked up in fieldSerializers
        // rather than named directly.
        descriptor.j("viewType", true)

        
        // Element 10 is one of the two plain Boolean properties; the other is isSocialShare at 17.
        descriptor.j("isDailyBypassEnabled", true)

        
        descriptor.j("momentId", true)

        
        descriptor.j("isSharedMoment", true)

        
        descriptor.j("isEnabled", true)

        
        descriptor.j("offerId", true)

        
        descriptor.j("dailyToken", true)

        
        // deepLinkParams at 16 also takes its serializer from fieldSerializers.
        descriptor.j("deepLinkParams", true)

        
        descriptor.j("isSocialShare", true)

        
        descriptor.j("searchTerm", true)

        
        descriptor.j("shareMessage", true)

        
        descriptor.j("shareUrl", true)

        
        descriptor.j("playlistId", true)

        
        descriptor.j("experimentVariant", true)

        
        descriptor.j("experimentId", true)

        
        descriptor.j("partialCourseId", true)

        
        descriptor.j("quoteId", true)

        
        descriptor.j("source", true)

        
        // mySavedSessionTab at 27 is the third and last element whose serializer comes from
        // fieldSerializers.
        descriptor.j("mySavedSessionTab", true)

        
        descriptor.j("collectionId", true)

        
        descriptor.j("authorId", true)
    }

    /**
     * Returns one serializer per element in index order, so position n in this array must describe
     * element n of the descriptor; the array has 30 entries, matching the count passed to f1_2.
     */
    override fun childSerializers(): Array<m10.b_2<*>> {
        // Slots 9, 16 and 27 of fieldSerializers are read through value and cast to m10.b_2, and
        // deserialize and serialize use the same three slots.
        val it = RemoteNotificationObject.fieldSerializers
        // Only positions 10 and 17 pass q10.g_2.a unwrapped, and every other entry goes through
        // j0_2.M. Those two are the elements held as plain Boolean with a false default, while the
        // others are decoded into nullable locals.
        return arrayOf(
            j0_2.M(m0_2.a),
            j0_2.M(m0_2.a),
            j0_2.M(s1.a),
            j0_2.M(s1.a),
            j0_2.M(q10.g_2.a),
            j0_2.M(m0_2.a),
            j0_2.M(m0_2.a),
            j0_2.M(q10.g_2.a),
            j0_2.M(s1.a),
            j0_2.M(it[9].value as m10.b_2<*>),
            q10.g_2.a,
            j0_2.M(s1.a),
            j0_2.M(q10.g_2.a),
            j0_2.M(q10.g_2.a),
            j0_2.M(s1.a),
            j0_2.M(s1.a),
            j0_2.M(it[16].value as m10.b_2<*>),
            q10.g_2.a,
            j0_2.M(s1.a),
            j0_2.M(s1.a),
            j0_2.M(s1.a),
            j0_2.M(s1.a),
            j0_2.M(s1.a),
            j0_2.M(s1.a),
            j0_2.M(s1.a),
            j0_2.M(s1.a),
            j0_2.M(s1.a),
            j0_2.M(it[27].value as m10.b_2<*>),
            j0_2.M(s1.a),
            j0_2.M(s1.a)
        )
    }

    /**
     * Reads elements until the decoder reports -1, assigning each one to a local, then builds the
     * object from those locals and the seen mask.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: p10.c_2): RemoteNotificationObject {
        // All element reads in the loop, and the closing beginStructure.b(descriptor), go through
        // the object returned here.
        val beginStructure = decoder.c(this.descriptor)
        val it = RemoteNotificationObject.fieldSerializers
        // Bit n is set once element n has been read.
        var seenMask = 0
        // Unread nullable elements stay null, and the unread Boolean elements 10 and 17 stay
        // false; these defaults reach the constructor together with seenMask.
        var lessonId: Int? = null
        var meditationId: Int? = null
        var packId: String? = null
        var courseHash: String? = null
        var isAutoPlayEnabled: Boolean? = null
        var coursePlaybackStartPosition: Int? = null
        var playbackInterruptPosition: Int? = null
        var isStoppingAtInterrupt: Boolean? = null
        var inviteToken: String? = null
        var viewType: OpenViewType? = null
        var isDailyBypassEnabled: Boolean = false
        var momentId: String? = null
        var isSharedMoment: Boolean? = null
        var isEnabled: Boolean? = null
        var offerId: String? = null
        var dailyToken: String? = null
        var deepLinkParams: Map<*, *>? = null
        var isSocialShare: Boolean = false
        var searchTerm: String? = null
        var shareMessage: String? = null
        var shareUrl: String? = null
        var playlistId: String? = null
        var experimentVariant: String? = null
        var experimentId: String? = null
        var partialCourseId: String? = null
        var quoteId: String? = null
        var source: String? = null
        var mySavedSessionTab: MySavedSessionTab? = null
        var collectionId: String? = null
        var authorId: String? = null
        // Holds the index from the current iteration, which the loop condition tests after the
        // when has run.
        var decodeElementIndex: Int
        do {
            // Elements may arrive in any order, and each index is handled independently. If an
            // index arrives twice, the later assignment overwrites the local and its bit is simply
            // set again.
            decodeElementIndex = beginStructure.p(descriptor)
            when (decodeElementIndex) {
                -1 -> {
                    // Reaching -1 ends the loop, since the while condition tests for exactly this
                    // value.
                    decodeElementIndex = -1
                }
                0 -> {
                    lessonId = beginStructure.d0(descriptor, 0, m0_2.a, lessonId)
                    // Worked example: if only lessonId and viewType are read, seenMask ends as 0x1
                    // or 0x200 = 0x201 (513).
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    meditationId = beginStructure.d0(descriptor, 1, m0_2.a, meditationId)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    packId = beginStructure.d0(descriptor, 2, s1.a, packId)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    courseHash = beginStructure.d0(descriptor, 3, s1.a, courseHash)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    isAutoPlayEnabled = beginStructure.d0(descriptor, 4, q10.g_2.a, isAutoPlayEnabled)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    coursePlaybackStartPosition = beginStructure.d0(descriptor, 5, m0_2.a, coursePlaybackStartPosition)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    playbackInterruptPosition = beginStructure.d0(descriptor, 6, m0_2.a, playbackInterruptPosition)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    isStoppingAtInterrupt = beginStructure.d0(descriptor, 7, q10.g_2.a, isStoppingAtInterrupt)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    inviteToken = beginStructure.d0(descriptor, 8, s1.a, inviteToken)
                    seenMask = seenMask or 0x100
                }
                9 -> {
                    // The serializer here comes from fieldSerializers slot 9, matching position 9
                    // in childSerializers.
                    viewType = beginStructure.d0(descriptor, 9, it[9].value as m10.b_2<OpenViewType>, viewType)
                    seenMask = seenMask or 0x200
                }
                10 -> {
                    // Elements 10 and 17 are read with w instead of d0 and assigned straight into
                    // a non-null Boolean.
                    isDailyBypassEnabled = beginStructure.w(descriptor, 10)
                    seenMask = seenMask or 0x400
                }
                11 -> {
                    momentId = beginStructure.d0(descriptor, 11, s1.a, momentId)
                    seenMask = seenMask or 0x800
                }
                12 -> {
                    isSharedMoment = beginStructure.d0(descriptor, 12, q10.g_2.a, isSharedMoment)
                    seenMask = seenMask or 0x1000
                }
                13 -> {
                    isEnabled = beginStructure.d0(descriptor, 13, q10.g_2.a, isEnabled)
                    seenMask = seenMask or 0x2000
                }
                14 -> {
                    offerId = beginStructure.d0(descriptor, 14, s1.a, offerId)
                    seenMask = seenMask or 0x4000
                }
                15 -> {
                    dailyToken = beginStructure.d0(descriptor, 15, s1.a, dailyToken)
                    seenMask = seenMask or 0x8000
                }
                16 -> {
                    // Slot 16 of fieldSerializers supplies this serializer; the cast is unchecked,
                    // which the annotation on this method suppresses.
                    deepLinkParams = beginStructure.d0(descriptor, 16, it[16].value as m10.b_2<Map<*, *>>, deepLinkParams)
                    seenMask = seenMask or 0x10000
                }
                17 -> {
                    isSocialShare = beginStructure.w(descriptor, 17)
                    seenMask = seenMask or 0x20000
                }
                18 -> {
                    searchTerm = beginStructure.d0(descriptor, 18, s1.a, searchTerm)
                    seenMask = seenMask or 0x40000
                }
                19 -> {
                    shareMessage = beginStructure.d0(descriptor, 19, s1.a, shareMessage)
                    seenMask = seenMask or 0x80000
                }
                20 -> {
                    shareUrl = beginStructure.d0(descriptor, 20, s1.a, shareUrl)
                    seenMask = seenMask or 0x100000
                }
                21 -> {
                    playlistId = beginStructure.d0(descriptor, 21, s1.a, playlistId)
                    seenMask = seenMask or 0x200000
                }
                22 -> {
                    experimentVariant = beginStructure.d0(descriptor, 22, s1.a, experimentVariant)
                    seenMask = seenMask or 0x400000
                }
                23 -> {
                    experimentId = beginStructure.d0(descriptor, 23, s1.a, experimentId)
                    seenMask = seenMask or 0x800000
                }
                24 -> {
                    partialCourseId = beginStructure.d0(descriptor, 24, s1.a, partialCourseId)
                    seenMask = seenMask or 0x1000000
                }
                25 -> {
                    quoteId = beginStructure.d0(descriptor, 25, s1.a, quoteId)
                    seenMask = seenMask or 0x2000000
                }
                26 -> {
                    source = beginStructure.d0(descriptor, 26, s1.a, source)
                    seenMask = seenMask or 0x4000000
                }
                27 -> {
                    // Slot 27 of fieldSerializers supplies this serializer, as at position 27 in
                    // childSerializers.
                    mySavedSessionTab = beginStructure.d0(descriptor, 27, it[27].value as m10.b_2<MySavedSessionTab>, mySavedSessionTab)
                    seenMask = seenMask or 0x8000000
                }
                28 -> {
                    collectionId = beginStructure.d0(descriptor, 28, s1.a, collectionId)
                    seenMask = seenMask or 0x10000000
                }
                29 -> {
                    authorId = beginStructure.d0(descriptor, 29, s1.a, authorId)
                    // Element 29 sets 0x20000000, the highest bit used, so the thirty elements
                    // occupy bits 0 through 29 of the Int mask.
                    seenMask = seenMask or 0x20000000
                }
                else -> {
                    // Any index other than -1 and 0 to 29 is thrown as n_2, carrying the
                    // unexpected index.
                    throw n_2(decodeElementIndex)
                }
            }
        } while (decodeElementIndex != -1)
        // Runs only after -1 has been seen; an exception from the else branch skips it.
        beginStructure.b(descriptor)
        // seenMask comes first, followed by the thirty values in element order, and the
        // constructor's parameter order must match this list.
        return RemoteNotificationObject(seenMask, lessonId, meditationId, packId, courseHash, isAutoPlayEnabled, coursePlaybackStartPosition, playbackInterruptPosition, isStoppingAtInterrupt, inviteToken, viewType, isDailyBypassEnabled, momentId, isSharedMoment, isEnabled, offerId, dailyToken, deepLinkParams, isSocialShare, searchTerm, shareMessage, shareUrl, playlistId, experimentVariant, experimentId, partialCourseId, quoteId, source, mySavedSessionTab, collectionId, authorId)
    }

    /**
     * Writes elements 0 to 29 in index order, each behind the same test:
     * beginStructure.k(descriptor) returning true, or the value being non-null (or true for the
     * two Boolean elements).
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: p10.d_2, value: RemoteNotificationObject) {
        val beginStructure = encoder.c(this.descriptor)
        // Uses the same fieldSerializers slots 9, 16 and 27 as deserialize, so both directions
        // agree on those three elements.
        val it = RemoteNotificationObject.fieldSerializers
        // When k returns false and lessonId is null, element 0 is not written at all, so decoding
        // that output leaves lessonId null and bit 0x1 clear.
        if (beginStructure.k(descriptor) || value.lessonId != null) {
            beginStructure.L(descriptor, 0, m0_2.a, value.lessonId)
        }
        if (beginStructure.k(descriptor) || value.meditationId != null) {
            beginStructure.L(descriptor, 1, m0_2.a, value.meditationId)
        }
        if (beginStructure.k(descriptor) || value.packId != null) {
            beginStructure.L(descriptor, 2, s1.a, value.packId)
        }
        if (beginStructure.k(descriptor) || value.courseHash != null) {
            beginStructure.L(descriptor, 3, s1.a, value.courseHash)
        }
        if (beginStructure.k(descriptor) || value.isAutoPlayEnabled != null) {
            beginStructure.L(descriptor, 4, q10.g_2.a, value.isAutoPlayEnabled)
        }
        if (beginStructure.k(descriptor) || value.coursePlaybackStartPosition != null) {
            beginStructure.L(descriptor, 5, m0_2.a, value.coursePlaybackStartPosition)
        }
        if (beginStructure.k(descriptor) || value.playbackInterruptPosition != null) {
            beginStructure.L(descriptor, 6, m0_2.a, value.playbackInterruptPosition)
        }
        if (beginStructure.k(descriptor) || value.isStoppingAtInterrupt != null) {
            beginStructure.L(descriptor, 7, q10.g_2.a, value.isStoppingAtInterrupt)
        }
        if (beginStructure.k(descriptor) || value.inviteToken != null) {
            beginStructure.L(descriptor, 8, s1.a, value.inviteToken)
        }
        if (beginStructure.k(descriptor) || value.viewType != null) {
            beginStructure.L(descriptor, 9, it[9].value as m10.b_2<OpenViewType>, value.viewType)
        }
        // The Boolean elements are compared against their false default: false is omitted unless k
        // returns true, and these elements are written with S rather than L.
        if (beginStructure.k(descriptor) || value.isDailyBypassEnabled) {
            beginStructure.S(descriptor, 10, value.isDailyBypassEnabled)
        }
        if (beginStructure.k(descriptor) || value.momentId != null) {
            beginStructure.L(descriptor, 11, s1.a, value.momentId)
        }
        if (beginStructure.k(descriptor) || value.isSharedMoment != null) {
            beginStructure.L(descriptor, 12, q10.g_2.a, value.isSharedMoment)
        }
        if (beginStructure.k(descriptor) || value.isEnabled != null) {
            beginStructure.L(descriptor, 13, q10.g_2.a, value.isEnabled)
        }
        if (beginStructure.k(descriptor) || value.offerId != null) {
            beginStructure.L(descriptor, 14, s1.a, value.offerId)
        }
        if (beginStructure.k(descriptor) || value.dailyToken != null) {
            beginStructure.L(descriptor, 15, s1.a, value.dailyToken)
        }
        if (beginStructure.k(descriptor) || value.deepLinkParams != null) {
            beginStructure.L(descriptor, 16, it[16].value as m10.b_2<Map<*, *>>, value.deepLinkParams)
        }
        // Same rule as element 10: isSocialShare is written only when true or when k returns true.
        if (beginStructure.k(descriptor) || value.isSocialShare) {
            beginStructure.S(descriptor, 17, value.isSocialShare)
        }
        if (beginStructure.k(descriptor) || value.searchTerm != null) {
            beginStructure.L(descriptor, 18, s1.a, value.searchTerm)
        }
        if (beginStructure.k(descriptor) || value.shareMessage != null) {
            beginStructure.L(descriptor, 19, s1.a, value.shareMessage)
        }
        if (beginStructure.k(descriptor) || value.shareUrl != null) {
            beginStructure.L(descriptor, 20, s1.a, value.shareUrl)
        }
        if (beginStructure.k(descriptor) || value.playlistId != null) {
            beginStructure.L(descriptor, 21, s1.a, value.playlistId)
        }
        if (beginStructure.k(descriptor) || value.experimentVariant != null) {
            beginStructure.L(descriptor, 22, s1.a, value.experimentVariant)
        }
        if (beginStructure.k(descriptor) || value.experimentId != null) {
            beginStructure.L(descriptor, 23, s1.a, value.experimentId)
        }
        if (beginStructure.k(descriptor) || value.partialCourseId != null) {
            beginStructure.L(descriptor, 24, s1.a, value.partialCourseId)
        }
        if (beginStructure.k(descriptor) || value.quoteId != null) {
            beginStructure.L(descriptor, 25, s1.a, value.quoteId)
        }
        if (beginStructure.k(descriptor) || value.source != null) {
            beginStructure.L(descriptor, 26, s1.a, value.source)
        }
        if (beginStructure.k(descriptor) || value.mySavedSessionTab != null) {
            beginStructure.L(descriptor, 27, it[27].value as m10.b_2<MySavedSessionTab>, value.mySavedSessionTab)
        }
        if (beginStructure.k(descriptor) || value.collectionId != null) {
            beginStructure.L(descriptor, 28, s1.a, value.collectionId)
        }
        if (beginStructure.k(descriptor) || value.authorId != null) {
            beginStructure.L(descriptor, 29, s1.a, value.authorId)
        }
        // Runs after element 29, mirroring the beginStructure.b call that ends deserialize.
        beginStructure.b(descriptor)
    }
}
