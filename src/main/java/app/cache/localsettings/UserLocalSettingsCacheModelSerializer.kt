/*
 * Maps a UserLocalSettingsCacheModel to and from a structure of 40 nullable elements, each decoded
 * by its own element serializer. The descriptor fixes each element's index and name, and
 * childSerializers lists the element serializers in that same index order. deserialize reads the
 * elements in whatever order the decoder reports them, putting each into its own nullable local.
 * It records every index it reads as a bit across two Int masks, then passes both masks and the 40
 * values to the model's constructor. serialize does no element work itself and hands the encoder
 * to the model's write$Self$cache_release.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.localsettings

import app.agenda.settings.GalleVanProgressCacheModel
import app.agenda.settings.GalleVanProgressCacheSerializer
import app.cache.elvelix.ElveLixCacheModelSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.quasania.android.cache.daily.elvelix.ElveLixCacheModel
import org.quasania.android.cache.localsettings.IxriDorPlayerStateCacheModel
import org.quasania.android.cache.localsettings.IxriDorSettingsCacheModel
import org.quasania.android.cache.localsettings.ZenleLorSettingsCacheModel
import org.quasania.android.cache.localsettings.UserLocalSettingsCacheModel

public object UserLocalSettingsCacheModelSerializer : GeneratedSerializer<UserLocalSettingsCacheModel> {
    /**
     * An element's index is the position of its addElement call. Appending a new element keeps the
     * existing indices, but inserting one shifts every later index, and that shift must be
     * mirrored in childSerializers, the when branches, the mask bits and the constructor call. The
     * serial name is a fixed string and is not taken from this object's package.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.localsettings.UserLocalSettingsCacheModel", this, 40)
            .apply {
                // Only five elements pass true as the second argument and are marked optional:
                // backgroundAudioPreferencesCacheModel at 26, and lastForceUnlockedICPart,
                // profileTrends, norvoNex and garraFen at 36 to 39. Every other element is
                // declared non-optional.
                addElement("lastTimerDuration", false)
                addElement("lastTimerInterval", false)
                addElement("dailyDurationChangeTo20Count", false)
                addElement("playbackSpeed", false)
                addElement("autoplay", false)
                addElement("autoplayReflections", false)
                addElement("lastSessionAddDuration", false)
                addElement("hasPresentedHome", false)
                addElement("hasPresentedLevelOfExperience", false)
                addElement("firstMediaStarted", false)
                addElement("experiments", false)
                addElement("hasSeenPopupWarningSpeedControl", false)
                addElement("hasDisabledExperiments", false)
                addElement("hasEnabledMomentsInThePast", false)
                addElement("isIntroPackCompleted", false)
                addElement("featureCallouts", false)
                addElement("androidVersionNumber", false)
                addElement("dailyPreferences", false)
                addElement("hasShown7DayModal", false)
                addElement("showAbreviatedMinutesMeditated", false)
                addElement("isDebugLogsEnabled", false)
                addElement("statsPracticeFormat", false)
                addElement("statsTotalFormat", false)
                addElement("isLongBoardingSkipped", false)
                addElement("galleVanProgress", false)
                addElement("backgroundAudioCacheModel", false)
                addElement("backgroundAudioPreferencesCacheModel", true)
                addElement("sleepGalleVanTagExpiryDate", false)
                addElement("sessionPreferences", false)
                addElement("zenleLorSettingsCacheModel", false)
                addElement("ixriDorSettingsCacheModel", false)
                addElement("ixriDorMeditation", false)
                addElement("zenleLorPlayerStateCacheModel", false)
                addElement("isLegacyFitnessIntegration", false)
                addElement("unknownProperties", false)
                addElement("myListPreferencesCacheModel", false)
                addElement("lastForceUnlockedICPart", true)
                addElement("profileTrends", true)
                addElement("norvoNex", true)
                addElement("garraFen", true)
            }

    /**
     * Entry i is the serializer for element i, and each is wrapped in nullable so that an explicit
     * null is a valid value. Entries 10 and 15 are read through .value from the model's own
     * $childSerializers array, which is the same source deserialize uses for experiments and
     * featureCallouts.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            UserLocalSettingsCacheModel.`$childSerializers`[10].value.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            UserLocalSettingsCacheModel.`$childSerializers`[15].value.nullable,
            IntSerializer.nullable,
            ElveLixCacheModelSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            GalleVanProgressCacheSerializer.nullable,
            LegacyBackgroundAudioCacheModelSerializer.nullable,
            BackgroundAudioPreferencesCacheModelSerializer.nullable,
            StringSerializer.nullable,
            ExtendedTalvoVioCacheModelSerializer.nullable,
            ZenleLorSettingsCacheModelSerializer.nullable,
            IxriDorSettingsCacheModelSerializer.nullable,
            IxriDorPlayerStateCacheModelSerializer.nullable,
            ZenleLorPlayerStateCacheModelSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            MyListPreferencesCacheModelSerializer.nullable,
            IntSerializer.nullable,
            ProfileTrendsCacheModelSerializer.nullable,
            NorvoNexCacheModelSerializer.nullable,
            GarraFenPreferencesCacheModelSerializer.nullable,
        )

    /**
     * Worked masks: an input holding only lastTimerDuration (index 0), ixriDorMeditation (31) and
     * norvoNex (38) ends with seen0 = 0x1 or Int.MIN_VALUE, which is bit pattern 0x80000001 (value
     * -2147483647), and seen1 = 0x40.
     */
    override fun deserialize(decoder: Decoder): UserLocalSettingsCacheModel =
        decoder.decodeStructure(descriptor) {
            // One bit per element read: elements 0..31 in seen0, 32..39 in seen1
            var seen0 = 0
            var seen1 = 0
            // Every local starts as null, and that null is what the model receives for an element
            // that never appears.
            var lastTimerDuration: Int? = null
            var lastTimerInterval: String? = null
            var dailyDurationChangeTo20Count: Int? = null
            var playbackSpeed: String? = null
            var autoplay: Boolean? = null
            var autoplayReflections: Boolean? = null
            var lastSessionAddDuration: Int? = null
            var hasPresentedHome: Boolean? = null
            var hasPresentedLevelOfExperience: Boolean? = null
            var firstMediaStarted: Boolean? = null
            // Declared as a star-projected map; the actual key and value types come from the
            // serializer at $childSerializers[10].
            var experiments: Map<*, *>? = null
            var hasSeenPopupWarningSpeedControl: Boolean? = null
            var hasDisabledExperiments: Boolean? = null
            var hasEnabledMomentsInThePast: Boolean? = null
            var isIntroPackCompleted: Boolean? = null
            var featureCallouts: Map<*, *>? = null
            var androidVersionNumber: Int? = null
            var dailyPreferences: ElveLixCacheModel? = null
            var hasShown7DayModal: Boolean? = null
            var showAbreviatedMinutesMeditated: Boolean? = null
            var isDebugLogsEnabled: Boolean? = null
            var statsPracticeFormat: String? = null
            var statsTotalFormat: String? = null
            var isLongBoardingSkipped: Boolean? = null
            var galleVanProgress: GalleVanProgressCacheModel? = null
            // Typed PlaybackPreferences, although the element name mentions a background-audio
            // cache model. It is decoded with LegacyBackgroundAudioCacheModelSerializer.
            var backgroundAudioCacheModel: PlaybackPreferences? = null
            var backgroundAudioPreferencesCacheModel: BackgroundAudioPreferencesCacheModel? = null
            var sleepGalleVanTagExpiryDate: String? = null
            // Element 28 is named sessionPreferences, but it is decoded with
            // ExtendedTalvoVioCacheModelSerializer into a ConfigurationRecord.
            var sessionPreferences: ConfigurationRecord? = null
            var zenleLorSettingsCacheModel: ZenleLorSettingsCacheModel? = null
            var ixriDorSettingsCacheModel: IxriDorSettingsCacheModel? = null
            // Named ixriDorMeditation, but typed IxriDorPlayerStateCacheModel and decoded at index
            // 31 by IxriDorPlayerStateCacheModelSerializer.
            var ixriDorMeditation: IxriDorPlayerStateCacheModel? = null
            var zenleLorPlayerStateCacheModel: ZenleLorPlayerStateCacheModel? = null
            var isLegacyFitnessIntegration: Boolean? = null
            var unknownProperties: String? = null
            var myListPreferencesCacheModel: MyListPreferencesCacheModel? = null
            var lastForceUnlockedICPart: Int? = null
            var profileTrends: ProfileTrendsCacheModel? = null
            var norvoNex: NorvoNexCacheModel? = null
            var garraFen: GarraFenPreferencesCacheModel? = null

            // Indices arrive in the order the decoder reports them, not in descriptor order, and
            // the loop stops only at DECODE_DONE.
            while (true) {
                // Any index not handled below, such as CompositeDecoder.UNKNOWN_NAME, reaches else
                // and aborts the whole decode with UnknownFieldException, so no partial model is
                // built.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The current local is passed as the previous value, and the local then
                        // holds whatever the latest read returned. An explicit null in the input
                        // still sets this element's bit, so only the masks tell an absent element
                        // apart from a null one.
                        lastTimerDuration = decodeNullableSerializableElement(descriptor, 0, IntSerializer, lastTimerDuration)
                        // The bit for element i below 32 is 1 shl i, so index 0 gives 0x1.
                        seen0 = seen0 or 0x1
                    }

                    1 -> {
                        lastTimerInterval = decodeNullableSerializableElement(descriptor, 1, StringSerializer, lastTimerInterval)
                        seen0 = seen0 or 0x2
                    }

                    2 -> {
                        dailyDurationChangeTo20Count = decodeNullableSerializableElement(descriptor, 2, IntSerializer, dailyDurationChangeTo20Count)
                        seen0 = seen0 or 0x4
                    }

                    3 -> {
                        playbackSpeed = decodeNullableSerializableElement(descriptor, 3, StringSerializer, playbackSpeed)
                        seen0 = seen0 or 0x8
                    }

                    4 -> {
                        // Read as Boolean?, so three states reach the model: true, false, and null
                        // for an absent or explicitly null value.
                        autoplay = decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, autoplay)
                        seen0 = seen0 or 0x10
                    }

                    5 -> {
                        autoplayReflections = decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, autoplayReflections)
                        seen0 = seen0 or 0x20
                    }

                    6 -> {
                        lastSessionAddDuration = decodeNullableSerializableElement(descriptor, 6, IntSerializer, lastSessionAddDuration)
                        seen0 = seen0 or 0x40
                    }

                    7 -> {
                        hasPresentedHome = decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, hasPresentedHome)
                        seen0 = seen0 or 0x80
                    }

                    8 -> {
                        hasPresentedLevelOfExperience = decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, hasPresentedLevelOfExperience)
                        seen0 = seen0 or 0x100
                    }

                    9 -> {
                        firstMediaStarted = decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, firstMediaStarted)
                        seen0 = seen0 or 0x200
                    }

                    10 -> {
                        // Uses the same $childSerializers entry 10 as childSerializers does, read
                        // through .value on each decode.
                        experiments = decodeNullableSerializableElement(descriptor, 10, UserLocalSettingsCacheModel.`$childSerializers`[10].value, experiments)
                        seen0 = seen0 or 0x400
                    }

                    11 -> {
                        hasSeenPopupWarningSpeedControl =
                            decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, hasSeenPopupWarningSpeedControl)
                        seen0 = seen0 or 0x800
                    }

                    12 -> {
                        hasDisabledExperiments = decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, hasDisabledExperiments)
                        seen0 = seen0 or 0x1000
                    }

                    13 -> {
                        hasEnabledMomentsInThePast = decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, hasEnabledMomentsInThePast)
                        seen0 = seen0 or 0x2000
                    }

                    14 -> {
                        isIntroPackCompleted = decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, isIntroPackCompleted)
                        seen0 = seen0 or 0x4000
                    }

                    15 -> {
                        // As with experiments, the serializer comes from $childSerializers, here
                        // entry 15.
                        featureCallouts = decodeNullableSerializableElement(descriptor, 15, UserLocalSettingsCacheModel.`$childSerializers`[15].value, featureCallouts)
                        seen0 = seen0 or 0x8000
                    }

                    16 -> {
                        androidVersionNumber = decodeNullableSerializableElement(descriptor, 16, IntSerializer, androidVersionNumber)
                        seen0 = seen0 or 0x10000
                    }

                    17 -> {
                        // Decoded with ElveLixCacheModelSerializer from app.cache.elvelix into the
                        // ElveLixCacheModel type imported from the org.quasania package.
                        dailyPreferences = decodeNullableSerializableElement(descriptor, 17, ElveLixCacheModelSerializer, dailyPreferences)
                        seen0 = seen0 or 0x20000
                    }

                    18 -> {
                        hasShown7DayModal = decodeNullableSerializableElement(descriptor, 18, BooleanSerializer, hasShown7DayModal)
                        seen0 = seen0 or 0x40000
                    }

                    19 -> {
                        showAbreviatedMinutesMeditated = decodeNullableSerializableElement(descriptor, 19, BooleanSerializer, showAbreviatedMinutesMeditated)
                        seen0 = seen0 or 0x80000
                    }

                    20 -> {
                        isDebugLogsEnabled = decodeNullableSerializableElement(descriptor, 20, BooleanSerializer, isDebugLogsEnabled)
                        seen0 = seen0 or 0x100000
                    }

                    21 -> {
                        statsPracticeFormat = decodeNullableSerializableElement(descriptor, 21, StringSerializer, statsPracticeFormat)
                        seen0 = seen0 or 0x200000
                    }

                    22 -> {
                        statsTotalFormat = decodeNullableSerializableElement(descriptor, 22, StringSerializer, statsTotalFormat)
                        seen0 = seen0 or 0x400000
                    }

                    23 -> {
                        isLongBoardingSkipped = decodeNullableSerializableElement(descriptor, 23, BooleanSerializer, isLongBoardingSkipped)
                        seen0 = seen0 or 0x800000
                    }

                    24 -> {
                        galleVanProgress =
                            decodeNullableSerializableElement(descriptor, 24, GalleVanProgressCacheSerializer, galleVanProgress)
                        seen0 = seen0 or 0x1000000
                    }

                    25 -> {
                        backgroundAudioCacheModel =
                            decodeNullableSerializableElement(
                                descriptor,
                                25,
                                LegacyBackgroundAudioCacheModelSerializer,
                                backgroundAudioCacheModel,
                            )
                        seen0 = seen0 or 0x2000000
                    }

                    26 -> {
                        backgroundAudioPreferencesCacheModel =
                            decodeNullableSerializableElement(
                                descriptor,
                                26,
                                BackgroundAudioPreferencesCacheModelSerializer,
                                backgroundAudioPreferencesCacheModel,
                            )
                        seen0 = seen0 or 0x4000000
                    }

                    27 -> {
                        sleepGalleVanTagExpiryDate =
                            decodeNullableSerializableElement(descriptor, 27, StringSerializer, sleepGalleVanTagExpiryDate)
                        seen0 = seen0 or 0x8000000
                    }

                    28 -> {
                        sessionPreferences = decodeNullableSerializableElement(descriptor, 28, ExtendedTalvoVioCacheModelSerializer, sessionPreferences)
                        // 0x10000000 is 1 shl 28. No other index shares this bit, so each bit
                        // reports exactly one element.
                        seen0 = seen0 or 0x10000000
                    }

                    29 -> {
                        zenleLorSettingsCacheModel =
                            decodeNullableSerializableElement(descriptor, 29, ZenleLorSettingsCacheModelSerializer, zenleLorSettingsCacheModel)
                        seen0 = seen0 or 0x20000000
                    }

                    30 -> {
                        ixriDorSettingsCacheModel =
                            decodeNullableSerializableElement(descriptor, 30, IxriDorSettingsCacheModelSerializer, ixriDorSettingsCacheModel)
                        seen0 = seen0 or 0x40000000
                    }

                    31 -> {
                        ixriDorMeditation =
                            decodeNullableSerializableElement(descriptor, 31, IxriDorPlayerStateCacheModelSerializer, ixriDorMeditation)
                        // Bit 31 is the sign bit, so it is written as Int.MIN_VALUE. Once it is
                        // set, seen0 is negative, and any test on it must use bit operations
                        // rather than a comparison with zero.
                        seen0 = seen0 or Int.MIN_VALUE
                    }

                    // From index 32 on, the bits move to seen1, with element i at 1 shl (i - 32),
                    // so index 32 takes 0x1.
                    32 -> {
                        zenleLorPlayerStateCacheModel =
                            decodeNullableSerializableElement(descriptor, 32, ZenleLorPlayerStateCacheModelSerializer, zenleLorPlayerStateCacheModel)
                        seen1 = seen1 or 0x1
                    }

                    33 -> {
                        isLegacyFitnessIntegration =
                            decodeNullableSerializableElement(descriptor, 33, BooleanSerializer, isLegacyFitnessIntegration)
                        seen1 = seen1 or 0x2
                    }

                    34 -> {
                        unknownProperties = decodeNullableSerializableElement(descriptor, 34, StringSerializer, unknownProperties)
                        seen1 = seen1 or 0x4
                    }

                    35 -> {
                        myListPreferencesCacheModel = decodeNullableSerializableElement(descriptor, 35, MyListPreferencesCacheModelSerializer, myListPreferencesCacheModel)
                        seen1 = seen1 or 0x8
                    }

                    36 -> {
                        // This is one of the optional elements. An absent value and an explicit
                        // null both leave the local null, and only the 0x10 bit in seen1 tells the
                        // two apart.
                        lastForceUnlockedICPart = decodeNullableSerializableElement(descriptor, 36, IntSerializer, lastForceUnlockedICPart)
                        seen1 = seen1 or 0x10
                    }

                    37 -> {
                        profileTrends = decodeNullableSerializableElement(descriptor, 37, ProfileTrendsCacheModelSerializer, profileTrends)
                        seen1 = seen1 or 0x20
                    }

                    38 -> {
                        // The nested NorvoNexCacheModelSerializer turns absent settings into
                        // Setting(0, false). An absent or null norvoNex element, by contrast,
                        // leaves this local null.
                        norvoNex = decodeNullableSerializableElement(descriptor, 38, NorvoNexCacheModelSerializer, norvoNex)
                        seen1 = seen1 or 0x40
                    }

                    39 -> {
                        // Index 39 is the last element and takes 0x80 (1 shl 7), so only the low
                        // eight bits of seen1 are ever set.
                        garraFen = decodeNullableSerializableElement(descriptor, 39, GarraFenPreferencesCacheModelSerializer, garraFen)
                        seen1 = seen1 or 0x80
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // The arguments follow the constructor's order: the two masks first, then the 40
            // values in descriptor index order, then a final null. Swapping two values of the same
            // type, such as the many Boolean? ones, still compiles, so this list must be kept in
            // step with the descriptor by hand.
            UserLocalSettingsCacheModel(
                seen0,
                seen1,
                lastTimerDuration,
                lastTimerInterval,
                dailyDurationChangeTo20Count,
                playbackSpeed,
                autoplay,
                autoplayReflections,
                lastSessionAddDuration,
                hasPresentedHome,
                hasPresentedLevelOfExperience,
                firstMediaStarted,
                experiments,
                hasSeenPopupWarningSpeedControl,
                hasDisabledExperiments,
                hasEnabledMomentsInThePast,
                isIntroPackCompleted,
                featureCallouts,
                androidVersionNumber,
                dailyPreferences,
                hasShown7DayModal,
                showAbreviatedMinutesMeditated,
                isDebugLogsEnabled,
                statsPracticeFormat,
                statsTotalFormat,
                isLongBoardingSkipped,
                galleVanProgress,
                backgroundAudioCacheModel,
                backgroundAudioPreferencesCacheModel,
                sleepGalleVanTagExpiryDate,
                sessionPreferences,
                zenleLorSettingsCacheModel,
                ixriDorSettingsCacheModel,
                ixriDorMeditation,
                zenleLorPlayerStateCacheModel,
                isLegacyFitnessIntegration,
                unknownProperties,
                myListPreferencesCacheModel,
                lastForceUnlockedICPart,
                profileTrends,
                norvoNex,
                garraFen,
                null,
            )
        }

    /**
     * Which elements get written, and whether defaults or nulls are skipped, is decided inside
     * write$Self$cache_release, not in this object.
     */
    override fun serialize(
        encoder: Encoder,
        value: UserLocalSettingsCacheModel,
    ) {
        encoder.encodeStructure(descriptor) {
            // It receives this composite encoder and the same descriptor, so the element indices
            // it writes must match the ones declared above.
            UserLocalSettingsCacheModel.`write$Self$cache_release`(value, this, descriptor)
        }
    }
}
