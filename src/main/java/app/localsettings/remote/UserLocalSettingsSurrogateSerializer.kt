/*
 * Converts UserLocalSettingsRemoteModelSurrogate to and from a structured encoding of 43 nullable
 * elements. The descriptor fixes each element's name and index. childSerializers lists the element
 * serializers in that same index order. deserialize reads elements in whatever order the input
 * gives them, keeps each value in a local, and records which indices it saw in two Int bit masks,
 * then passes the masks and all values to the surrogate's constructor. serialize writes the
 * elements in index order, skipping null ones unless the k(descriptor) check passes. Each field's
 * index must agree across the descriptor, childSerializers, the decode branches, the encode calls
 * and the constructor's argument order.
 */
package app.localsettings.remote

import app.codec2.Decoder
import app.codec2.Encoder
import app.network3.GalleVanProgressRemoteModelSerializer
import descriptors.SerialDescriptor
import helpers.ContextHelper
import org.quasania.android.remote.GalleVanProgressRemoteModel
import org.quasania.android.remote.localsettings.ElveLixRemoteModel
import org.quasania.android.remote.localsettings.ExtendedTalvoVioRemoteModel
import org.quasania.android.remote.localsettings.IxriDorPlayerStateRemoteModel
import org.quasania.android.remote.localsettings.IxriDorSettingsRemoteModel
import org.quasania.android.remote.localsettings.ZenleLorPlayerStateRemoteModel
import org.quasania.android.remote.localsettings.ZenleLorSettingsRemoteModel
import serialization.KSerializer
import serialization.UnknownFieldException
import serializers.BooleanSerializer
import serializers.FloatSerializer
import serialization.GeneratedSerializer
import serialization.IntSerializer
import serializers.PluginGeneratedSerialDescriptor
import serializers.StringSerializer

/**
 * A single shared instance handles every surrogate value and holds no mutable state between calls.
 * All per-call state lives in locals inside deserialize and serialize.
 */
