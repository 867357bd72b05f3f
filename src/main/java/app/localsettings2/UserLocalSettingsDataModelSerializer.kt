/*
 * Reads and writes UserLocalSettingsDataModel with kotlinx.serialization, as 40 nullable elements
 * in one fixed index order. The init block builds the descriptor, which lists every element's name
 * and whether it is optional. childSerializers supplies the element serializers in that same
 * order. deserialize pulls element indices from the decoder, stores each value in a local and
 * records a presence bit, then passes both bit masks and all values to the model's constructor.
 * serialize opens a structure and lets the model write its own elements. The same index must mean
 * the same property in the descriptor, childSerializers, the when branches and the constructor
 * arguments, so any change has to be made in all four places.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.localsettings2

import app.backgroundaudio2.BackgroundAudioPreferencesLocalDataModel
import app.backgroundaudio2.BackgroundAudioPreferencesLocalDataModelSerializer
import app.backgroundaudio2.LegacyBackgroundAudioSettings
import app.backgroundaudio2.LegacyBackgroundAudioSettingsSerializer
import app.content6.GarraFenPreferencesDataModel
import app.content6.GarraFenPreferencesSerializer
import app.elvelix.ElveLixDataModelSerializer
import app.ixridor.settings.IxriDorSettingsDataModelSerializer
import app.norvonex.NorvoNexDataModel
import app.norvonex.NorvoNexDataModelSerializer
import app.mapper.agendasettings.GalleVanProgressSerializer
import app.zenlelor.ZenleLorPlayerStateSerializer
import app.zenlelor.ZenleLorSettingsSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import talvovio.ExtendedTalvoVioDataModelSerializer
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel
import org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel
import org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel
import org.quasania.android.data.localsettings.IxriDorPlayerStateDataModel
import org.quasania.android.data.localsettings.UserLocalSettingsDataModel

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are marked as internal serialization
 * API, so using them needs this opt-in. The file-level suppression is what lets the model's
 * `$childSerializers` and `write$Self$data` members be referenced from here.
 */
@OptIn(InternalSerializationApi::class)
object UserLocalSettingsDataModelSerializer : GeneratedSerializer<UserLocalSettingsDataModel> {
    /**
     * Assigned exactly once, at the end of init. Formats use it to map element names in the input
     * to the indices 0 to 39 that deserialize switches on.
     */
    override val descriptor: SerialDescriptor

    init {
        // The serial name is the model's fully qualified class name, and the element count of 40
        // must match the number of addElement calls below. Passing `this` lets the descriptor get
        // element descriptors from childSerializers when they are first needed, instead of taking
        // them here.
        val serialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.data.localsettings.UserLocalSettingsDataModel", this, 40)
        // Call order sets each element's index: lastTimerDuration is 0, lastTimerInterval is 1 and
        // so on, up to garraFen at 39. Inserting or reordering a call shifts every later index,
        // and every mask bit and when branch that goes with it.
        serialDescriptor.addElement("lastTimerDuration", isOptional = false)
        serialDescriptor.addElement("lastTimerInterval", isOptional = false)
        serialDescriptor.addElement("dailyDurationChangeTo20Count", isOptional = false)
        serialDescriptor.addElement("playbackSpeed", isOptional = false)
        serialDescriptor.addElement("autoplay", isOptional = false)
        serialDescriptor.addElement("autoplayReflections", isOptional = false)
        serialDescriptor.addElement("lastSessionAddDuration", isOptional = false)
        serialDescriptor.addElement("hasPresentedHome", isOptional = false)
        serialDescriptor.addElement("hasPresentedLevelOfExperience", isOptional = false)
        serialDescriptor.addElement("firstMediaStarted", isOptional = false)
        serialDescriptor.addElement("experiments", isOptional = false)
        // Six elements are flagged optional: indices 11, 26, 36, 37, 38 and 39. Formats read this
        // flag through the descriptor, so the other 34 elements are reported as required even
        // though each of them is nullable.
        serialDescriptor.addElement("hasSeenPopupWarningSpeedControl", isOptional = true)
        serialDescriptor.addElement("hasDisabledExperiments", isOptional = false)
        serialDescriptor.addElement("hasEnabledMomentsInThePast", isOptional = false)
        serialDescriptor.addElement("isIntroPackCompleted", isOptional = false)
        serialDescriptor.addElement("featureCallouts", isOptional = false)
        serialDescriptor.addElement("androidVersionNumber", isOptional = false)
        serialDescriptor.addElement("dailyPreferences", isOptional = false)
        serialDescriptor.addElement("hasShown7DayModal", isOptional = false)
        serialDescriptor.addElement("showAbreviatedMinutesMeditated", isOptional = false)
        serialDescriptor.addElement("isDebugLogsEnabled", isOptional = false)
        serialDescriptor.addElement("statsPracticeFormat", isOptional = false)
        serialDescriptor.addElement("statsTotalFormat", isOptional = false)
        serialDescriptor.addElement("hasSkippedLongBoarding", isOptional = false)
        serialDescriptor.addElement("galleVanProgress", isOptional = false)
        serialDescriptor.addElement("backgroundAudio", isOptional = false)
        serialDescriptor.addElement("backgroundAudioPreferences", isOptional = true)
        serialDescriptor.addElement("sleepGalleVanTagExpiryDate", isOptional = false)
        serialDescriptor.addElement("sessionPreferences", isOptional = false)
        serialDescriptor.addElement("sleepTalkPreferences", isOptional = false)
        serialDescriptor.addElement("ixriDorMeditationPreferences", isOptional = false)
        serialDescriptor.addElement("ixriDorMeditation", isOptional = false)
        serialDescriptor.addElement("sleepTalk", isOptional = false)
        serialDescriptor.addElement("isLegacyFitnessIntegration", isOptional = false)
        serialDescriptor.addElement("unknownProperties", isOptional = false)
        serialDescriptor.addElement("myListPreferences", isOptional = false)
        // The last four elements (36 to 39) are all optional, so they are the ones that can be
        // added at the end without marking them required.
        serialDescriptor.addElement("lastUnlockedICPart", isOptional = true)
        serialDescriptor.addElement("profileTrends", isOptional = true)
        serialDescriptor.addElement("norvoNex", isOptional = true)
        serialDescriptor.addElement("garraFen", isOptional = true)
        // Published only after all 40 elements are added, so nothing can see a half-built
        // descriptor.
        descriptor = serialDescriptor
    }

