/*
 * Converts ExtendedPracticeSettingsDismissEventCacheEntity to and from a flat structure of 27
 * optional scalar elements: seventeen booleans, seven strings, two ints and one float. Each
 * element's protobuf number is one above its element index. The descriptor, childSerializers, the
 * serialize branches and the deserialize cases all address elements by those indices, so adding or
 * moving a field means changing all four together. Serialize leaves out every element holding
 * false, zero or an empty string unless the format asks for defaults. Deserialize starts from
 * those same values, so omitted elements come back as them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ExtendedPracticeSettingsDismissEventCacheEntitySerializer :
    GeneratedSerializer<ExtendedPracticeSettingsDismissEventCacheEntity> {
    /**
     * Elements are indexed in declaration order from 0 to 26 and tagged 1 to 27; for example,
     * isEldaViaEnabled is index 8 and tag 9, and name is index 26 and tag 27. The trailing true
     * marks every element optional, which is what lets a message carrying only a few tags decode.
     */
    public override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.quasania.android.cache.model.proto.ExtendedPracticeSettingsDismissEventCacheEntity") {
        element("isBackgroundSoundEnabled", Boolean.serializer().descriptor, listOf(ProtoNumber(1)), true)
        element("isBackgroundSoundStateChange", Boolean.serializer().descriptor, listOf(ProtoNumber(2)), true)
        element("backgroundSoundName", String.serializer().descriptor, listOf(ProtoNumber(3)), true)
        element("isBackgroundSoundNameChange", Boolean.serializer().descriptor, listOf(ProtoNumber(4)), true)
        // This is the only float element, and serialize tests it for its default differently from
        // the other scalars.
        element("backgroundSoundVolume", Float.serializer().descriptor, listOf(ProtoNumber(5)), true)
        element("isBackgroundSoundVolumeChange", Boolean.serializer().descriptor, listOf(ProtoNumber(6)), true)
        element("durationInSeconds", Int.serializer().descriptor, listOf(ProtoNumber(7)), true)
        element("isDurationChange", Boolean.serializer().descriptor, listOf(ProtoNumber(8)), true)
        element("isEldaViaEnabled", Boolean.serializer().descriptor, listOf(ProtoNumber(9)), true)
        element("isEldaViaStateChange", Boolean.serializer().descriptor, listOf(ProtoNumber(10)), true)
        element("hash", String.serializer().descriptor, listOf(ProtoNumber(11)), true)
        // isCountdownEnabled at tag 12 is followed by its int duration at tag 13 and by two
        // booleans at tags 14 and 15.
        element("isCountdownEnabled", Boolean.serializer().descriptor, listOf(ProtoNumber(12)), true)
        element("countdownDurationInSeconds", Int.serializer().descriptor, listOf(ProtoNumber(13)), true)
        element("isCountdownStateChanged", Boolean.serializer().descriptor, listOf(ProtoNumber(14)), true)
        element("isCountdownDurationChanged", Boolean.serializer().descriptor, listOf(ProtoNumber(15)), true)
        element("startingBellSound", String.serializer().descriptor, listOf(ProtoNumber(16)), true)
        element("eldaViaSound", String.serializer().descriptor, listOf(ProtoNumber(17)), true)
        element("isStartingBellSoundChanged", Boolean.serializer().descriptor, listOf(ProtoNumber(18)), true)
        element("isEldaViaSoundChanged", Boolean.serializer().descriptor, listOf(ProtoNumber(19)), true)
        // isHideNextTime at index 19 and tag 20 begins a run of five booleans that ends with
        // isDaily at tag 24.
        element("isHideNextTime", Boolean.serializer().descriptor, listOf(ProtoNumber(20)), true)
        element("isHideNextTimeChanged", Boolean.serializer().descriptor, listOf(ProtoNumber(21)), true)
        element("isRestartRequired", Boolean.serializer().descriptor, listOf(ProtoNumber(22)), true)
        element("isCustomDuration", Boolean.serializer().descriptor, listOf(ProtoNumber(23)), true)
        element("isDaily", Boolean.serializer().descriptor, listOf(ProtoNumber(24)), true)
        element("packHash", String.serializer().descriptor, listOf(ProtoNumber(25)), true)
        element("packName", String.serializer().descriptor, listOf(ProtoNumber(26)), true)
        element("name", String.serializer().descriptor, listOf(ProtoNumber(27)), true)
    }

    /**
     * Each entry must hold the serializer for the element at the same position in the descriptor:
     * position 4 is the Float serializer for backgroundSoundVolume, and positions 6 and 12 are the
     * Int serializers for the two durations.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Float.serializer(),
        Boolean.serializer(),
        Int.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Int.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    /**
     * Opens one structure, visits the 27 elements in index order and closes it. Each element is
     * written when the format wants defaults or when the value is not its default. With defaults
     * off, an entity whose only non-default values are isDaily true and a set name writes just
     * tags 24 and 27.
     */
    public override fun serialize(
        encoder: Encoder,
        `value`: ExtendedPracticeSettingsDismissEventCacheEntity,
    ) {
        val structEncoder = encoder.beginStructure(descriptor)
        // A boolean counts as default when false, so a true flag is always written and a false one
        // only when defaults are requested.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || `value`.isBackgroundSoundEnabled)
            structEncoder.encodeBooleanElement(descriptor, 0, value.isBackgroundSoundEnabled)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || `value`.isBackgroundSoundStateChange)
            structEncoder.encodeBooleanElement(descriptor, 1, value.isBackgroundSoundStateChange)
        // A string counts as default only when empty, so an empty backgroundSoundName and an
        // omitted tag 3 decode the same way, while a string of spaces is written.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 2) || `value`.backgroundSoundName != "")
            structEncoder.encodeStringElement(descriptor, 2, value.backgroundSoundName)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 3) || `value`.isBackgroundSoundNameChange)
            structEncoder.encodeBooleanElement(descriptor, 3, value.isBackgroundSoundNameChange)
        // compareTo, rather than !=, decides the float default: -0.0f compares as -1 against 0.0f
        // and NaN compares as 1, so both are written, and only positive zero is skipped.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 4) || `value`.backgroundSoundVolume.compareTo(0.0f) != 0)
            structEncoder.encodeFloatElement(descriptor, 4, value.backgroundSoundVolume)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 5) || `value`.isBackgroundSoundVolumeChange)
            structEncoder.encodeBooleanElement(descriptor, 5, value.isBackgroundSoundVolumeChange)
        // Ints are compared with zero only, so negative and positive values alike are written.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 6) || `value`.durationInSeconds != 0)
            structEncoder.encodeIntElement(descriptor, 6, value.durationInSeconds)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 7) || `value`.isDurationChange)
            structEncoder.encodeBooleanElement(descriptor, 7, value.isDurationChange)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 8) || `value`.isEldaViaEnabled)
            structEncoder.encodeBooleanElement(descriptor, 8, value.isEldaViaEnabled)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 9) || `value`.isEldaViaStateChange)
            structEncoder.encodeBooleanElement(descriptor, 9, value.isEldaViaStateChange)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 10) || `value`.hash != "")
            structEncoder.encodeStringElement(descriptor, 10, value.hash)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 11) || `value`.isCountdownEnabled)
            structEncoder.encodeBooleanElement(descriptor, 11, value.isCountdownEnabled)
        // countdownDurationInSeconds uses the same zero test as durationInSeconds, so with
        // defaults off a zero is not written and comes back as zero because tag 13 is absent.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 12) || `value`.countdownDurationInSeconds != 0)
            structEncoder.encodeIntElement(descriptor, 12, value.countdownDurationInSeconds)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 13) || `value`.isCountdownStateChanged)
            structEncoder.encodeBooleanElement(descriptor, 13, value.isCountdownStateChanged)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 14) || `value`.isCountdownDurationChanged)
            structEncoder.encodeBooleanElement(descriptor, 14, value.isCountdownDurationChanged)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 15) || `value`.startingBellSound != "")
            structEncoder.encodeStringElement(descriptor, 15, value.startingBellSound)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 16) || `value`.eldaViaSound != "")
            structEncoder.encodeStringElement(descriptor, 16, value.eldaViaSound)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 17) || `value`.isStartingBellSoundChanged)
            structEncoder.encodeBooleanElement(descriptor, 17, value.isStartingBellSoundChanged)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 18) || `value`.isEldaViaSoundChanged)
            structEncoder.encodeBooleanElement(descriptor, 18, value.isEldaViaSoundChanged)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 19) || `value`.isHideNextTime)
            structEncoder.encodeBooleanElement(descriptor, 19, value.isHideNextTime)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 20) || `value`.isHideNextTimeChanged)
            structEncoder.encodeBooleanElement(descriptor, 20, value.isHideNextTimeChanged)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 21) || `value`.isRestartRequired)
            structEncoder.encodeBooleanElement(descriptor, 21, value.isRestartRequired)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 22) || `value`.isCustomDuration)
            structEncoder.encodeBooleanElement(descriptor, 22, value.isCustomDuration)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 23) || `value`.isDaily)
            structEncoder.encodeBooleanElement(descriptor, 23, value.isDaily)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 24) || `value`.packHash != "")
            structEncoder.encodeStringElement(descriptor, 24, value.packHash)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 25) || `value`.packName != "")
            structEncoder.encodeStringElement(descriptor, 25, value.packName)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 26) || `value`.name != "")
            structEncoder.encodeStringElement(descriptor, 26, value.name)
        // Closes the structure opened by beginStructure, after the last element has been written.
        structEncoder.endStructure(descriptor)
    }

    /**
     * Every local starts at false, 0, 0.0f or an empty string, the same values serialize skips, so
     * an element missing from the input yields that value. The entity is built only after the
     * whole input is read.
     */
    public override fun deserialize(decoder: Decoder): ExtendedPracticeSettingsDismissEventCacheEntity {
        var isBackgroundSoundEnabled1: Boolean = false
        var isBackgroundSoundStateChange1: Boolean = false
        var backgroundSoundName1: String = ""
        var isBackgroundSoundNameChange1: Boolean = false
        var backgroundSoundVolume1: Float = 0.0f
        var isBackgroundSoundVolumeChange1: Boolean = false
        var durationInSeconds1: Int = 0
        var isDurationChange1: Boolean = false
        var isEldaViaEnabled1: Boolean = false
        var isEldaViaStateChange1: Boolean = false
        var hash1: String = ""
        var isCountdownEnabled1: Boolean = false
        var countdownDurationInSeconds1: Int = 0
        var isCountdownStateChanged1: Boolean = false
        var isCountdownDurationChanged1: Boolean = false
        var startingBellSound1: String = ""
        var eldaViaSound1: String = ""
        var isStartingBellSoundChanged1: Boolean = false
        var isEldaViaSoundChanged1: Boolean = false
        var isHideNextTime1: Boolean = false
        var isHideNextTimeChanged1: Boolean = false
        var isRestartRequired1: Boolean = false
        var isCustomDuration1: Boolean = false
        var isDaily1: Boolean = false
        var packHash1: String = ""
        var packName1: String = ""
        var name1: String = ""
        val input = decoder.beginStructure(descriptor)
        // Elements may arrive in any order and need not all appear. Each case overwrites its
        // local, so if a tag repeats, its last value wins.
        loop@ while (true) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop. Any index outside 0 to 26 reaches the else branch and throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // Index 0 is tag 1. When tag 1 is absent this case never runs, and the local
                    // keeps false.
                    isBackgroundSoundEnabled1 = input.decodeBooleanElement(descriptor, 0)
                }

                1 -> {
                    // Each case reads with the same index it matched, and that index must equal
                    // the element's position in the descriptor.
                    isBackgroundSoundStateChange1 = input.decodeBooleanElement(descriptor, 1)
                }

                2 -> {
                    backgroundSoundName1 = input.decodeStringElement(descriptor, 2)
                }

                3 -> {
                    isBackgroundSoundNameChange1 = input.decodeBooleanElement(descriptor, 3)
                }

                4 -> {
                    // This is the only float element, backgroundSoundVolume, at tag 5.
                    backgroundSoundVolume1 = input.decodeFloatElement(descriptor, 4)
                }

                5 -> {
                    isBackgroundSoundVolumeChange1 = input.decodeBooleanElement(descriptor, 5)
                }

                6 -> {
                    // Index 6 reads durationInSeconds as an Int, and countdownDurationInSeconds at
                    // index 12 uses the same reader.
                    durationInSeconds1 = input.decodeIntElement(descriptor, 6)
                }

                7 -> {
                    isDurationChange1 = input.decodeBooleanElement(descriptor, 7)
                }

                8 -> {
                    isEldaViaEnabled1 = input.decodeBooleanElement(descriptor, 8)
                }

                9 -> {
                    isEldaViaStateChange1 = input.decodeBooleanElement(descriptor, 9)
                }

                10 -> {
                    hash1 = input.decodeStringElement(descriptor, 10)
                }

                11 -> {
                    isCountdownEnabled1 = input.decodeBooleanElement(descriptor, 11)
                }

                12 -> {
                    countdownDurationInSeconds1 = input.decodeIntElement(descriptor, 12)
                }

                13 -> {
                    isCountdownStateChanged1 = input.decodeBooleanElement(descriptor, 13)
                }

                14 -> {
                    isCountdownDurationChanged1 = input.decodeBooleanElement(descriptor, 14)
                }

                15 -> {
                    // startingBellSound and eldaViaSound, at indices 15 and 16, are strings, and
                    // their change flags follow at 17 and 18.
                    startingBellSound1 = input.decodeStringElement(descriptor, 15)
                }

                16 -> {
                    eldaViaSound1 = input.decodeStringElement(descriptor, 16)
                }

                17 -> {
                    isStartingBellSoundChanged1 = input.decodeBooleanElement(descriptor, 17)
                }

                18 -> {
                    isEldaViaSoundChanged1 = input.decodeBooleanElement(descriptor, 18)
                }

                19 -> {
                    isHideNextTime1 = input.decodeBooleanElement(descriptor, 19)
                }

                20 -> {
                    isHideNextTimeChanged1 = input.decodeBooleanElement(descriptor, 20)
                }

                21 -> {
                    isRestartRequired1 = input.decodeBooleanElement(descriptor, 21)
                }

                22 -> {
                    isCustomDuration1 = input.decodeBooleanElement(descriptor, 22)
                }

                23 -> {
                    isDaily1 = input.decodeBooleanElement(descriptor, 23)
                }

                24 -> {
                    // The last three elements, packHash, packName and name at tags 25 to 27, are
                    // all strings.
                    packHash1 = input.decodeStringElement(descriptor, 24)
                }

                25 -> {
                    packName1 = input.decodeStringElement(descriptor, 25)
                }

                26 -> {
                    // name, at index 26 and tag 27, is the highest index this loop accepts.
                    name1 = input.decodeStringElement(descriptor, 26)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure once the loop has consumed every element.
        input.endStructure(descriptor)
        // Named arguments bind each local to its property, so the argument order here need not
        // follow the descriptor order.
        return ExtendedPracticeSettingsDismissEventCacheEntity(isBackgroundSoundEnabled =
                isBackgroundSoundEnabled1, isBackgroundSoundStateChange =
                isBackgroundSoundStateChange1, backgroundSoundName = backgroundSoundName1,
                isBackgroundSoundNameChange = isBackgroundSoundNameChange1, backgroundSoundVolume =
                backgroundSoundVolume1, isBackgroundSoundVolumeChange =
                isBackgroundSoundVolumeChange1, durationInSeconds = durationInSeconds1,
                isDurationChange = isDurationChange1, isEldaViaEnabled = isEldaViaEnabled1,
                isEldaViaStateChange = isEldaViaStateChange1, hash = hash1, isCountdownEnabled
                = isCountdownEnabled1, countdownDurationInSeconds = countdownDurationInSeconds1,
                isCountdownStateChanged = isCountdownStateChanged1, isCountdownDurationChanged =
                isCountdownDurationChanged1, startingBellSound = startingBellSound1, eldaViaSound
                = eldaViaSound1, isStartingBellSoundChanged = isStartingBellSoundChanged1,
                isEldaViaSoundChanged = isEldaViaSoundChanged1, isHideNextTime =
                isHideNextTime1, isHideNextTimeChanged = isHideNextTimeChanged1, isRestartRequired =
                isRestartRequired1, isCustomDuration = isCustomDuration1, isDaily = isDaily1,
                packHash = packHash1, packName = packName1, name = name1)
    }
}