object UserLocalSettingsSurrogateSerializer : GeneratedSerializer<UserLocalSettingsRemoteModelSurrogate> {
    /**
     * Built once, when the object is first initialized, and passed to every beginStructure,
     * decode, encode and endStructure call below. The count 43 given to the constructor must equal
     * the number of addElement calls, the length of the childSerializers array, and the highest
     * handled index plus one (42 + 1).
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.remote.localsettings.UserLocalSettingsRemoteModelSurrogate", this, 43).apply {
            // The position of each addElement call is that element's index everywhere else in this
            // file. Inserting a name in the middle shifts every later index and mask bit.
            // Appending one is simpler: it would become index 43, with seen1 bit 0x800. Every
            // element here passes the same flag, true.
            addElement("lastTimerDuration", true)
            addElement("lastTimerInterval", true)
            addElement("dailyDurationChangeTo20Count", true)
            addElement("playbackSpeed", true)
            addElement("autoplay", true)
            addElement("autoplayReflections", true)
            addElement("lastSessionAddDuration", true)
            addElement("hasPresentedHome", true)
            addElement("hasPresentedLevelOfExperience", true)
            addElement("firstMediaStarted", true)
            // Index 10 has no named serializer of its own. childSerializers, deserialize and
            // serialize all fetch it from
            // UserLocalSettingsRemoteModelSurrogate.lazySerializers[10], so that array slot must
            // stay aligned with this element.
            addElement("experiments", true)
            addElement("hasSeenPopupWarningSpeedControl", true)
            addElement("hasDisabledExperiments", true)
            addElement("hasEnabledMomentsInThePast", true)
            addElement("isIntroPackCompleted", true)
            addElement("backgroundAudioTrackIndex", true)
            addElement("backgroundAudioProgress", true)
            addElement("backgroundAudioEnabled", true)
            addElement("backgroundAudioVolume", true)
            addElement("backgroundAudioCategory", true)
            // Index 20 is the second element served from lazySerializers, at the matching slot 20.
            // Like index 10, it is decoded as a Map<String, List<String>>.
            addElement("featureCallouts", true)
            addElement("androidVersionNumber", true)
            addElement("dailyPreferences", true)
            addElement("hasShown7DayModal", true)
            addElement("showAbreviatedMinutesMeditated", true)
            addElement("isDebugLogsEnabled", true)
            addElement("statsPracticeFormat", true)
            addElement("statsTotalFormat", true)
            addElement("hasSkippedLongBoarding", true)
            addElement("galleVanProgress", true)
            addElement("backgroundAudio", true)
            // Index 31 is the last element that fits in the first mask, seen0. It uses the top bit
            // of that Int.
            addElement("backgroundAudioPreferences", true)
            // Index 32 is the first element tracked in the second mask, seen1, where it takes bit
            // 0x1.
            addElement("sleepGalleVanTagExpiryDate", true)
            addElement("sessionPreferences", true)
            addElement("sleepTalkPreferences", true)
            addElement("ixriDorMeditationPreferences", true)
            addElement("ixriDorMeditation", true)
            addElement("sleepTalk", true)
            addElement("isLegacyFitnessIntegration", true)
            addElement("myListPreferences", true)
            addElement("lastUnlockedICPart", true)
            addElement("norvoNex", true)
            // Index 42 is the last element. It maps to seen1 bit 0x400, so a fully populated input
            // gives seen1 = 0x7FF.
            addElement("garraFen", true)
        }

    /**
     * Returns one serializer per element, in descriptor index order, and builds a new array on
     * every call. Each entry is wrapped in ContextHelper.nullable, to match the nullable locals
     * and properties used below. Slots 10 and 20 read lazySerializers at the same indices that
     * deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ContextHelper.nullable(IntSerializer),
            ContextHelper.nullable(StringSerializer),
            ContextHelper.nullable(IntSerializer),
            ContextHelper.nullable(StringSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(IntSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(UserLocalSettingsRemoteModelSurrogate.lazySerializers[10].value),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(IntSerializer),
            ContextHelper.nullable(IntSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(FloatSerializer),
            ContextHelper.nullable(StringSerializer),
            ContextHelper.nullable(UserLocalSettingsRemoteModelSurrogate.lazySerializers[20].value),
            ContextHelper.nullable(IntSerializer),
            ContextHelper.nullable(ElveLixRemoteModelSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(StringSerializer),
            ContextHelper.nullable(StringSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(GalleVanProgressRemoteModelSerializer),
            ContextHelper.nullable(LegacyBackgroundAudioRemoteModelSerializer),
            ContextHelper.nullable(BackgroundAudioPreferencesSerializer),
            ContextHelper.nullable(StringSerializer),
            ContextHelper.nullable(ExtendedTalvoVioRemoteModelSerializer),
            ContextHelper.nullable(ZenleLorSettingsRemoteModelSerializer),
            ContextHelper.nullable(IxriDorSettingsRemoteModelSerializer),
            ContextHelper.nullable(IxriDorPlayerStateRemoteModelSerializer),
            ContextHelper.nullable(ZenleLorPlayerStateRemoteModelSerializer),
            ContextHelper.nullable(BooleanSerializer),
            ContextHelper.nullable(MyListPreferencesSerializer),
            ContextHelper.nullable(StringSerializer),
            ContextHelper.nullable(NorvoNexRemoteModelSerializer),
            ContextHelper.nullable(GarraFenPreferencesSerializer),
        )

    /**
     * Reads elements one at a time until the decoder signals the end of the structure. Each
     * element is dispatched by index to its own local. The two masks and the 43 values then go
     * positionally to the surrogate constructor. Any element the input lacks keeps its local at
     * null and its bit clear.
     */
    override fun deserialize(decoder: Decoder): UserLocalSettingsRemoteModelSurrogate {
        // Every element read goes through this composite reader. The reader is closed by the
        // endStructure call after the loop.
        val composite = decoder.beginStructure(descriptor)
        // Bit masks of the fields present in the input (0..31 and 32..42), so the
        // constructor can fill in defaults for the missing ones.
        var seen0 = 0
        // Holds bits for indices 32..42 only, at position index - 32. At most 11 bits can be set,
        // so its largest value is 0x7FF (2047).
        var seen1 = 0
        // All locals start as null. An element that never appears in the input is therefore handed
        // to the constructor as null, with its mask bit left at 0.
        var lastTimerDuration: Int? = null
        // Like playbackSpeed and the two stats formats, this is carried as raw text. This
        // serializer performs no parsing or conversion of it.
        var lastTimerInterval: String? = null
        var dailyDurationChangeTo20Count: Int? = null
        var playbackSpeed: String? = null
        var autoplay: Boolean? = null
        var autoplayReflections: Boolean? = null
        var lastSessionAddDuration: Int? = null
        var hasPresentedHome: Boolean? = null
        var hasPresentedLevelOfExperience: Boolean? = null
        var firstMediaStarted: Boolean? = null
        // This type and featureCallouts are the only two shaped as Map<String, List<String>>. They
        // are also the only two whose serializer comes from lazySerializers.
        var experiments: Map<String, List<String>>? = null
        var hasSeenPopupWarningSpeedControl: Boolean? = null
        var hasDisabledExperiments: Boolean? = null
        var hasEnabledMomentsInThePast: Boolean? = null
        var isIntroPackCompleted: Boolean? = null
        var backgroundAudioTrackIndex: Int? = null
        var backgroundAudioProgress: Int? = null
        var backgroundAudioEnabled: Boolean? = null
        // This is the only Float element. It is handled by FloatSerializer at index 18.
        var backgroundAudioVolume: Float? = null
        var backgroundAudioCategory: String? = null
        var featureCallouts: Map<String, List<String>>? = null
        var androidVersionNumber: Int? = null
        var dailyPreferences: ElveLixRemoteModel? = null
        var hasShown7DayModal: Boolean? = null
        var showAbreviatedMinutesMeditated: Boolean? = null
        var isDebugLogsEnabled: Boolean? = null
        var statsPracticeFormat: String? = null
        var statsTotalFormat: String? = null
        var hasSkippedLongBoarding: Boolean? = null
        var galleVanProgress: GalleVanProgressRemoteModel? = null
        var backgroundAudio: LegacyBackgroundAudioRemoteModel? = null
        var backgroundAudioPreferences: BackgroundAudioPreferencesRemoteModel? = null
        // Decoded and encoded as a plain String. No date parsing happens here, so its format is
        // whatever the input carried.
        var sleepGalleVanTagExpiryDate: String? = null
        var sessionPreferences: ExtendedTalvoVioRemoteModel? = null
        var sleepTalkPreferences: ZenleLorSettingsRemoteModel? = null
        var ixriDorMeditationPreferences: IxriDorSettingsRemoteModel? = null
        var ixriDorMeditation: IxriDorPlayerStateRemoteModel? = null
        var sleepTalk: ZenleLorPlayerStateRemoteModel? = null
        var isLegacyFitnessIntegration: Boolean? = null
        var myListPreferences: MyListPreferencesRemoteModel? = null
        var lastUnlockedICPart: String? = null
        var norvoNex: NorvoNexRemoteModel? = null
        var garraFen: GarraFenPreferencesRemoteModel? = null
        // Input order does not matter, because each element is dispatched by its reported index.
        // For example, input that yields index 5 and then index 0 fills autoplayReflections and
        // then lastTimerDuration, leaving seen0 = 0x21.
        while (true) {
            // The index is kept in a val so that the else branch can report it. Any value other
            // than -1 or 0..42 throws UnknownFieldException. That exits before endStructure and
            // before any surrogate is built.
            when (val index = composite.decodeElementIndex(descriptor)) {
                // -1 marks the end of the structure
                -1 -> break
                0 -> {
                    // Each branch has the same pattern: decode into the local, then set the bit.
                    // The local's current value is passed back in as the last argument. If the
                    // same index arrives twice, the later decode overwrites the local, and OR-ing
                    // the already-set bit leaves the mask unchanged.
                    lastTimerDuration = composite.decodeNullableSerializableElement(descriptor, 0, IntSerializer, lastTimerDuration)
                    // For indices 0..31 the bit is 1 shl index, so index 0 gives 0x1. The bit is
                    // set even when the decoded value is null. The mask therefore records "present
                    // but null", which the null local alone cannot show.
                    seen0 = seen0 or 0x1
                }

                1 -> {
                    lastTimerInterval = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, lastTimerInterval)
                    seen0 = seen0 or 0x2
                }

                2 -> {
                    dailyDurationChangeTo20Count = composite.decodeNullableSerializableElement(descriptor, 2, IntSerializer, dailyDurationChangeTo20Count)
                    seen0 = seen0 or 0x4
                }

                3 -> {
                    playbackSpeed = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, playbackSpeed)
                    seen0 = seen0 or 0x8
                }

                4 -> {
                    autoplay = composite.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, autoplay)
                    seen0 = seen0 or 0x10
                }

