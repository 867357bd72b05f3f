/*
 * Reads and writes RemoteNotificationCacheEntity as a structure of 29 optional elements, indexed 0
 * to 28 in the order the descriptor declares them. The descriptor, childSerializers, deserialize
 * and serialize must all agree on that order. Index 0 is the type, index 15 is the deepLinkParams
 * map, and every other index is a nullable Int, String or Boolean. deserialize keeps one local per
 * element plus an Int bitmask of the indexes it read, then passes both to the constructor.
 * serialize writes an element only when it differs from its default or the encoder asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import app.util.submitFlaggedTwentyEight
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Covers the casts of serializers[0] and serializers[15] to typed KSerializer values in
 * deserialize and serialize.
 */
@Suppress("UNCHECKED_CAST")
object RemoteNotificationCacheEntitySerializer : GeneratedSerializer<RemoteNotificationCacheEntity> {
    /**
     * Elements are indexed in the order they are added, so inserting one in the middle shifts
     * every later index used in childSerializers, deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.RemoteNotificationCacheEntity", this, 29).apply {
        addElement("type", true)
        pushAnnotation(ProtoNumberAnnotation(1, 28))
        addElement("lessonId", true)
        pushAnnotation(ProtoNumberAnnotation(2, 28))
        // From here on, each element goes through submitFlaggedTwentyEight with its name, the
        // optional flag and its proto number. For indexes 2 to 9 the number is the index plus one,
        // so meditationId is index 2 with number 3 and viewType is index 9 with number 10.
        submitFlaggedTwentyEight("meditationId", true, 3)
        submitFlaggedTwentyEight("packId", true, 4)
        submitFlaggedTwentyEight("courseHash", true, 5)
        submitFlaggedTwentyEight("isAutoPlayEnabled", true, 6)
        submitFlaggedTwentyEight("coursePlaybackStartPosition", true, 7)
        submitFlaggedTwentyEight("playbackInterruptPosition", true, 8)
        submitFlaggedTwentyEight("isStoppingAtInterrupt", true, 9)
        submitFlaggedTwentyEight("viewType", true, 10)
        // Number 11 is skipped, so from here the proto number is the index plus two:
        // isDailyBypassEnabled is index 10 with number 12, and authorId is index 28 with number
        // 30.
        submitFlaggedTwentyEight("isDailyBypassEnabled", true, 12)
        submitFlaggedTwentyEight("momentId", true, 13)
        submitFlaggedTwentyEight("isEnabled", true, 14)
        submitFlaggedTwentyEight("offerId", true, 15)
        submitFlaggedTwentyEight("dailyToken", true, 16)
        submitFlaggedTwentyEight("deepLinkParams", true, 17)
        submitFlaggedTwentyEight("isSocialShare", true, 18)
        submitFlaggedTwentyEight("searchTerm", true, 19)
        submitFlaggedTwentyEight("shareMessage", true, 20)
        submitFlaggedTwentyEight("shareUrl", true, 21)
        submitFlaggedTwentyEight("experimentId", true, 22)
        submitFlaggedTwentyEight("experimentVariantName", true, 23)
        submitFlaggedTwentyEight("partialCourseId", true, 24)
        submitFlaggedTwentyEight("quoteId", true, 25)
        submitFlaggedTwentyEight("playlistId", true, 26)
        submitFlaggedTwentyEight("source", true, 27)
        submitFlaggedTwentyEight("mySavedSessionTab", true, 28)
        submitFlaggedTwentyEight("collectionId", true, 29)
        // This is the twenty-ninth element, matching the count of 29 passed to
        // PluginGeneratedSerialDescriptor. Adding an element means raising that count as well.
        submitFlaggedTwentyEight("authorId", true, 30)
    }

    /**
     * Positions must match the descriptor indexes. Only slots 0 and 15 take their serializers from
     * RemoteNotificationCacheEntity.serializers. Every other slot is a nullable primitive whose
     * type matches the local of the same index in deserialize; for example, slot 6 is a nullable
     * Int for coursePlaybackStartPosition and slot 16 is a nullable Boolean for isSocialShare.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            RemoteNotificationCacheEntity.serializers[0].value,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            RemoteNotificationCacheEntity.serializers[15].value,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )

    /**
     * Every local starts at null, so an element missing from the input stays null. The loop then
     * reads elements in whatever order decodeElementIndex yields them, until it returns -1.
     */
    override fun deserialize(decoder: Decoder): RemoteNotificationCacheEntity {
        var `value$type`: RemoteNotificationType2? = null
        var `value$lessonId`: Int? = null
        var `value$meditationId`: Int? = null
        var `value$packId`: String? = null
        var `value$courseHash`: String? = null
        var `value$isAutoPlayEnabled`: Boolean? = null
        var `value$coursePlaybackStartPosition`: Int? = null
        var `value$playbackInterruptPosition`: Int? = null
        var `value$isStoppingAtInterrupt`: Boolean? = null
        var `value$viewType`: String? = null
        var `value$isDailyBypassEnabled`: Boolean? = null
        var `value$momentId`: String? = null
        var `value$isEnabled`: Boolean? = null
        var `value$offerId`: String? = null
        var `value$dailyToken`: String? = null
        // deepLinkParams is also null until read, although serialize treats an empty map, not
        // null, as its default.
        var `value$deepLinkParams`: Map<String, String>? = null
        var `value$isSocialShare`: Boolean? = null
        var `value$searchTerm`: String? = null
        var `value$shareMessage`: String? = null
        var `value$shareUrl`: String? = null
        var `value$experimentId`: String? = null
        var `value$experimentVariantName`: String? = null
        var `value$partialCourseId`: String? = null
        var `value$quoteId`: String? = null
        var `value$playlistId`: String? = null
        var `value$source`: String? = null
        var `value$mySavedSessionTab`: String? = null
        var `value$collectionId`: String? = null
        var `value$authorId`: String? = null

        // Index n sets bit 1 shl n: index 0 sets 1, index 15 sets 32768 and index 28 sets
        // 268435456. An input holding only type and deepLinkParams ends with 1 or 32768 = 32769.
        // All 29 bits fit in one Int below its sign bit.
        var `field$mutable` = 0
        val descriptor = descriptor
        // Every read below goes through this composite decoder. It is closed with endStructure
        // only after the loop ends.
        val decoder = decoder.beginStructure(descriptor)
        // The order of elements in the input does not matter. Each pass handles whichever index
        // comes next, and a repeated index assigns its local again.
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    // The type is read as a non-null value even though its local starts as null.
                    // The current local is passed as the previous value here and in every other
                    // branch.
                    `value$type` = decoder.decodeSerializableElement(descriptor, 0, RemoteNotificationCacheEntity.serializers[0].value as KSerializer<RemoteNotificationType2>, `value$type`)
                    `field$mutable` = `field$mutable` or 1
                }
                1 -> {
                    // Nullable branches accept an explicit null from the input. The bit is set
                    // either way, so a null that was read is recorded the same as a non-null
                    // value.
                    `value$lessonId` = decoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, `value$lessonId`)
                    `field$mutable` = `field$mutable` or 2
                }
                2 -> {
                    `value$meditationId` = decoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, `value$meditationId`)
                    `field$mutable` = `field$mutable` or 4
                }
                3 -> {
                    `value$packId` = decoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, `value$packId`)
                    `field$mutable` = `field$mutable` or 8
                }
                4 -> {
                    `value$courseHash` = decoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, `value$courseHash`)
                    `field$mutable` = `field$mutable` or 16
                }
                5 -> {
                    `value$isAutoPlayEnabled` = decoder.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, `value$isAutoPlayEnabled`)
                    `field$mutable` = `field$mutable` or 32
                }
                6 -> {
                    `value$coursePlaybackStartPosition` = decoder.decodeNullableSerializableElement(descriptor, 6, IntSerializer, `value$coursePlaybackStartPosition`)
                    `field$mutable` = `field$mutable` or 64
                }
                7 -> {
                    `value$playbackInterruptPosition` = decoder.decodeNullableSerializableElement(descriptor, 7, IntSerializer, `value$playbackInterruptPosition`)
                    `field$mutable` = `field$mutable` or 128
                }
                8 -> {
                    `value$isStoppingAtInterrupt` = decoder.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, `value$isStoppingAtInterrupt`)
                    `field$mutable` = `field$mutable` or 256
                }
                9 -> {
                    `value$viewType` = decoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer, `value$viewType`)
                    `field$mutable` = `field$mutable` or 512
                }
                10 -> {
                    // Index 10 carries proto number 12 in the descriptor, because number 11 is
                    // unused.
                    `value$isDailyBypassEnabled` = decoder.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, `value$isDailyBypassEnabled`)
                    `field$mutable` = `field$mutable` or 1024
                }
                11 -> {
                    `value$momentId` = decoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer, `value$momentId`)
                    `field$mutable` = `field$mutable` or 2048
                }
                12 -> {
                    `value$isEnabled` = decoder.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, `value$isEnabled`)
                    `field$mutable` = `field$mutable` or 4096
                }
                13 -> {
                    `value$offerId` = decoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer, `value$offerId`)
                    `field$mutable` = `field$mutable` or 8192
                }
                14 -> {
                    `value$dailyToken` = decoder.decodeNullableSerializableElement(descriptor, 14, StringSerializer, `value$dailyToken`)
                    `field$mutable` = `field$mutable` or 16384
                }
                15 -> {
                    // The map is decoded as a non-null value with the serializer from
                    // serializers[15]. The map read so far is passed back as the previous value,
                    // so a decoder that sees this element more than once may build on it.
                    `value$deepLinkParams` = decoder.decodeSerializableElement(descriptor, 15, RemoteNotificationCacheEntity.serializers[15].value as KSerializer<Map<String, String>>, `value$deepLinkParams`)
                    `field$mutable` = `field$mutable` or 32768
                }
                16 -> {
                    `value$isSocialShare` = decoder.decodeNullableSerializableElement(descriptor, 16, BooleanSerializer, `value$isSocialShare`)
                    `field$mutable` = `field$mutable` or 65536
                }
                17 -> {
                    `value$searchTerm` = decoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer, `value$searchTerm`)
                    `field$mutable` = `field$mutable` or 131072
                }
                18 -> {
                    `value$shareMessage` = decoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer, `value$shareMessage`)
                    `field$mutable` = `field$mutable` or 262144
                }
                19 -> {
                    `value$shareUrl` = decoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer, `value$shareUrl`)
                    `field$mutable` = `field$mutable` or 524288
                }
                20 -> {
                    `value$experimentId` = decoder.decodeNullableSerializableElement(descriptor, 20, StringSerializer, `value$experimentId`)
                    `field$mutable` = `field$mutable` or 1048576
                }
                21 -> {
                    `value$experimentVariantName` = decoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer, `value$experimentVariantName`)
                    `field$mutable` = `field$mutable` or 2097152
                }
                22 -> {
                    `value$partialCourseId` = decoder.decodeNullableSerializableElement(descriptor, 22, StringSerializer, `value$partialCourseId`)
                    `field$mutable` = `field$mutable` or 4194304
                }
                23 -> {
                    `value$quoteId` = decoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, `value$quoteId`)
                    `field$mutable` = `field$mutable` or 8388608
                }
                24 -> {
                    `value$playlistId` = decoder.decodeNullableSerializableElement(descriptor, 24, StringSerializer, `value$playlistId`)
                    `field$mutable` = `field$mutable` or 16777216
                }
                25 -> {
                    `value$source` = decoder.decodeNullableSerializableElement(descriptor, 25, StringSerializer, `value$source`)
                    `field$mutable` = `field$mutable` or 33554432
                }
                26 -> {
                    `value$mySavedSessionTab` = decoder.decodeNullableSerializableElement(descriptor, 26, StringSerializer, `value$mySavedSessionTab`)
                    `field$mutable` = `field$mutable` or 67108864
                }
                27 -> {
                    `value$collectionId` = decoder.decodeNullableSerializableElement(descriptor, 27, StringSerializer, `value$collectionId`)
                    `field$mutable` = `field$mutable` or 134217728
                }
                28 -> {
                    `value$authorId` = decoder.decodeNullableSerializableElement(descriptor, 28, StringSerializer, `value$authorId`)
                    // This is the last element, at 1 shl 28. A new element at index 29 would take
                    // 536870912, and indexes past 31 would no longer fit in this single Int.
                    `field$mutable` = `field$mutable` or 268435456
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index = index)
            }
        }
        // This runs only after decodeElementIndex returns -1. An index outside 0 to 28 throws
        // UnknownFieldException inside the loop instead.
        decoder.endStructure(descriptor)
        // Named arguments pair each local with its constructor parameter. The mask goes in as
        // `seen$0`, alongside the raw locals, including nulls for elements that were never read.
        return RemoteNotificationCacheEntity(`seen$0` = `field$mutable`, type = `value$type`, lessonId = `value$lessonId`, meditationId = `value$meditationId`, packId = `value$packId`, courseHash = `value$courseHash`, isAutoPlayEnabled = `value$isAutoPlayEnabled`, coursePlaybackStartPosition = `value$coursePlaybackStartPosition`, playbackInterruptPosition = `value$playbackInterruptPosition`, isStoppingAtInterrupt = `value$isStoppingAtInterrupt`, viewType = `value$viewType`, isDailyBypassEnabled = `value$isDailyBypassEnabled`, momentId = `value$momentId`, isEnabled = `value$isEnabled`, offerId = `value$offerId`, dailyToken = `value$dailyToken`, deepLinkParams = `value$deepLinkParams`, isSocialShare = `value$isSocialShare`, searchTerm = `value$searchTerm`, shareMessage = `value$shareMessage`, shareUrl = `value$shareUrl`, experimentId = `value$experimentId`, experimentVariantName = `value$experimentVariantName`, partialCourseId = `value$partialCourseId`, quoteId = `value$quoteId`, playlistId = `value$playlistId`, source = `value$source`, mySavedSessionTab = `value$mySavedSessionTab`, collectionId = `value$collectionId`, authorId = `value$authorId`)
    }

    /**
     * Writes elements in index order, each behind the same test: write it if
     * shouldEncodeElementDefault says so for that index, or if the value differs from its default.
     * For an entity with only lessonId = 5 and an encoder that skips defaults, only element 1 is
     * written.
     */
    override fun serialize(encoder: Encoder, value: RemoteNotificationCacheEntity) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        // The type's default here is NotificationPackType, so that type is left out unless
        // defaults are requested. When it is read back, the type local stays null and the mask's
        // lowest bit stays clear.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.type != RemoteNotificationType2.NotificationPackType) {
            encoder.encodeSerializableElement(descriptor = descriptor, index = 0, serializer = RemoteNotificationCacheEntity.serializers[0].value as KSerializer<RemoteNotificationType2>, value = value.type)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.lessonId != null) {
            // encodeNullableSerializableElement can write null, but the guard lets a null through
            // only when the encoder wants defaults.
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 1, serializer = IntSerializer, value = value.lessonId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || value.meditationId != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 2, serializer = IntSerializer, value = value.meditationId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || value.packId != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 3, serializer = StringSerializer, value = value.packId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || value.courseHash != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 4, serializer = StringSerializer, value = value.courseHash)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 5) || value.isAutoPlayEnabled != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 5, serializer = BooleanSerializer, value = value.isAutoPlayEnabled)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 6) || value.coursePlaybackStartPosition != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 6, serializer = IntSerializer, value = value.coursePlaybackStartPosition)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 7) || value.playbackInterruptPosition != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 7, serializer = IntSerializer, value = value.playbackInterruptPosition)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 8) || value.isStoppingAtInterrupt != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 8, serializer = BooleanSerializer, value = value.isStoppingAtInterrupt)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 9) || value.viewType != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 9, serializer = StringSerializer, value = value.viewType)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 10) || value.isDailyBypassEnabled != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 10, serializer = BooleanSerializer, value = value.isDailyBypassEnabled)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 11) || value.momentId != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 11, serializer = StringSerializer, value = value.momentId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 12) || value.isEnabled != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 12, serializer = BooleanSerializer, value = value.isEnabled)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 13) || value.offerId != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 13, serializer = StringSerializer, value = value.offerId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 14) || value.dailyToken != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 14, serializer = StringSerializer, value = value.dailyToken)
        }
        // deepLinkParams defaults to an empty map rather than null. The comparison uses map
        // equality, so any empty map counts as the default and is skipped.
        if (encoder.shouldEncodeElementDefault(descriptor, 15) || value.deepLinkParams != emptyMap<Any?, Any?>()) {
            // This uses encodeSerializableElement rather than the nullable form, matching the
            // non-null read at index 15.
            encoder.encodeSerializableElement(descriptor = descriptor, index = 15, serializer = RemoteNotificationCacheEntity.serializers[15].value as KSerializer<Map<String, String>>, value = value.deepLinkParams)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 16) || value.isSocialShare != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 16, serializer = BooleanSerializer, value = value.isSocialShare)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 17) || value.searchTerm != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 17, serializer = StringSerializer, value = value.searchTerm)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 18) || value.shareMessage != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 18, serializer = StringSerializer, value = value.shareMessage)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 19) || value.shareUrl != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 19, serializer = StringSerializer, value = value.shareUrl)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 20) || value.experimentId != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 20, serializer = StringSerializer, value = value.experimentId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 21) || value.experimentVariantName != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 21, serializer = StringSerializer, value = value.experimentVariantName)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 22) || value.partialCourseId != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 22, serializer = StringSerializer, value = value.partialCourseId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 23) || value.quoteId != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 23, serializer = StringSerializer, value = value.quoteId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 24) || value.playlistId != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 24, serializer = StringSerializer, value = value.playlistId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 25) || value.source != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 25, serializer = StringSerializer, value = value.source)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 26) || value.mySavedSessionTab != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 26, serializer = StringSerializer, value = value.mySavedSessionTab)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 27) || value.collectionId != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 27, serializer = StringSerializer, value = value.collectionId)
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 28) || value.authorId != null) {
            encoder.encodeNullableSerializableElement(descriptor = descriptor, index = 28, serializer = StringSerializer, value = value.authorId)
        }
        // Closes the structure opened above. Skipped elements leave nothing in the output.
        encoder.endStructure(descriptor)
    }
}