    /**
     * Entries 10 and 15 are taken from a lazy array of untyped serializers and cast to a map
     * serializer, and that cast is not checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // `$childSerializers` is read only at indices 10 and 15, for the experiments and
        // featureCallouts maps. Reading `.value` forces those lazies. Every other entry names its
        // serializer directly.
        return UserLocalSettingsDataModel.`$childSerializers`.run {
            // Each serializer is wrapped with `.nullable`, so a null property encodes and decodes
            // as null rather than failing. Position i in this array must describe the same element
            // as index i in the descriptor. For example, position 17 is
            // ElveLixDataModelSerializer, which matches dailyPreferences.
            arrayOf<KSerializer<*>>(
                Int.serializer().nullable,
                String.serializer().nullable,
                Int.serializer().nullable,
                String.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Int.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                (this[10].value as KSerializer<Map<*, *>>).nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                (this[15].value as KSerializer<Map<*, *>>).nullable,
                Int.serializer().nullable,
                ElveLixDataModelSerializer.nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                Boolean.serializer().nullable,
                GalleVanProgressSerializer.nullable,
                LegacyBackgroundAudioSettingsSerializer.nullable,
                BackgroundAudioPreferencesLocalDataModelSerializer.nullable,
                String.serializer().nullable,
                ExtendedTalvoVioDataModelSerializer.nullable,
                ZenleLorSettingsSerializer.nullable,
                IxriDorSettingsDataModelSerializer.nullable,
                IxriDorPlayerStateSerializer.nullable,
                ZenleLorPlayerStateSerializer.nullable,
                Boolean.serializer().nullable,
                String.serializer().nullable,
                MyListPreferencesDataModelSerializer.nullable,
                String.serializer().nullable,
                ProfileTrendsDataModelSerializer.nullable,
                NorvoNexDataModelSerializer.nullable,
                GarraFenPreferencesSerializer.nullable,
            )
        }
    }

    /**
     * The map serializers for elements 10 and 15 are cast from the lazy array in the same
     * unchecked way as in childSerializers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UserLocalSettingsDataModel {
        // Kept in a local so every decode call below uses the same descriptor instance that was
        // passed to beginStructure.
        val descriptor = this.descriptor
        // beginStructure returns the composite decoder that all element reads go through. It must
        // be matched by the endStructure call after the loop.
        val output = decoder.beginStructure(descriptor)
        // Same lazy array as in childSerializers. Only entries 10 and 15 are used below.
        val array = UserLocalSettingsDataModel.`$childSerializers`

        // Every local starts as null, so a property that never appears in the input reaches the
        // constructor as null. Its mask bit stays 0, which separates "absent" from "explicitly
        // null".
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
        var experiments: Map<*, *>? = null
        var hasSeenPopupWarningSpeedControl: Boolean? = null
        var hasDisabledExperiments: Boolean? = null
        var hasEnabledMomentsInThePast: Boolean? = null
        var isIntroPackCompleted: Boolean? = null
        var featureCallouts: Map<*, *>? = null
        var androidVersionNumber: Int? = null
        var dailyPreferences: ElveLixDataModel? = null
        var hasShown7DayModal: Boolean? = null
        var showAbreviatedMinutesMeditated: Boolean? = null
        var isDebugLogsEnabled: Boolean? = null
        var statsPracticeFormat: String? = null
        var statsTotalFormat: String? = null
        var hasSkippedLongBoarding: Boolean? = null
        var galleVanProgress: GalleVanProgressDataModel? = null
        var backgroundAudio: LegacyBackgroundAudioSettings? = null
        var backgroundAudioPreferences: BackgroundAudioPreferencesLocalDataModel? = null
        var sleepGalleVanTagExpiryDate: String? = null
        var sessionPreferences: ExtendedTalvoVioDataModel? = null
        var sleepTalkPreferences: ZenleLorSettingsDataModel? = null
        var ixriDorMeditationPreferences: IxriDorSettingsDataModel? = null
        var ixriDorMeditation: IxriDorPlayerStateDataModel? = null
        var sleepTalk: ZenleLorPlayerStateDataModel? = null
        var isLegacyFitnessIntegration: Boolean? = null
        var unknownProperties: String? = null
        var myListPreferences: MyListPreferencesDataModel? = null
        var lastUnlockedICPart: String? = null
        var profileTrends: ProfileTrendsDataModel? = null
        var norvoNex: NorvoNexDataModel? = null
        var garraFen: GarraFenPreferencesDataModel? = null
        // One bit per decoded element: elements 0-31 in the first mask, 32-39 in the second
        var fieldsMask0 = 0
        // Only the low eight bits are used, 1 through 128, for elements 32 to 39.
        var fieldsMask1 = 0
        // Loop flag: it stays 1 until the decoder signals the end of the structure.
        var i = 1

        while (i != 0) {
            // Elements may arrive in any order and need not all arrive. Each branch passes the
            // local's current value as the previous value, which is null the first time an index
            // is seen.
            val index = output.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    i = 0
                    continue
                }
                0 -> {
                    lastTimerDuration = output.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), lastTimerDuration)
                    // The bit for element n in the first mask is 1 shl n. For element 0 that is 1,
                    // and for element 1 on the next branch it is 2.
                    fieldsMask0 = fieldsMask0 or 1
                }
                1 -> {
                    lastTimerInterval = output.decodeNullableSerializableElement(descriptor, 1, String.serializer(), lastTimerInterval)
                    fieldsMask0 = fieldsMask0 or 2
                }
                2 -> {
                    dailyDurationChangeTo20Count = output.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), dailyDurationChangeTo20Count)
                    fieldsMask0 = fieldsMask0 or 4
                }
                3 -> {
                    playbackSpeed = output.decodeNullableSerializableElement(descriptor, 3, String.serializer(), playbackSpeed)
                    fieldsMask0 = fieldsMask0 or 8
                }
                4 -> {
                    autoplay = output.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), autoplay)
                    fieldsMask0 = fieldsMask0 or 16
                }
                5 -> {
                    autoplayReflections = output.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), autoplayReflections)
                    fieldsMask0 = fieldsMask0 or 32
                }
                6 -> {
                    lastSessionAddDuration = output.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), lastSessionAddDuration)
                    fieldsMask0 = fieldsMask0 or 64
                }
                7 -> {
                    hasPresentedHome = output.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), hasPresentedHome)
                    fieldsMask0 = fieldsMask0 or 128
                }
                8 -> {
                    hasPresentedLevelOfExperience = output.decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), hasPresentedLevelOfExperience)
                    fieldsMask0 = fieldsMask0 or 256
                }
                9 -> {
                    firstMediaStarted = output.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), firstMediaStarted)
                    fieldsMask0 = fieldsMask0 or 512
                }
                10 -> {
                    // The experiments map is decoded with the serializer taken from entry 10 of
                    // the lazy array, not with a fixed built-in one.
                    experiments = output.decodeNullableSerializableElement(descriptor, 10, array[10].value as KSerializer<Map<*, *>>, experiments)
                    fieldsMask0 = fieldsMask0 or 1024
                }
                11 -> {
                    hasSeenPopupWarningSpeedControl = output.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), hasSeenPopupWarningSpeedControl)
                    fieldsMask0 = fieldsMask0 or 2048
                }
                12 -> {
                    hasDisabledExperiments = output.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), hasDisabledExperiments)
                    fieldsMask0 = fieldsMask0 or 4096
                }
                13 -> {
                    hasEnabledMomentsInThePast = output.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), hasEnabledMomentsInThePast)
                    fieldsMask0 = fieldsMask0 or 8192
                }
                14 -> {
                    isIntroPackCompleted = output.decodeNullableSerializableElement(descriptor, 14, Boolean.serializer(), isIntroPackCompleted)
                    fieldsMask0 = fieldsMask0 or 16384
                }
                15 -> {
                    // Same approach as experiments: entry 15 of the lazy array, cast to a map
                    // serializer. The bit is 1 shl 15 = 32768.
                    featureCallouts = output.decodeNullableSerializableElement(descriptor, 15, array[15].value as KSerializer<Map<*, *>>, featureCallouts)
                    fieldsMask0 = fieldsMask0 or 32768
                }
                16 -> {
                    androidVersionNumber = output.decodeNullableSerializableElement(descriptor, 16, Int.serializer(), androidVersionNumber)
                    fieldsMask0 = fieldsMask0 or 65536
                }
                17 -> {
                    dailyPreferences = output.decodeNullableSerializableElement(descriptor, 17, ElveLixDataModelSerializer, dailyPreferences)
                    // Element 17 gives 1 shl 17 = 131072, the same value each constant in these
                    // branches follows.
                    fieldsMask0 = fieldsMask0 or 131072
                }
                18 -> {
                    hasShown7DayModal = output.decodeNullableSerializableElement(descriptor, 18, Boolean.serializer(), hasShown7DayModal)
                    fieldsMask0 = fieldsMask0 or 262144
                }
                19 -> {
                    showAbreviatedMinutesMeditated = output.decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), showAbreviatedMinutesMeditated)
                    fieldsMask0 = fieldsMask0 or 524288
                }
                20 -> {
                    isDebugLogsEnabled = output.decodeNullableSerializableElement(descriptor, 20, Boolean.serializer(), isDebugLogsEnabled)
                    fieldsMask0 = fieldsMask0 or 1048576
                }
                21 -> {
                    statsPracticeFormat = output.decodeNullableSerializableElement(descriptor, 21, String.serializer(), statsPracticeFormat)
                    fieldsMask0 = fieldsMask0 or 2097152
                }
                22 -> {
                    statsTotalFormat = output.decodeNullableSerializableElement(descriptor, 22, String.serializer(), statsTotalFormat)
                    fieldsMask0 = fieldsMask0 or 4194304
                }
                23 -> {
                    hasSkippedLongBoarding = output.decodeNullableSerializableElement(descriptor, 23, Boolean.serializer(), hasSkippedLongBoarding)
                    fieldsMask0 = fieldsMask0 or 8388608
                }
                24 -> {
                    galleVanProgress = output.decodeNullableSerializableElement(descriptor, 24, GalleVanProgressSerializer, galleVanProgress)
                    fieldsMask0 = fieldsMask0 or 16777216
                }
                25 -> {
                    backgroundAudio = output.decodeNullableSerializableElement(descriptor, 25, LegacyBackgroundAudioSettingsSerializer, backgroundAudio)
                    fieldsMask0 = fieldsMask0 or 33554432
                }
                26 -> {
                    backgroundAudioPreferences = output.decodeNullableSerializableElement(descriptor, 26, BackgroundAudioPreferencesLocalDataModelSerializer, backgroundAudioPreferences)
                    fieldsMask0 = fieldsMask0 or 67108864
                }
                27 -> {
                    sleepGalleVanTagExpiryDate = output.decodeNullableSerializableElement(descriptor, 27, String.serializer(), sleepGalleVanTagExpiryDate)
                    // 1 shl 27 = 134217728. Each branch's constant has to match its index, or the
                    // constructor sees the wrong element as present.
                    fieldsMask0 = fieldsMask0 or 134217728
                }
                28 -> {
                    sessionPreferences = output.decodeNullableSerializableElement(descriptor, 28, ExtendedTalvoVioDataModelSerializer, sessionPreferences)
                    fieldsMask0 = fieldsMask0 or 268435456
                }
                29 -> {
                    sleepTalkPreferences = output.decodeNullableSerializableElement(descriptor, 29, ZenleLorSettingsSerializer, sleepTalkPreferences)
                    fieldsMask0 = fieldsMask0 or 536870912
                }
                30 -> {
                    ixriDorMeditationPreferences = output.decodeNullableSerializableElement(descriptor, 30, IxriDorSettingsDataModelSerializer, ixriDorMeditationPreferences)
                    fieldsMask0 = fieldsMask0 or 1073741824
                }
                31 -> {
                    ixriDorMeditation = output.decodeNullableSerializableElement(descriptor, 31, IxriDorPlayerStateSerializer, ixriDorMeditation)
                    // Element 31 takes the top bit. 1 shl 31 equals Integer.MIN_VALUE
                    // (0x80000000), so once this element is seen fieldsMask0 becomes negative. The
                    // mask is only used as a bit set, so the sign does not matter.
                    fieldsMask0 = Integer.MIN_VALUE or fieldsMask0
                }
                32 -> {
                    sleepTalk = output.decodeNullableSerializableElement(descriptor, 32, ZenleLorPlayerStateSerializer, sleepTalk)
                    // Elements 32 and up use the second mask, with bit (n - 32). Element 32 gets 1
                    // shl 0 = 1.
                    fieldsMask1 = fieldsMask1 or 1
                }
                33 -> {
                    isLegacyFitnessIntegration = output.decodeNullableSerializableElement(descriptor, 33, Boolean.serializer(), isLegacyFitnessIntegration)
                    fieldsMask1 = fieldsMask1 or 2
                }
                34 -> {
                    unknownProperties = output.decodeNullableSerializableElement(descriptor, 34, String.serializer(), unknownProperties)
                    fieldsMask1 = fieldsMask1 or 4
                }
                35 -> {
                    myListPreferences = output.decodeNullableSerializableElement(descriptor, 35, MyListPreferencesDataModelSerializer, myListPreferences)
                    fieldsMask1 = fieldsMask1 or 8
                }
                36 -> {
                    lastUnlockedICPart = output.decodeNullableSerializableElement(descriptor, 36, String.serializer(), lastUnlockedICPart)
                    fieldsMask1 = fieldsMask1 or 16
                }
                37 -> {
                    profileTrends = output.decodeNullableSerializableElement(descriptor, 37, ProfileTrendsDataModelSerializer, profileTrends)
                    fieldsMask1 = fieldsMask1 or 32
                }
                38 -> {
                    norvoNex = output.decodeNullableSerializableElement(descriptor, 38, NorvoNexDataModelSerializer, norvoNex)
                    fieldsMask1 = fieldsMask1 or 64
                }
                39 -> {
                    garraFen = output.decodeNullableSerializableElement(descriptor, 39, GarraFenPreferencesSerializer, garraFen)
                    // The last element, 39, gets 1 shl 7 = 128, the highest bit used in
                    // fieldsMask1.
                    fieldsMask1 = fieldsMask1 or 128
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Called only after the end signal, so the decoder has read the whole structure before the
        // model is built.
        output.endStructure(descriptor)

        // The two presence masks come first, then the 40 values in descriptor index order, then a
        // trailing null for the constructor's final parameter. Many neighbouring slots share a
        // type, such as the runs of Boolean?, so swapping two arguments would still compile but
        // would put each value into the other field.
        return UserLocalSettingsDataModel(
            fieldsMask0, fieldsMask1,
            lastTimerDuration, lastTimerInterval, dailyDurationChangeTo20Count, playbackSpeed,
            autoplay, autoplayReflections, lastSessionAddDuration,
            hasPresentedHome, hasPresentedLevelOfExperience, firstMediaStarted, experiments,
            hasSeenPopupWarningSpeedControl, hasDisabledExperiments, hasEnabledMomentsInThePast, isIntroPackCompleted,
            featureCallouts, androidVersionNumber, dailyPreferences,
            hasShown7DayModal, showAbreviatedMinutesMeditated, isDebugLogsEnabled,
            statsPracticeFormat, statsTotalFormat, hasSkippedLongBoarding, galleVanProgress,
            backgroundAudio, backgroundAudioPreferences, sleepGalleVanTagExpiryDate,
            sessionPreferences, sleepTalkPreferences, ixriDorMeditationPreferences,
            ixriDorMeditation, sleepTalk, isLegacyFitnessIntegration, unknownProperties,
            myListPreferences, lastUnlockedICPart, profileTrends, norvoNex, garraFen,
            null
        )
    }

    /**
     * Only opens and closes the structure. Which elements are written, and in what order, is
     * decided by the model's `write$Self$data`, which receives the composite encoder and this
     * descriptor.
     */
    override fun serialize(encoder: Encoder, value: UserLocalSettingsDataModel) {
        val descriptor = this.descriptor
        // The composite encoder from beginStructure must be the one handed to `write$Self$data`
        // and then closed by endStructure, in that order.
        val output = encoder.beginStructure(descriptor)
        UserLocalSettingsDataModel.`write$Self$data`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