                5 -> {
                    autoplayReflections = composite.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, autoplayReflections)
                    seen0 = seen0 or 0x20
                }

                6 -> {
                    lastSessionAddDuration = composite.decodeNullableSerializableElement(descriptor, 6, IntSerializer, lastSessionAddDuration)
                    seen0 = seen0 or 0x40
                }

                7 -> {
                    hasPresentedHome = composite.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, hasPresentedHome)
                    seen0 = seen0 or 0x80
                }

                8 -> {
                    hasPresentedLevelOfExperience =
                        composite.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, hasPresentedLevelOfExperience)
                    seen0 = seen0 or 0x100
                }

                9 -> {
                    firstMediaStarted = composite.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, firstMediaStarted)
                    seen0 = seen0 or 0x200
                }

                10 -> {
                    // Because of type erasure, this cast only checks that the object is a
                    // KSerializer, not its type arguments. If lazySerializers[10] served some
                    // other type, the failure would show up later, when the decoded value is used.
                    experiments =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            UserLocalSettingsRemoteModelSurrogate.lazySerializers[10].value as KSerializer<Map<String, List<String>>>,
                            experiments,
                        )
                    // 0x400 is 1 shl 10, the bit that matches index 10.
                    seen0 = seen0 or 0x400
                }

                11 -> {
                    hasSeenPopupWarningSpeedControl =
                        composite.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, hasSeenPopupWarningSpeedControl)
                    seen0 = seen0 or 0x800
                }

                12 -> {
                    hasDisabledExperiments = composite.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, hasDisabledExperiments)
                    seen0 = seen0 or 0x1000
                }

                13 -> {
                    hasEnabledMomentsInThePast = composite.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, hasEnabledMomentsInThePast)
                    seen0 = seen0 or 0x2000
                }

                14 -> {
                    isIntroPackCompleted = composite.decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, isIntroPackCompleted)
                    seen0 = seen0 or 0x4000
                }

                15 -> {
                    backgroundAudioTrackIndex = composite.decodeNullableSerializableElement(descriptor, 15, IntSerializer, backgroundAudioTrackIndex)
                    seen0 = seen0 or 0x8000
                }

                16 -> {
                    backgroundAudioProgress = composite.decodeNullableSerializableElement(descriptor, 16, IntSerializer, backgroundAudioProgress)
                    seen0 = seen0 or 0x10000
                }

                17 -> {
                    backgroundAudioEnabled = composite.decodeNullableSerializableElement(descriptor, 17, BooleanSerializer, backgroundAudioEnabled)
                    seen0 = seen0 or 0x20000
                }

                18 -> {
                    backgroundAudioVolume = composite.decodeNullableSerializableElement(descriptor, 18, FloatSerializer, backgroundAudioVolume)
                    seen0 = seen0 or 0x40000
                }

                19 -> {
                    backgroundAudioCategory = composite.decodeNullableSerializableElement(descriptor, 19, StringSerializer, backgroundAudioCategory)
                    seen0 = seen0 or 0x80000
                }

                20 -> {
                    // This has the same unchecked cast as index 10, using slot 20 of
                    // lazySerializers.
                    featureCallouts =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            20,
                            UserLocalSettingsRemoteModelSurrogate.lazySerializers[20].value as KSerializer<Map<String, List<String>>>,
                            featureCallouts,
                        )
                    // 0x100000 is 1 shl 20.
                    seen0 = seen0 or 0x100000
                }

                21 -> {
                    androidVersionNumber = composite.decodeNullableSerializableElement(descriptor, 21, IntSerializer, androidVersionNumber)
                    seen0 = seen0 or 0x200000
                }

                22 -> {
                    // This is the first element decoded with a dedicated model serializer instead
                    // of a primitive or lazily fetched one. Indices 29..31, 33..37, 39, 41 and 42
                    // follow the same pattern.
                    dailyPreferences = composite.decodeNullableSerializableElement(descriptor, 22, ElveLixRemoteModelSerializer, dailyPreferences)
                    seen0 = seen0 or 0x400000
                }

                23 -> {
                    hasShown7DayModal = composite.decodeNullableSerializableElement(descriptor, 23, BooleanSerializer, hasShown7DayModal)
                    seen0 = seen0 or 0x800000
                }

                24 -> {
                    showAbreviatedMinutesMeditated =
                        composite.decodeNullableSerializableElement(descriptor, 24, BooleanSerializer, showAbreviatedMinutesMeditated)
                    seen0 = seen0 or 0x1000000
                }

                25 -> {
                    isDebugLogsEnabled = composite.decodeNullableSerializableElement(descriptor, 25, BooleanSerializer, isDebugLogsEnabled)
                    seen0 = seen0 or 0x2000000
                }

                26 -> {
                    statsPracticeFormat = composite.decodeNullableSerializableElement(descriptor, 26, StringSerializer, statsPracticeFormat)
                    seen0 = seen0 or 0x4000000
                }

                27 -> {
                    statsTotalFormat = composite.decodeNullableSerializableElement(descriptor, 27, StringSerializer, statsTotalFormat)
                    seen0 = seen0 or 0x8000000
                }

                28 -> {
                    hasSkippedLongBoarding = composite.decodeNullableSerializableElement(descriptor, 28, BooleanSerializer, hasSkippedLongBoarding)
                    seen0 = seen0 or 0x10000000
                }

                29 -> {
                    galleVanProgress =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            29,
                            GalleVanProgressRemoteModelSerializer,
                            galleVanProgress,
                        )
                    // 0x20000000 is 1 shl 29.
                    seen0 = seen0 or 0x20000000
                }

                30 -> {
                    backgroundAudio =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            30,
                            LegacyBackgroundAudioRemoteModelSerializer,
                            backgroundAudio,
                        )
                    seen0 = seen0 or 0x40000000
                }

                31 -> {
                    backgroundAudioPreferences =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            31,
                            BackgroundAudioPreferencesSerializer,
                            backgroundAudioPreferences,
                        )
                    // The literal 0x80000000 exceeds Int.MAX_VALUE, so Kotlin types it as a Long,
                    // and toInt() is needed to get an Int. The result is Int.MIN_VALUE, the sign
                    // bit. If all 32 low elements are present, seen0 ends as -1.
                    seen0 = seen0 or 0x80000000.toInt()
                }

                32 -> {
                    // From here the bits go into seen1 and restart at 0x1, using 1 shl (index -
                    // 32). For example, index 32 gives 0x1 and index 38 gives 0x40.
                    sleepGalleVanTagExpiryDate =
                        composite.decodeNullableSerializableElement(descriptor, 32, StringSerializer, sleepGalleVanTagExpiryDate)
                    seen1 = seen1 or 0x1
                }

                33 -> {
                    sessionPreferences =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            33,
                            ExtendedTalvoVioRemoteModelSerializer,
                            sessionPreferences,
                        )
                    seen1 = seen1 or 0x2
                }

                34 -> {
                    sleepTalkPreferences =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            34,
                            ZenleLorSettingsRemoteModelSerializer,
                            sleepTalkPreferences,
                        )
                    seen1 = seen1 or 0x4
                }

                35 -> {
                    ixriDorMeditationPreferences =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            35,
                            IxriDorSettingsRemoteModelSerializer,
                            ixriDorMeditationPreferences,
                        )
                    seen1 = seen1 or 0x8
                }

                36 -> {
                    ixriDorMeditation =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            36,
                            IxriDorPlayerStateRemoteModelSerializer,
                            ixriDorMeditation,
                        )
                    seen1 = seen1 or 0x10
                }

                37 -> {
                    sleepTalk =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            37,
                            ZenleLorPlayerStateRemoteModelSerializer,
                            sleepTalk,
                        )
                    seen1 = seen1 or 0x20
                }

                38 -> {
                    isLegacyFitnessIntegration = composite.decodeNullableSerializableElement(descriptor, 38, BooleanSerializer, isLegacyFitnessIntegration)
                    // 0x40 is 1 shl (38 - 32).
                    seen1 = seen1 or 0x40
                }

                39 -> {
                    myListPreferences =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            39,
                            MyListPreferencesSerializer,
                            myListPreferences,
                        )
                    seen1 = seen1 or 0x80
                }

                40 -> {
                    lastUnlockedICPart = composite.decodeNullableSerializableElement(descriptor, 40, StringSerializer, lastUnlockedICPart)
                    // 0x100 is 1 shl (40 - 32).
                    seen1 = seen1 or 0x100
                }

                41 -> {
                    norvoNex =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            41,
                            NorvoNexRemoteModelSerializer,
                            norvoNex,
                        )
                    seen1 = seen1 or 0x200
                }

                42 -> {
                    garraFen =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            42,
                            GarraFenPreferencesSerializer,
                            garraFen,
                        )
                    // 0x400 is 1 shl (42 - 32), the highest bit seen1 can carry here.
                    seen1 = seen1 or 0x400
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Reached only when the loop ends through the -1 branch. It closes the reader opened by
        // beginStructure with the same descriptor.
        composite.endStructure(descriptor)
        // The arguments are positional. The two masks come first, then all 43 values in descriptor
        // index order. Reordering an argument here without reordering the constructor's parameters
        // would silently swap values of the same type, such as two Booleans.
        return UserLocalSettingsRemoteModelSurrogate(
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
            backgroundAudioTrackIndex,
            backgroundAudioProgress,
            backgroundAudioEnabled,
            backgroundAudioVolume,
            backgroundAudioCategory,
            featureCallouts,
            androidVersionNumber,
            dailyPreferences,
            hasShown7DayModal,
            showAbreviatedMinutesMeditated,
            isDebugLogsEnabled,
            statsPracticeFormat,
            statsTotalFormat,
            hasSkippedLongBoarding,
            galleVanProgress,
            backgroundAudio,
            backgroundAudioPreferences,
            sleepGalleVanTagExpiryDate,
            sessionPreferences,
            sleepTalkPreferences,
            ixriDorMeditationPreferences,
            ixriDorMeditation,
            sleepTalk,
            isLegacyFitnessIntegration,
            myListPreferences,
            lastUnlockedICPart,
            norvoNex,
            garraFen,
        )
    }

    /**
     * Writes elements from the value's properties alone, and never consults the presence masks. A
     * value decoded from an explicit null therefore has a bit set but a null property. Re-encoding
     * it omits that element unless the k(descriptor) check passes, so decode followed by encode
     * can drop keys that were present.
     */
    override fun serialize(
        encoder: Encoder,
        value: UserLocalSettingsRemoteModelSurrogate,
    ) {
        // Every encode call below goes through this writer, which must be closed by the final
        // endStructure.
        val composite = encoder.beginStructure(descriptor)
        // k(descriptor) tells whether fields are written even when they hold their default
        if (composite.k(descriptor) || value.lastTimerDuration != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.lastTimerDuration)
        }
        if (composite.k(descriptor) || value.lastTimerInterval != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.lastTimerInterval)
        }
        if (composite.k(descriptor) || value.dailyDurationChangeTo20Count != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.dailyDurationChangeTo20Count)
        }
        if (composite.k(descriptor) || value.playbackSpeed != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.playbackSpeed)
        }
        if (composite.k(descriptor) || value.autoplay != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.autoplay)
        }
        if (composite.k(descriptor) || value.autoplayReflections != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.autoplayReflections)
        }
        if (composite.k(descriptor) || value.lastSessionAddDuration != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.lastSessionAddDuration)
        }
        if (composite.k(descriptor) || value.hasPresentedHome != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer, value.hasPresentedHome)
        }
        if (composite.k(descriptor) || value.hasPresentedLevelOfExperience != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, value.hasPresentedLevelOfExperience)
        }
        if (composite.k(descriptor) || value.firstMediaStarted != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.firstMediaStarted)
        }
        if (composite.k(descriptor) || value.experiments != null) {
            // The lazily fetched serializer is cast to KSerializer<Any?> so that it accepts the
            // map property. Because of erasure, this cast is unchecked, just as on the decode
            // side.
            composite.encodeNullableSerializableElement(
                descriptor,
                10,
                UserLocalSettingsRemoteModelSurrogate.lazySerializers[10].value as KSerializer<Any?>,
                value.experiments,
            )
        }
        if (composite.k(descriptor) || value.hasSeenPopupWarningSpeedControl != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, BooleanSerializer, value.hasSeenPopupWarningSpeedControl)
        }
        if (composite.k(descriptor) || value.hasDisabledExperiments != null) {
            composite.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer, value.hasDisabledExperiments)
        }
        if (composite.k(descriptor) || value.hasEnabledMomentsInThePast != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer, value.hasEnabledMomentsInThePast)
        }
        if (composite.k(descriptor) || value.isIntroPackCompleted != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, BooleanSerializer, value.isIntroPackCompleted)
        }
        if (composite.k(descriptor) || value.backgroundAudioTrackIndex != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, IntSerializer, value.backgroundAudioTrackIndex)
        }
        if (composite.k(descriptor) || value.backgroundAudioProgress != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, IntSerializer, value.backgroundAudioProgress)
        }
        if (composite.k(descriptor) || value.backgroundAudioEnabled != null) {
            composite.encodeNullableSerializableElement(descriptor, 17, BooleanSerializer, value.backgroundAudioEnabled)
        }
        if (composite.k(descriptor) || value.backgroundAudioVolume != null) {
            composite.encodeNullableSerializableElement(descriptor, 18, FloatSerializer, value.backgroundAudioVolume)
        }
        if (composite.k(descriptor) || value.backgroundAudioCategory != null) {
            composite.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.backgroundAudioCategory)
        }
        if (composite.k(descriptor) || value.featureCallouts != null) {
            // This repeats the index 10 approach, using lazySerializers slot 20 for
            // featureCallouts.
            composite.encodeNullableSerializableElement(
                descriptor,
                20,
                UserLocalSettingsRemoteModelSurrogate.lazySerializers[20].value as KSerializer<Any?>,
                value.featureCallouts,
            )
        }
        if (composite.k(descriptor) || value.androidVersionNumber != null) {
            composite.encodeNullableSerializableElement(descriptor, 21, IntSerializer, value.androidVersionNumber)
        }
        if (composite.k(descriptor) || value.dailyPreferences != null) {
            composite.encodeNullableSerializableElement(descriptor, 22, ElveLixRemoteModelSerializer, value.dailyPreferences)
        }
        if (composite.k(descriptor) || value.hasShown7DayModal != null) {
            composite.encodeNullableSerializableElement(descriptor, 23, BooleanSerializer, value.hasShown7DayModal)
        }
        if (composite.k(descriptor) || value.showAbreviatedMinutesMeditated != null) {
            composite.encodeNullableSerializableElement(descriptor, 24, BooleanSerializer, value.showAbreviatedMinutesMeditated)
        }
        if (composite.k(descriptor) || value.isDebugLogsEnabled != null) {
            composite.encodeNullableSerializableElement(descriptor, 25, BooleanSerializer, value.isDebugLogsEnabled)
        }
        if (composite.k(descriptor) || value.statsPracticeFormat != null) {
            composite.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.statsPracticeFormat)
        }
        if (composite.k(descriptor) || value.statsTotalFormat != null) {
            composite.encodeNullableSerializableElement(descriptor, 27, StringSerializer, value.statsTotalFormat)
        }
        if (composite.k(descriptor) || value.hasSkippedLongBoarding != null) {
            composite.encodeNullableSerializableElement(descriptor, 28, BooleanSerializer, value.hasSkippedLongBoarding)
        }
        if (composite.k(descriptor) || value.galleVanProgress != null) {
            composite.encodeNullableSerializableElement(descriptor, 29, GalleVanProgressRemoteModelSerializer, value.galleVanProgress)
        }
        if (composite.k(descriptor) || value.backgroundAudio != null) {
            composite.encodeNullableSerializableElement(descriptor, 30, LegacyBackgroundAudioRemoteModelSerializer, value.backgroundAudio)
        }
        if (composite.k(descriptor) || value.backgroundAudioPreferences != null) {
            // Index 31 is the last element kept in seen0 on the decode side. On the encode side
            // there is no split, and indices 32..42 follow with the same guard.
            composite.encodeNullableSerializableElement(descriptor, 31, BackgroundAudioPreferencesSerializer, value.backgroundAudioPreferences)
        }
        if (composite.k(descriptor) || value.sleepGalleVanTagExpiryDate != null) {
            // From this point on, indices match decode branches 32..42. Their values are written
            // in the same order those branches accept them.
            composite.encodeNullableSerializableElement(descriptor, 32, StringSerializer, value.sleepGalleVanTagExpiryDate)
        }
        if (composite.k(descriptor) || value.sessionPreferences != null) {
            composite.encodeNullableSerializableElement(descriptor, 33, ExtendedTalvoVioRemoteModelSerializer, value.sessionPreferences)
        }
        if (composite.k(descriptor) || value.sleepTalkPreferences != null) {
            composite.encodeNullableSerializableElement(descriptor, 34, ZenleLorSettingsRemoteModelSerializer, value.sleepTalkPreferences)
        }
        if (composite.k(descriptor) || value.ixriDorMeditationPreferences != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                35,
                IxriDorSettingsRemoteModelSerializer,
                value.ixriDorMeditationPreferences,
            )
        }
        if (composite.k(descriptor) || value.ixriDorMeditation != null) {
            composite.encodeNullableSerializableElement(descriptor, 36, IxriDorPlayerStateRemoteModelSerializer, value.ixriDorMeditation)
        }
        if (composite.k(descriptor) || value.sleepTalk != null) {
            composite.encodeNullableSerializableElement(descriptor, 37, ZenleLorPlayerStateRemoteModelSerializer, value.sleepTalk)
        }
        if (composite.k(descriptor) || value.isLegacyFitnessIntegration != null) {
            composite.encodeNullableSerializableElement(descriptor, 38, BooleanSerializer, value.isLegacyFitnessIntegration)
        }
        if (composite.k(descriptor) || value.myListPreferences != null) {
            composite.encodeNullableSerializableElement(descriptor, 39, MyListPreferencesSerializer, value.myListPreferences)
        }
        if (composite.k(descriptor) || value.lastUnlockedICPart != null) {
            composite.encodeNullableSerializableElement(descriptor, 40, StringSerializer, value.lastUnlockedICPart)
        }
        if (composite.k(descriptor) || value.norvoNex != null) {
            composite.encodeNullableSerializableElement(descriptor, 41, NorvoNexRemoteModelSerializer, value.norvoNex)
        }
        if (composite.k(descriptor) || value.garraFen != null) {
            // This is the last element written. Adding an element means adding an encode call here
            // as well as a descriptor entry, a childSerializers slot, a decode branch with its
            // mask bit, and a constructor argument.
            composite.encodeNullableSerializableElement(descriptor, 42, GarraFenPreferencesSerializer, value.garraFen)
        }
        // Called after all 43 guarded writes. It closes the writer opened at the start of
        // serialize.
        composite.endStructure(descriptor)
    }
}
