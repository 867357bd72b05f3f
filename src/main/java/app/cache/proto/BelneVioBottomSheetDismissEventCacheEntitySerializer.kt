/*
 * Converts BelneVioDismissEventCacheEntity to and from a serialization format as a flat structure
 * of 31 optional elements. The init block fixes element order and numbering. childSerializers
 * supplies each element's serializer and borrows three of them from the entity's own
 * childSerializers array. deserialize reads elements in whatever order the decoder reports them
 * into locals, records each index it saw in a bit set, and hands that set plus all values to the
 * entity constructor. serialize writes an element only when it differs from its default or when
 * the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.cache.proto

import helpers.addProtoElement
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for BelneVioDismissEventCacheEntity with 31 optional elements; index i in the
 * descriptor, childSerializers, the decode branches and the encode blocks must all refer to the
 * same field.
 */
object BelneVioBottomSheetDismissEventCacheEntitySerializer :
    GeneratedSerializer<BelneVioDismissEventCacheEntity> {
    /**
     * Assigned once in init, before any encode or decode call reads it.
     */
    override val descriptor: SerialDescriptor

    init {
        // The serializer passes itself in so the descriptor can get its element descriptors from
        // childSerializers. The count 31 must equal the number of elements added below.
        descriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.BelneVioBottomSheetDismissEventCacheEntity", this, 31).apply {
            addElement("closingMethod", true)
            // pushAnnotation attaches to the most recently added element, so this annotation
            // belongs to closingMethod and the next one to isBackgroundSoundEnabled.
            pushAnnotation(ProtoNumberAnnotationImpl(1, 1))
            addElement("isBackgroundSoundEnabled", true)
            pushAnnotation(ProtoNumberAnnotationImpl(2, 1))
            // From here on, each element is added through addProtoElement. Its last argument runs
            // from 3 to 31, continuing the 1 and 2 given in the two annotations above, and each
            // element index is that number minus one.
            addProtoElement(this, "isBackgroundSoundStateChange", true, 3)
            addProtoElement(this, "backgroundSoundName", true, 4)
            addProtoElement(this, "isBackgroundSoundNameChange", true, 5)
            addProtoElement(this, "backgroundSoundVolume", true, 6)
            addProtoElement(this, "isBackgroundSoundVolumeChange", true, 7)
            addProtoElement(this, "durationInSeconds", true, 8)
            addProtoElement(this, "isDurationChange", true, 9)
            addProtoElement(this, "isEldaViaEnabled", true, 10)
            addProtoElement(this, "isEldaViaStateChange", true, 11)
            addProtoElement(this, "hash", true, 12)
            addProtoElement(this, "isCountdownEnabled", true, 13)
            addProtoElement(this, "countdownDurationInSeconds", true, 14)
            addProtoElement(this, "isCountdownStateChanged", true, 15)
            addProtoElement(this, "isCountdownDurationChanged", true, 16)
            addProtoElement(this, "startingBellSound", true, 17)
            addProtoElement(this, "eldaViaSound", true, 18)
            addProtoElement(this, "isStartingBellSoundChanged", true, 19)
            addProtoElement(this, "isEldaViaSoundChanged", true, 20)
            addProtoElement(this, "isHideNextTime", true, 21)
            addProtoElement(this, "isHideNextTimeChanged", true, 22)
            addProtoElement(this, "isRestartRequired", true, 23)
            addProtoElement(this, "isCustomDuration", true, 24)
            addProtoElement(this, "packName", true, 25)
            addProtoElement(this, "packId", true, 26)
            addProtoElement(this, "name", true, 27)
            addProtoElement(this, "disabledTeacherNames", true, 28)
            addProtoElement(this, "isShuffleClicked", true, 29)
            addProtoElement(this, "timerDurationInMinutes", true, 30)
            // sleepStyle is the last element, index 30. A new element would need its own number
            // here, a raised count above, and a matching entry in childSerializers, deserialize
            // and serialize.
            addProtoElement(this, "sleepStyle", true, 31)
        }
    }

    /**
     * The descriptor builds its element descriptors from this array, so entry i's type and
     * nullability are what formats see for element i. Entries 1 to 6, 20 to 22, 27 and 30 are
     * non-null, matching the plain decode and encode calls used for them below. Entries 0, 27 and
     * 30 are read lazily from the entity's own childSerializers through value and cast, so those
     * positions in that array must hold the matching serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        (BelneVioDismissEventCacheEntity.childSerializers[0].value as KSerializer<ClosingMethodCacheType>).nullable,
        BooleanSerializer,
        BooleanSerializer,
        StringSerializer,
        BooleanSerializer,
        FloatSerializer,
        BooleanSerializer,
        IntSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        IntSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BelneVioDismissEventCacheEntity.childSerializers[27].value as KSerializer<*>,
        BooleanSerializer.nullable,
        IntSerializer.nullable,
        BelneVioDismissEventCacheEntity.childSerializers[30].value as KSerializer<*>
    )

    /**
     * Collects each element into a local, then calls the entity constructor once with all of them.
     * For any element missing from the input, the constructor receives that local's starting
     * value.
     */
    override fun deserialize(decoder: Decoder): BelneVioDismissEventCacheEntity {
        // The non-null locals for elements 1, 2, 4, 5, 6 and 20 to 22 start at false or 0.0f, the
        // same values serialize leaves out, so an element omitted on write reads back unchanged.
        var backgroundSoundVolume = 0.0f
        var isBackgroundSoundEnabled = false
        var isBackgroundSoundStateChange = false
        var isBackgroundSoundNameChange = false
        var isBackgroundSoundVolumeChange = false
        // Nullable locals start at null, which is also the value serialize omits for elements 0, 7
        // to 19, 23 to 26, 28 and 29.
        var closingMethod: ClosingMethodCacheType? = null
        var backgroundSoundName: String? = null
        var durationInSeconds: Int? = null
        var isDurationChange: Boolean? = null
        var isEldaViaEnabled: Boolean? = null
        var isEldaViaStateChange: Boolean? = null
        var hash: String? = null
        var isCountdownEnabled: Boolean? = null
        var countdownDurationInSeconds: Int? = null
        var isCountdownStateChanged: Boolean? = null
        var isCountdownDurationChanged: Boolean? = null
        var startingBellSound: String? = null
        var eldaViaSound: String? = null
        var isStartingBellSoundChanged: Boolean? = null
        var isEldaViaSoundChanged: Boolean? = null
        var isHideNextTime = false
        var isHideNextTimeChanged = false
        var isRestartRequired = false
        var isCustomDuration: Boolean? = null
        var packName: String? = null
        var packId: String? = null
        var name: String? = null
        // Starts as null even though serialize omits an empty list. An absent element 27 therefore
        // reaches the constructor as null with bit 27 of seen clear. The same holds for sleepStyle
        // against Talk and for backgroundSoundName against the empty string.
        var disabledTeacherNames: List<String>? = null
        var isShuffleClicked: Boolean? = null
        var timerDurationInMinutes: Int? = null
        var sleepStyle: SleepStyleCacheType? = null
        var decoding = true
        // bit set of the element indices read from the input
        var seen = 0
        // Every element read below must go through this composite decoder, which stays open until
        // the end marker has been read.
        val composite = decoder.beginStructure(descriptor)

        // Loops until decodeElementIndex returns -1. Elements may come in any order, and a
        // repeated index overwrites the previous value while setting the same bit again.
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                // Element i sets bit i of seen: 1 for index 0, 32 for index 5, and 1073741824 (bit
                // 30) for index 30.
                0 -> {
                    // The current local is passed as previousValue, so a decoder that merges
                    // repeated elements can start from the earlier value. The result may be null.
                    closingMethod = composite.decodeNullableSerializableElement(descriptor, index = 0,
                        deserializer = (BelneVioDismissEventCacheEntity.childSerializers[0].value as KSerializer<ClosingMethodCacheType>),
                        previousValue = closingMethod).apply {
                        // apply returns the decoded value unchanged, so the assignment still
                        // receives it. The block also runs when null was read, so the bit is set
                        // for an explicit null too.
                        seen = seen or 1
                    }
                }
                1 -> {
                    // The value is written before the bit is set, so if decoding throws, the
                    // exception leaves the loop before element 1 is marked.
                    isBackgroundSoundEnabled = composite.decodeBooleanElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    isBackgroundSoundStateChange = composite.decodeBooleanElement(descriptor, index)
                    seen = seen or 4
                }
                // decodeStringElement returns a non-null String even though the local is String?,
                // matching the non-null StringSerializer at index 3.
                3 -> {
                    backgroundSoundName = composite.decodeStringElement(descriptor, index)
                    seen = seen or 8
                }
                4 -> {
                    isBackgroundSoundNameChange = composite.decodeBooleanElement(descriptor, index)
                    seen = seen or 16
                }
                // This is the only float element, matching FloatSerializer at index 5 and
                // encodeFloatElement in serialize.
                5 -> {
                    backgroundSoundVolume = composite.decodeFloatElement(descriptor, index)
                    seen = seen or 32
                }
                6 -> {
                    isBackgroundSoundVolumeChange = composite.decodeBooleanElement(descriptor, index)
                    seen = seen or 64
                }
                // The nullable elements from here pass the plain IntSerializer, BooleanSerializer
                // or StringSerializer, because the nullable decode call handles null itself. For
                // example, a null durationInSeconds in the input still sets bit 128.
                7 -> {
                    durationInSeconds = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = IntSerializer,
                        previousValue = durationInSeconds).apply {
                        seen = seen or 128
                    }
                }
                8 -> {
                    isDurationChange = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = BooleanSerializer,
                        previousValue = isDurationChange).apply {
                        seen = seen or 256
                    }
                }
                9 -> {
                    isEldaViaEnabled = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = BooleanSerializer,
                        previousValue = isEldaViaEnabled).apply {
                        seen = seen or 512
                    }
                }
                10 -> {
                    isEldaViaStateChange = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = BooleanSerializer,
                        previousValue = isEldaViaStateChange).apply {
                        seen = seen or 1024
                    }
                }
                // Unlike its neighbours, this branch has no braces; the assignment with its apply
                // block is the whole branch and behaves the same.
                11 -> hash = composite.decodeNullableSerializableElement(descriptor, index,
                    deserializer = StringSerializer,
                    previousValue = hash).apply {
                    seen = seen or 2048
                }
                12 -> {
                    isCountdownEnabled = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = BooleanSerializer,
                        previousValue = isCountdownEnabled).apply {
                        seen = seen or 4096
                    }
                }
                13 -> {
                    countdownDurationInSeconds = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = IntSerializer,
                        previousValue = countdownDurationInSeconds).apply {
                        seen = seen or 8192
                    }
                }
                14 -> {
                    isCountdownStateChanged = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = BooleanSerializer,
                        previousValue = isCountdownStateChanged).apply {
                        seen = seen or 16384
                    }
                }
                15 -> {
                    isCountdownDurationChanged = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = BooleanSerializer,
                        previousValue = isCountdownDurationChanged).apply {
                        seen = seen or 32768
                    }
                }
                16 -> {
                    startingBellSound = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = StringSerializer,
                        previousValue = startingBellSound).apply {
                        seen = seen or 65536
                    }
                }
                17 -> {
                    eldaViaSound = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = StringSerializer,
                        previousValue = eldaViaSound).apply {
                        seen = seen or 131072
                    }
                }
                18 -> {
                    isStartingBellSoundChanged = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = BooleanSerializer,
                        previousValue = isStartingBellSoundChanged).apply {
                        seen = seen or 262144
                    }
                }
                19 -> {
                    isEldaViaSoundChanged = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = BooleanSerializer,
                        previousValue = isEldaViaSoundChanged).apply {
                        seen = seen or 524288
                    }
                }
                // Indices 20 to 22 return to non-null Boolean reads, like indices 1 to 6, which is
                // why their locals start at false rather than null.
                20 -> {
                    isHideNextTime = composite.decodeBooleanElement(descriptor, index)
                    seen = seen or 1048576
                }
                21 -> {
                    isHideNextTimeChanged = composite.decodeBooleanElement(descriptor, index)
                    seen = seen or 2097152
                }
                22 -> {
                    isRestartRequired = composite.decodeBooleanElement(descriptor, index)
                    seen = seen or 4194304
                }
                23 -> {
                    isCustomDuration = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = BooleanSerializer,
                        previousValue = isCustomDuration).apply {
                        seen = seen or 8388608
                    }
                }
                24 -> {
                    packName = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = StringSerializer,
                        previousValue = packName).apply {
                        seen = seen or 16777216
                    }
                }
                25 -> {
                    packId = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = StringSerializer,
                        previousValue = packId).apply {
                        seen = seen or 33554432
                    }
                }
                26 -> {
                    name = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = StringSerializer,
                        previousValue = name).apply {
                        seen = seen or 67108864
                    }
                }
                // Elements 27 and 30 use decodeSerializableElement, which takes no null value,
                // with serializers taken from the entity's childSerializers. previousValue is the
                // current local, which is null on the first read.
                27 -> {
                    disabledTeacherNames = composite.decodeSerializableElement(descriptor, index,
                        deserializer = (BelneVioDismissEventCacheEntity.childSerializers[27].value as KSerializer<List<String>>),
                        previousValue = disabledTeacherNames).apply {
                        seen = seen or 134217728
                    }
                }
                28 -> {
                    isShuffleClicked = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = BooleanSerializer,
                        previousValue = isShuffleClicked).apply {
                        seen = seen or 268435456
                    }
                }
                29 -> {
                    timerDurationInMinutes = composite.decodeNullableSerializableElement(descriptor, index,
                        deserializer = IntSerializer,
                        previousValue = timerDurationInMinutes).apply {
                        seen = seen or 536870912
                    }
                }
                // The cast to KSerializer<SleepStyleCacheType> is unchecked and holds only if
                // entry 30 of the entity's childSerializers serializes that type.
                30 -> {
                    sleepStyle = composite.decodeSerializableElement(descriptor, index,
                        deserializer = (BelneVioDismissEventCacheEntity.childSerializers[30].value as KSerializer<SleepStyleCacheType>),
                        previousValue = sleepStyle).apply {
                        seen = seen or 1073741824
                    }
                }
                else -> throw UnknownFieldException(index)

            }

        }
        // Reached only after decodeElementIndex has returned -1; closes the structure opened
        // before the loop.
        composite.endStructure(descriptor)
        // seen comes first, then the 31 values in element-index order. Swapping two neighbouring
        // arguments of the same type, such as two Booleans, would still compile, so check the
        // order against the descriptor.
        return BelneVioDismissEventCacheEntity(seen, closingMethod, isBackgroundSoundEnabled, isBackgroundSoundStateChange, backgroundSoundName, isBackgroundSoundNameChange,
            backgroundSoundVolume, isBackgroundSoundVolumeChange, durationInSeconds, isDurationChange,
            isEldaViaEnabled, isEldaViaStateChange, hash, isCountdownEnabled, countdownDurationInSeconds,
            isCountdownStateChanged, isCountdownDurationChanged, startingBellSound, eldaViaSound, isStartingBellSoundChanged,
            isEldaViaSoundChanged, isHideNextTime, isHideNextTimeChanged, isRestartRequired, isCustomDuration,
            packName, packId, name, disabledTeacherNames, isShuffleClicked,
            timerDurationInMinutes, sleepStyle)
    }

    /**
     * Each write is guarded by a default test. For a format that does not ask for defaults, an
     * entity with only isHideNextTime true and every other field at its default writes just
     * element 20.
     */
    override fun serialize(encoder: Encoder, obj: BelneVioDismissEventCacheEntity) {
        // Every element write must happen on this composite encoder, between beginStructure and
        // endStructure.
        encoder.beginStructure(descriptor).apply {
            // Uses the nullable call with the entity's element-0 serializer, so when defaults are
            // requested a null closingMethod is written as null.
            if (shouldEncodeElementDefault(descriptor, 0) || obj.closingMethod != null) {
                encodeNullableSerializableElement(descriptor, 0, (BelneVioDismissEventCacheEntity.childSerializers[0].value as KSerializer<ClosingMethodCacheType>), obj.closingMethod)
            }

            // For non-null Booleans the default is false: true is always written, and false only
            // when defaults are requested.
            if (shouldEncodeElementDefault(descriptor, 1) || obj.isBackgroundSoundEnabled) {
                encodeBooleanElement(descriptor, 1, obj.isBackgroundSoundEnabled)
            }

            if (shouldEncodeElementDefault(descriptor, 2) || obj.isBackgroundSoundStateChange) {
                encodeBooleanElement(descriptor, 2, obj.isBackgroundSoundStateChange)
            }

            // backgroundSoundName's default is the empty string; any other string, including
            // whitespace, is written.
            if (shouldEncodeElementDefault(descriptor, 3) || obj.backgroundSoundName != "") {
                encodeStringElement(descriptor, 3, obj.backgroundSoundName)
            }

            if (shouldEncodeElementDefault(descriptor, 4) || obj.isBackgroundSoundNameChange) {
                encodeBooleanElement(descriptor, 4, obj.isBackgroundSoundNameChange)
            }

            // The volume counts as the default only when compareTo reports it equal to 0.0f;
            // 0.25f, for example, is written.
            if (shouldEncodeElementDefault(descriptor, 5) || obj.backgroundSoundVolume.compareTo(0.0f) != 0) {
                encodeFloatElement(descriptor, 5, obj.backgroundSoundVolume)
            }

            if (shouldEncodeElementDefault(descriptor, 6) || obj.isBackgroundSoundVolumeChange) {
                encodeBooleanElement(descriptor, 6, obj.isBackgroundSoundVolumeChange)
            }

            // For the nullable elements the default is null, so any set value, even false or 0, is
            // written. A durationInSeconds of 0 is written, while null is skipped.
            if (shouldEncodeElementDefault(descriptor, 7) || obj.durationInSeconds != null) {
                encodeNullableSerializableElement(descriptor, 7, IntSerializer, obj.durationInSeconds)
            }

            if (shouldEncodeElementDefault(descriptor, 8) || obj.isDurationChange != null) {
                encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, obj.isDurationChange)
            }

            if (shouldEncodeElementDefault(descriptor, 9) || obj.isEldaViaEnabled != null) {
                encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, obj.isEldaViaEnabled)
            }

            if (shouldEncodeElementDefault(descriptor, 10) || obj.isEldaViaStateChange != null) {
                encodeNullableSerializableElement(descriptor, 10, BooleanSerializer, obj.isEldaViaStateChange)
            }

            // hash is a nullable string like elements 16, 17 and 24 to 26, so an empty string is
            // not null and is written, unlike backgroundSoundName.
            if (shouldEncodeElementDefault(descriptor, 11) || obj.hash != null) {
                encodeNullableSerializableElement(descriptor, 11, StringSerializer, obj.hash)
            }

            if (shouldEncodeElementDefault(descriptor, 12) || obj.isCountdownEnabled != null) {
                encodeNullableSerializableElement(descriptor, 12, BooleanSerializer, obj.isCountdownEnabled)
            }

            if (shouldEncodeElementDefault(descriptor, 13) || obj.countdownDurationInSeconds != null) {
                encodeNullableSerializableElement(descriptor, 13, IntSerializer, obj.countdownDurationInSeconds)
            }

            if (shouldEncodeElementDefault(descriptor, 14) || obj.isCountdownStateChanged != null) {
                encodeNullableSerializableElement(descriptor, 14, BooleanSerializer, obj.isCountdownStateChanged)
            }

            if (shouldEncodeElementDefault(descriptor, 15) || obj.isCountdownDurationChanged != null) {
                encodeNullableSerializableElement(descriptor, 15, BooleanSerializer, obj.isCountdownDurationChanged)
            }

            if (shouldEncodeElementDefault(descriptor, 16) || obj.startingBellSound != null) {
                encodeNullableSerializableElement(descriptor, 16, StringSerializer, obj.startingBellSound)
            }

            if (shouldEncodeElementDefault(descriptor, 17) || obj.eldaViaSound != null) {
                encodeNullableSerializableElement(descriptor, 17, StringSerializer, obj.eldaViaSound)
            }

            if (shouldEncodeElementDefault(descriptor, 18) || obj.isStartingBellSoundChanged != null) {
                encodeNullableSerializableElement(descriptor, 18, BooleanSerializer, obj.isStartingBellSoundChanged)
            }

            if (shouldEncodeElementDefault(descriptor, 19) || obj.isEldaViaSoundChanged != null) {
                encodeNullableSerializableElement(descriptor, 19, BooleanSerializer, obj.isEldaViaSoundChanged)
            }

            // Elements 20 to 22 are non-null Booleans again and use the same false default as
            // elements 1, 2, 4 and 6.
            if (shouldEncodeElementDefault(descriptor, 20) || obj.isHideNextTime) {
                encodeBooleanElement(descriptor, 20, obj.isHideNextTime)
            }

            if (shouldEncodeElementDefault(descriptor, 21) || obj.isHideNextTimeChanged) {
                encodeBooleanElement(descriptor, 21, obj.isHideNextTimeChanged)
            }

            if (shouldEncodeElementDefault(descriptor, 22) || obj.isRestartRequired) {
                encodeBooleanElement(descriptor, 22, obj.isRestartRequired)
            }

            if (shouldEncodeElementDefault(descriptor, 23) || obj.isCustomDuration != null) {
                encodeNullableSerializableElement(descriptor, 23, BooleanSerializer, obj.isCustomDuration)
            }

            if (shouldEncodeElementDefault(descriptor, 24) || obj.packName != null) {
                encodeNullableSerializableElement(descriptor, 24, StringSerializer, obj.packName)
            }

            if (shouldEncodeElementDefault(descriptor, 25) || obj.packId != null) {
                encodeNullableSerializableElement(descriptor, 25, StringSerializer, obj.packId)
            }

            if (shouldEncodeElementDefault(descriptor, 26) || obj.name != null) {
                encodeNullableSerializableElement(descriptor, 26, StringSerializer, obj.name)
            }

            // Compared by List equality, so any empty list, not only emptyList(), counts as the
            // default and is skipped.
            if (shouldEncodeElementDefault(descriptor, 27) || obj.disabledTeacherNames != emptyList<String>()) {
                encodeSerializableElement(descriptor, 27, (BelneVioDismissEventCacheEntity.childSerializers[27].value as KSerializer<List<String>>), obj.disabledTeacherNames)
            }

            if (shouldEncodeElementDefault(descriptor, 28) || obj.isShuffleClicked != null) {
                encodeNullableSerializableElement(descriptor, 28, BooleanSerializer, obj.isShuffleClicked)
            }

            if (shouldEncodeElementDefault(descriptor, 29) || obj.timerDurationInMinutes != null) {
                encodeNullableSerializableElement(descriptor, 29, IntSerializer, obj.timerDurationInMinutes)
            }

            // sleepStyle's default is SleepStyleCacheType.Talk; any other value is written with
            // the serializer from entry 30 of the entity's childSerializers.
            if (shouldEncodeElementDefault(descriptor, 30) || obj.sleepStyle != SleepStyleCacheType.Talk) {
                encodeSerializableElement(descriptor, 30, (BelneVioDismissEventCacheEntity.childSerializers[30].value as KSerializer<SleepStyleCacheType>), obj.sleepStyle)
            }

            // Runs inside apply, so it closes the same composite encoder that received every
            // element.
            endStructure(descriptor)
        }
    }
}
