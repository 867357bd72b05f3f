/*
 * Converts UpdateLocalSettingsCacheEntity values to and from a sequence of indexed elements
 * through the codec2 Encoder and Decoder types. A single descriptor lists 40 named elements in a
 * fixed order, and each element is followed by a pushed number annotation. That order defines the
 * indices 0 to 39 that childSerializers, deserialize and serialize all hard-code, so the four must
 * be changed together. deserialize accepts elements in any order and subset, fills one local per
 * element, and records each index it saw in two bit masks that go to the entity's constructor.
 * serialize writes elements in index order, skipping null fields and, for the two maps, empty
 * ones, unless the encoder's k check on the descriptor passes.
 */
package app.cache.proto

import app.support.ContextHelper
import descriptors.SerialDescriptor
import app.codec2.CompositeDecoder
import app.codec2.CompositeEncoder
import app.codec2.Decoder
import app.codec2.Encoder
import internal.BooleanSerializer
import serialization.GeneratedSerializer
import serialization.IntSerializer
import internal.PluginGeneratedSerialDescriptor
import internal.StringSerializer
import serialization.KSerializer
import serialization.UnknownFieldException

/**
 * Singleton with no mutable state of its own; the descriptor is built once when the object
 * initializes, and every call after that reuses it.
 */
public object UpdateLocalSettingsCacheEntitySerializer : GeneratedSerializer<UpdateLocalSettingsCacheEntity> {
    /**
     * Reads UpdateLocalSettingsCacheEntity.serializers on every access rather than caching it.
     * Only entries 10 and 15 are used here, for the map elements experiments and featureCallouts,
     * and each entry is unwrapped through .value.
     */
    private val serializers
        get() = UpdateLocalSettingsCacheEntity.serializers

    /**
     * The 40 passed here is the element count and must equal the number of addElement calls below.
     * Each addElement call takes the next free index, so experiments gets index 10 because it is
     * the eleventh call. Inserting or reordering a call shifts every later index that deserialize
     * and serialize use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.UpdateLocalSettingsCacheEntity", this, 40).apply {
        // Each pushAnnotation call attaches to the element added just before it, so an addElement
        // call and its annotation must stay together and in this order. Every element is added
        // with true as its second argument.
        addElement("lastTimerDuration", true)
        // The first annotation argument is not the element index. lastTimerDuration has index 0
        // but 1 here, and garraFen ends with index 39 but 51, because the numbers 5, 8, 18 to 22,
        // 25, 32, 34 and 50 are never used.
        pushAnnotation(ProtoNumberAnnotation2(1, 9))
        addElement("lastTimerInterval", true)
        // The first two elements use ProtoNumberAnnotation2 with a second argument of 9, while
        // every later element uses ProtoNumberAnnotation with 12. Keep each line's class and
        // arguments unchanged when moving or copying lines.
        pushAnnotation(ProtoNumberAnnotation2(2, 9))
        addElement("dailyDurationChangeTo20Count", true); pushAnnotation(ProtoNumberAnnotation(3, 12))
        addElement("playbackSpeed", true); pushAnnotation(ProtoNumberAnnotation(4, 12))
        addElement("autoplay", true); pushAnnotation(ProtoNumberAnnotation(6, 12))
        addElement("autoplayReflections", true); pushAnnotation(ProtoNumberAnnotation(7, 12))
        addElement("lastSessionAddDuration", true); pushAnnotation(ProtoNumberAnnotation(9, 12))
        addElement("hasPresentedHome", true); pushAnnotation(ProtoNumberAnnotation(10, 12))
        addElement("hasPresentedLevelOfExperience", true); pushAnnotation(ProtoNumberAnnotation(11, 12))
        addElement("firstMediaStarted", true); pushAnnotation(ProtoNumberAnnotation(12, 12))
        // experiments takes index 10 and is one of only two elements whose child serializer comes
        // from the entity's serializers list without a nullable wrapper.
        addElement("experiments", true); pushAnnotation(ProtoNumberAnnotation(13, 12))
        addElement("hasSeenPopupWarningSpeedControl", true); pushAnnotation(ProtoNumberAnnotation(14, 12))
        addElement("hasDisabledExperiments", true); pushAnnotation(ProtoNumberAnnotation(15, 12))
        addElement("hasEnabledMomentsInThePast", true); pushAnnotation(ProtoNumberAnnotation(16, 12))
        addElement("isIntroPackCompleted", true); pushAnnotation(ProtoNumberAnnotation(17, 12))
        // featureCallouts takes index 15 and is the other map element, paired with serializers[15]
        // in all three methods.
        addElement("featureCallouts", true); pushAnnotation(ProtoNumberAnnotation(23, 12))
        addElement("androidVersionNumber", true); pushAnnotation(ProtoNumberAnnotation(24, 12))
        addElement("dailyPreferences", true); pushAnnotation(ProtoNumberAnnotation(26, 12))
        addElement("hasShown7DayModal", true); pushAnnotation(ProtoNumberAnnotation(27, 12))
        addElement("showAbreviatedMinutesMeditated", true); pushAnnotation(ProtoNumberAnnotation(28, 12))
        addElement("isDebugLogsEnabled", true); pushAnnotation(ProtoNumberAnnotation(29, 12))
        addElement("statsPracticeFormat", true); pushAnnotation(ProtoNumberAnnotation(30, 12))
        addElement("statsTotalFormat", true); pushAnnotation(ProtoNumberAnnotation(31, 12))
        // unknownProperties takes index 23 and is read and written as a single String, in the same
        // way as statsPracticeFormat and statsTotalFormat.
        addElement("unknownProperties", true); pushAnnotation(ProtoNumberAnnotation(33, 12))
        addElement("galleVanProgress", true); pushAnnotation(ProtoNumberAnnotation(35, 12))
        addElement("isLongBoardingSkipped", true); pushAnnotation(ProtoNumberAnnotation(36, 12))
        addElement("legacyBackgroundAudioProgressCacheEntity", true); pushAnnotation(ProtoNumberAnnotation(37, 12))
        addElement("sleepGalleVanTagExpiryDate", true); pushAnnotation(ProtoNumberAnnotation(38, 12))
        addElement("extendedTalvoVio", true); pushAnnotation(ProtoNumberAnnotation(39, 12))
        addElement("zenleLorSettingsCacheEntity", true); pushAnnotation(ProtoNumberAnnotation(40, 12))
        addElement("ixriDorSettingsCacheEntity", true); pushAnnotation(ProtoNumberAnnotation(41, 12))
        addElement("ixriDorPlayerStateCacheEntity", true); pushAnnotation(ProtoNumberAnnotation(42, 12))
        addElement("zenleLorPlayerStateCacheEntity", true); pushAnnotation(ProtoNumberAnnotation(43, 12))
        addElement("isLegacyFitnessIntegration", true); pushAnnotation(ProtoNumberAnnotation(44, 12))
        addElement("myListPreferencesCacheEntity", true); pushAnnotation(ProtoNumberAnnotation(45, 12))
        addElement("lastUnlockedIcPart", true); pushAnnotation(ProtoNumberAnnotation(46, 12))
        addElement("profileTrends", true); pushAnnotation(ProtoNumberAnnotation(47, 12))
        addElement("backgroundAudioPreferencesCacheEntity", true); pushAnnotation(ProtoNumberAnnotation(48, 12))
        addElement("norvoNex", true); pushAnnotation(ProtoNumberAnnotation(49, 12))
        // This is the last element, with index 39 and annotation number 51. A new element appended
        // after it would get index 40. The count passed to the descriptor would then have to rise
        // to 41, and deserialize would need a branch that sets bit 8 of bitMask2.
        addElement("garraFen", true); pushAnnotation(ProtoNumberAnnotation(51, 12))
    }

    /**
     * Returns one serializer per element in descriptor index order, so array position n must hold
     * the serializer that deserialize and serialize use for index n. For example, position 17
     * holds ElveLixSerializer, the one index 17 uses for dailyPreferences. Every entry except
     * positions 10 and 15 is wrapped by ContextHelper.nullable. This matches deserialize, which
     * reads only those two with decodeSerializableElement and all others with
     * decodeNullableSerializableElement. A new array is built on each call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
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
        serializers[10].value,
        ContextHelper.nullable(BooleanSerializer),
        ContextHelper.nullable(BooleanSerializer),
        ContextHelper.nullable(BooleanSerializer),
        ContextHelper.nullable(BooleanSerializer),
        serializers[15].value,
        ContextHelper.nullable(IntSerializer),
        ContextHelper.nullable(ElveLixSerializer),
        ContextHelper.nullable(BooleanSerializer),
        ContextHelper.nullable(BooleanSerializer),
        ContextHelper.nullable(BooleanSerializer),
        ContextHelper.nullable(StringSerializer),
        ContextHelper.nullable(StringSerializer),
        ContextHelper.nullable(StringSerializer),
        ContextHelper.nullable(GalleVanProgressCacheSerializer),
        ContextHelper.nullable(BooleanSerializer),
        ContextHelper.nullable(LegacyBackgroundAudioProgressSerializer),
        ContextHelper.nullable(StringSerializer),
        ContextHelper.nullable(ExtendedTalvoVioCacheEntitySerializer),
        ContextHelper.nullable(ZenleLorSettingsCacheEntitySerializer),
        ContextHelper.nullable(IxriDorSettingsSerializer),
        ContextHelper.nullable(IxriDorPlayerStateCacheEntitySerializer),
        ContextHelper.nullable(ZenleLorPlayerStateCacheEntitySerializer),
        ContextHelper.nullable(BooleanSerializer),
        ContextHelper.nullable(MyListPreferencesCacheEntitySerializer),
        ContextHelper.nullable(IntSerializer),
        ContextHelper.nullable(ProfileTrendsCacheEntitySerializer),
        ContextHelper.nullable(BackgroundAudioPreferencesCacheEntitySerializer),
        ContextHelper.nullable(NorvoNexCacheEntitySerializer),
        ContextHelper.nullable(GarraFenPreferencesCacheEntitySerializer),
    )

    /**
     * Builds the entity from whatever elements the decoder reports, in any order. An element that
     * is never reported keeps its null starting value, and its bit in the masks stays 0.
     */
    override fun deserialize(decoder: Decoder): UpdateLocalSettingsCacheEntity {
        // beginStructure opens the reading scope that endStructure closes after the loop. Every
        // element read goes through compositeDecoder, not through decoder.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element read: indices 0-31 in bitMask1, 32-39 in bitMask2
        var bitMask1 = 0
        // Worked example: if the input holds only indices 0, 3 and 35, bitMask1 ends as 1 + 8 = 9,
        // and bitMask2 ends as 1 shl 3 = 8.
        var bitMask2 = 0
        // Every local starts as null, including the two maps. The constructor receives that null
        // for any element that is absent from the input.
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
        // This map local is nullable even though index 10 is read with the non-nullable decode
        // call. It stays null only when the element never appears.
        var experiments: Map<String, Boolean>? = null
        var hasSeenPopupWarningSpeedControl: Boolean? = null
        var hasDisabledExperiments: Boolean? = null
        var hasEnabledMomentsInThePast: Boolean? = null
        var isIntroPackCompleted: Boolean? = null
        var featureCallouts: Map<String, Boolean>? = null
        var androidVersionNumber: Int? = null
        var dailyPreferences: ElveLixCacheEntity? = null
        var hasShown7DayModal: Boolean? = null
        var showAbreviatedMinutesMeditated: Boolean? = null
        var isDebugLogsEnabled: Boolean? = null
        var statsPracticeFormat: String? = null
        var statsTotalFormat: String? = null
        var unknownProperties: String? = null
        var galleVanProgress: GalleVanProgressCacheEntity? = null
        var isLongBoardingSkipped: Boolean? = null
        var legacyBackgroundAudioProgressCacheEntity: LegacyBackgroundAudioProgressLocalCacheEntity? = null
        var sleepGalleVanTagExpiryDate: String? = null
        var extendedTalvoVio: ExtendedTalvoVioCacheEntity? = null
        var zenleLorSettingsCacheEntity: ZenleLorSettingsCacheEntity? = null
        var ixriDorSettingsCacheEntity: IxriDorSettingsCacheEntity? = null
        var ixriDorPlayerStateCacheEntity: IxriDorPlayerStateCacheEntity? = null
        var zenleLorPlayerStateCacheEntity: ZenleLorPlayerStateCacheEntity? = null
        var isLegacyFitnessIntegration: Boolean? = null
        var myListPreferencesCacheEntity: MyListPreferencesCacheEntity? = null
        var lastUnlockedIcPart: Int? = null
        var profileTrends: ProfileTrendsCacheEntity? = null
        var backgroundAudioPreferencesCacheEntity: BackgroundAudioPreferencesCacheEntity? = null
        var norvoNex: NorvoNexCacheEntity? = null
        var garraFen: GarraFenPreferencesCacheEntity? = null

        // The loop has no iteration cap; it runs until decodeElementIndex returns -1, so the
        // decoder alone decides when the input ends.
        var shouldContinue = true

        while (shouldContinue) {
            // Each reported index selects exactly one branch. Any value other than -1 and 0 to 39
            // throws UnknownFieldException carrying that index, so endStructure is not reached in
            // that case.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> shouldContinue = false
                0 -> {
                    // The current value is passed in as the previous-value argument. If index 0
                    // appears twice, the second decode receives the first result, and its own
                    // result replaces the local. The bit is set either way and simply stays 1.
                    lastTimerDuration = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, lastTimerDuration) as Int?
                    bitMask1 = bitMask1 or (1 shl 0)
                }
                1 -> {
                    // The cast only narrows the decoder's return type to match StringSerializer.
                    // Changing the serializer for an element also means changing its cast, its
                    // local's type, and its entry in childSerializers.
                    lastTimerInterval = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, lastTimerInterval) as String?
                    bitMask1 = bitMask1 or (1 shl 1)
                }
                2 -> {
                    // Int elements such as this one take IntSerializer in this branch, in
                    // childSerializers position 2 and in serialize, and all three places must
                    // agree.
                    dailyDurationChangeTo20Count = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, dailyDurationChangeTo20Count) as Int?
                    bitMask1 = bitMask1 or (1 shl 2)
                }
                3 -> {
                    playbackSpeed = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, playbackSpeed) as String?
                    bitMask1 = bitMask1 or (1 shl 3)
                }
                4 -> {
                    autoplay = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, autoplay) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 4)
                }
                5 -> {
                    autoplayReflections = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, autoplayReflections) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 5)
                }
                6 -> {
                    lastSessionAddDuration = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, IntSerializer, lastSessionAddDuration) as Int?
                    bitMask1 = bitMask1 or (1 shl 6)
                }
                7 -> {
                    hasPresentedHome = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, hasPresentedHome) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 7)
                }
                8 -> {
                    hasPresentedLevelOfExperience = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, hasPresentedLevelOfExperience) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 8)
                }
                9 -> {
                    firstMediaStarted = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, firstMediaStarted) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 9)
                }
                10 -> {
                    // Unlike the neighbouring branches, this one calls decodeSerializableElement
                    // with serializers[10].value. That is the same entry childSerializers lists at
                    // position 10.
                    experiments = compositeDecoder.decodeSerializableElement(descriptor, 10, serializers[10].value, experiments) as Map<String, Boolean>?
                    bitMask1 = bitMask1 or (1 shl 10)
                }
                11 -> {
                    hasSeenPopupWarningSpeedControl = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, hasSeenPopupWarningSpeedControl) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 11)
                }
                12 -> {
                    hasDisabledExperiments = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, hasDisabledExperiments) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 12)
                }
                13 -> {
                    hasEnabledMomentsInThePast = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, hasEnabledMomentsInThePast) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 13)
                }
                14 -> {
                    isIntroPackCompleted = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, isIntroPackCompleted) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 14)
                }
                15 -> {
                    // This mirrors index 10: a non-nullable decode using serializers[15].value. It
                    // sets bit 15, so reading both maps alone would give bitMask1 = 1024 + 32768 =
                    // 33792.
                    featureCallouts = compositeDecoder.decodeSerializableElement(descriptor, 15, serializers[15].value, featureCallouts) as Map<String, Boolean>?
                    bitMask1 = bitMask1 or (1 shl 15)
                }
                16 -> {
                    androidVersionNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, IntSerializer, androidVersionNumber) as Int?
                    bitMask1 = bitMask1 or (1 shl 16)
                }
                17 -> {
                    // The element name dailyPreferences and the serializer name ElveLixSerializer
                    // differ. When tracing this element across the methods, follow index 17 rather
                    // than the names.
                    dailyPreferences = compositeDecoder.decodeNullableSerializableElement(descriptor, 17, ElveLixSerializer, dailyPreferences) as ElveLixCacheEntity?
                    bitMask1 = bitMask1 or (1 shl 17)
                }
                18 -> {
                    hasShown7DayModal = compositeDecoder.decodeNullableSerializableElement(descriptor, 18, BooleanSerializer, hasShown7DayModal) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 18)
                }

                19 -> {
                    showAbreviatedMinutesMeditated = compositeDecoder.decodeNullableSerializableElement(descriptor, 19, BooleanSerializer, showAbreviatedMinutesMeditated) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 19)
                }
                20 -> {
                    isDebugLogsEnabled = compositeDecoder.decodeNullableSerializableElement(descriptor, 20, BooleanSerializer, isDebugLogsEnabled) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 20)
                }
                21 -> {
                    statsPracticeFormat = compositeDecoder.decodeNullableSerializableElement(descriptor, 21, StringSerializer, statsPracticeFormat) as String?
                    bitMask1 = bitMask1 or (1 shl 21)
                }
                22 -> {
                    statsTotalFormat = compositeDecoder.decodeNullableSerializableElement(descriptor, 22, StringSerializer, statsTotalFormat) as String?
                    bitMask1 = bitMask1 or (1 shl 22)
                }
                23 -> {
                    unknownProperties = compositeDecoder.decodeNullableSerializableElement(descriptor, 23, StringSerializer, unknownProperties) as String?
                    bitMask1 = bitMask1 or (1 shl 23)
                }

                24 -> {
                    // Nested entity elements are read by their own serializer object, which reads
                    // the whole sub-structure before control returns to this loop for the next
                    // index.
                    galleVanProgress = compositeDecoder.decodeNullableSerializableElement(descriptor, 24, GalleVanProgressCacheSerializer, galleVanProgress) as GalleVanProgressCacheEntity?
                    bitMask1 = bitMask1 or (1 shl 24)
                }
                25 -> {
                    isLongBoardingSkipped = compositeDecoder.decodeNullableSerializableElement(descriptor, 25, BooleanSerializer, isLongBoardingSkipped) as Boolean?
                    bitMask1 = bitMask1 or (1 shl 25)
                }
                26 -> {
                    // The cast target is LegacyBackgroundAudioProgressLocalCacheEntity. The
                    // serializer used here, and at position 26 of childSerializers, must produce
                    // that type or the cast throws.
                    legacyBackgroundAudioProgressCacheEntity = compositeDecoder.decodeNullableSerializableElement(descriptor, 26, LegacyBackgroundAudioProgressSerializer, legacyBackgroundAudioProgressCacheEntity) as LegacyBackgroundAudioProgressLocalCacheEntity?
                    bitMask1 = bitMask1 or (1 shl 26)
                }

                27 -> {
                    sleepGalleVanTagExpiryDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 27, StringSerializer, sleepGalleVanTagExpiryDate) as String?
                    bitMask1 = bitMask1 or (1 shl 27)
                }
                28 -> {
                    extendedTalvoVio = compositeDecoder.decodeNullableSerializableElement(descriptor, 28, ExtendedTalvoVioCacheEntitySerializer, extendedTalvoVio) as ExtendedTalvoVioCacheEntity?
                    bitMask1 = bitMask1 or (1 shl 28)
                }
                29 -> {
                    zenleLorSettingsCacheEntity = compositeDecoder.decodeNullableSerializableElement(descriptor, 29, ZenleLorSettingsCacheEntitySerializer, zenleLorSettingsCacheEntity) as ZenleLorSettingsCacheEntity?
                    bitMask1 = bitMask1 or (1 shl 29)
                }
                30 -> {
                    ixriDorSettingsCacheEntity = compositeDecoder.decodeNullableSerializableElement(descriptor, 30, IxriDorSettingsSerializer, ixriDorSettingsCacheEntity) as IxriDorSettingsCacheEntity?
                    bitMask1 = bitMask1 or (1 shl 30)
                }
                31 -> {
                    // 1 shl 31 is the sign bit of an Int, so seeing index 31 makes bitMask1
                    // negative. If every index from 0 to 31 is seen, bitMask1 equals -1, not a
                    // large positive number.
                    ixriDorPlayerStateCacheEntity = compositeDecoder.decodeNullableSerializableElement(descriptor, 31, IxriDorPlayerStateCacheEntitySerializer, ixriDorPlayerStateCacheEntity) as IxriDorPlayerStateCacheEntity?
                    bitMask1 = bitMask1 or (1 shl 31)
                }
                32 -> {
                    // From this branch on, the bit number is the index minus 32: index 32 sets bit
                    // 0 of bitMask2 and index 39 sets bit 7. As a result, bitMask2 never exceeds
                    // 255.
                    zenleLorPlayerStateCacheEntity = compositeDecoder.decodeNullableSerializableElement(descriptor, 32, ZenleLorPlayerStateCacheEntitySerializer, zenleLorPlayerStateCacheEntity) as ZenleLorPlayerStateCacheEntity?
                    bitMask2 = bitMask2 or (1 shl 0)
                }
                33 -> {
                    isLegacyFitnessIntegration = compositeDecoder.decodeNullableSerializableElement(descriptor, 33, BooleanSerializer, isLegacyFitnessIntegration) as Boolean?
                    bitMask2 = bitMask2 or (1 shl 1)
                }
                34 -> {
                    myListPreferencesCacheEntity = compositeDecoder.decodeNullableSerializableElement(descriptor, 34, MyListPreferencesCacheEntitySerializer, myListPreferencesCacheEntity) as MyListPreferencesCacheEntity?
                    bitMask2 = bitMask2 or (1 shl 2)
                }
                35 -> {
                    // Index 35 sets bit 3 of bitMask2, giving the 8 in the worked example near the
                    // top of this method.
                    lastUnlockedIcPart = compositeDecoder.decodeNullableSerializableElement(descriptor, 35, IntSerializer, lastUnlockedIcPart) as Int?
                    bitMask2 = bitMask2 or (1 shl 3)
                }
                36 -> {
                    profileTrends = compositeDecoder.decodeNullableSerializableElement(descriptor, 36, ProfileTrendsCacheEntitySerializer, profileTrends) as ProfileTrendsCacheEntity?
                    bitMask2 = bitMask2 or (1 shl 4)
                }
                37 -> {
                    backgroundAudioPreferencesCacheEntity = compositeDecoder.decodeNullableSerializableElement(descriptor, 37, BackgroundAudioPreferencesCacheEntitySerializer, backgroundAudioPreferencesCacheEntity) as BackgroundAudioPreferencesCacheEntity?
                    bitMask2 = bitMask2 or (1 shl 5)
                }
                38 -> {
                    norvoNex = compositeDecoder.decodeNullableSerializableElement(descriptor, 38, NorvoNexCacheEntitySerializer, norvoNex) as NorvoNexCacheEntity?
                    bitMask2 = bitMask2 or (1 shl 6)
                }

                39 -> {
                    // Last valid index. A new element 40 would need its own branch here, setting
                    // bit 8 of bitMask2.
                    garraFen = compositeDecoder.decodeNullableSerializableElement(descriptor, 39, GarraFenPreferencesCacheEntitySerializer, garraFen) as GarraFenPreferencesCacheEntity?
                    bitMask2 = bitMask2 or (1 shl 7)
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the scope opened by beginStructure. It runs only after -1 ends the loop, and
        // before the entity is built.
        compositeDecoder.endStructure(descriptor)

        // Both masks go to the constructor as seen1 and seen2, alongside every field. A field read
        // back as an explicit null and a field never present in the input both arrive as null
        // here; only their bit tells them apart.
        return UpdateLocalSettingsCacheEntity(
            seen1 = bitMask1,
            seen2 = bitMask2,
            lastTimerDuration = lastTimerDuration,
            lastTimerInterval = lastTimerInterval,
            dailyDurationChangeTo20Count = dailyDurationChangeTo20Count,
            playbackSpeed = playbackSpeed,
            autoplay = autoplay,
            autoplayReflections = autoplayReflections,
            lastSessionAddDuration = lastSessionAddDuration,
            hasPresentedHome = hasPresentedHome,
            hasPresentedLevelOfExperience = hasPresentedLevelOfExperience,
            firstMediaStarted = firstMediaStarted,
            experiments = experiments,
            hasSeenPopupWarningSpeedControl = hasSeenPopupWarningSpeedControl,
            hasDisabledExperiments = hasDisabledExperiments,
            hasEnabledMomentsInThePast = hasEnabledMomentsInThePast,
            isIntroPackCompleted = isIntroPackCompleted,
            featureCallouts = featureCallouts,
            androidVersionNumber = androidVersionNumber,
            dailyPreferences = dailyPreferences,
            hasShown7DayModal = hasShown7DayModal,
            showAbreviatedMinutesMeditated = showAbreviatedMinutesMeditated,
            isDebugLogsEnabled = isDebugLogsEnabled,
            statsPracticeFormat = statsPracticeFormat,
            statsTotalFormat = statsTotalFormat,
            unknownProperties = unknownProperties,
            galleVanProgress = galleVanProgress,
            isLongBoardingSkipped = isLongBoardingSkipped,
            legacyBackgroundAudioProgressCacheEntity = legacyBackgroundAudioProgressCacheEntity,
            sleepGalleVanTagExpiryDate = sleepGalleVanTagExpiryDate,
            extendedTalvoVio = extendedTalvoVio,
            zenleLorSettingsCacheEntity = zenleLorSettingsCacheEntity,
            ixriDorSettingsCacheEntity = ixriDorSettingsCacheEntity,
            ixriDorPlayerStateCacheEntity = ixriDorPlayerStateCacheEntity,
            zenleLorPlayerStateCacheEntity = zenleLorPlayerStateCacheEntity,
            isLegacyFitnessIntegration = isLegacyFitnessIntegration,
            myListPreferencesCacheEntity = myListPreferencesCacheEntity,
            lastUnlockedIcPart = lastUnlockedIcPart,
            profileTrends = profileTrends,
            backgroundAudioPreferencesCacheEntity = backgroundAudioPreferencesCacheEntity,
            norvoNex = norvoNex,
            garraFen = garraFen,
        )
    }

    /**
     * Writes elements strictly in index order from 0 to 39, each at most once, between
     * beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: UpdateLocalSettingsCacheEntity) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // An element is written when compositeEncoder.k(descriptor) returns true or the field is
        // non-null. k is called again for every element. Because || short-circuits, the null test
        // runs only when k returns false.
        if (compositeEncoder.k(descriptor) ||
            value.lastTimerDuration != null
        ) {
            // Only reached through the k condition when lastTimerDuration is null, so the nullable
            // encode call can receive a null value here.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.lastTimerDuration)
        }
        if (compositeEncoder.k(descriptor) ||
            value.lastTimerInterval != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.lastTimerInterval)
        }
        if (compositeEncoder.k(descriptor) ||
            value.dailyDurationChangeTo20Count != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.dailyDurationChangeTo20Count)
        }
        if (compositeEncoder.k(descriptor) ||
            value.playbackSpeed != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.playbackSpeed)
        }
        if (compositeEncoder.k(descriptor) ||
            value.autoplay != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.autoplay)
        }
        if (compositeEncoder.k(descriptor) ||
            value.autoplayReflections != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.autoplayReflections)
        }
        if (compositeEncoder.k(descriptor) ||
            value.lastSessionAddDuration != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.lastSessionAddDuration)
        }
        if (compositeEncoder.k(descriptor) ||
            value.hasPresentedHome != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer, value.hasPresentedHome)
        }
        if (compositeEncoder.k(descriptor) ||
            value.hasPresentedLevelOfExperience != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, value.hasPresentedLevelOfExperience)
        }
        if (compositeEncoder.k(descriptor) ||
            value.firstMediaStarted != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.firstMediaStarted)
        }
        if (compositeEncoder.k(descriptor) ||
            value.experiments != emptyMap<Any?, Any?>()
        ) {
            // Uses the non-nullable encode call with serializers[10].value, the same entry that
            // deserialize reads index 10 with.
            compositeEncoder.encodeSerializableElement(descriptor, 10, serializers[10].value, value.experiments)
        }
        if (compositeEncoder.k(descriptor) ||
            value.hasSeenPopupWarningSpeedControl != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, BooleanSerializer, value.hasSeenPopupWarningSpeedControl)
        }
        if (compositeEncoder.k(descriptor) ||
            value.hasDisabledExperiments != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer, value.hasDisabledExperiments)
        }
        if (compositeEncoder.k(descriptor) ||
            value.hasEnabledMomentsInThePast != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer, value.hasEnabledMomentsInThePast)
        }
        if (compositeEncoder.k(descriptor) ||
            value.isIntroPackCompleted != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, BooleanSerializer, value.isIntroPackCompleted)
        }
        if (compositeEncoder.k(descriptor) ||
            value.featureCallouts != emptyMap<Any?, Any?>()
        ) {
            // Written with serializers[15].value, matching position 15 in childSerializers and the
            // decode branch for index 15.
            compositeEncoder.encodeSerializableElement(descriptor, 15, serializers[15].value, value.featureCallouts)
        }
        if (compositeEncoder.k(descriptor) ||
            value.androidVersionNumber != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, IntSerializer, value.androidVersionNumber)
        }
        if (compositeEncoder.k(descriptor) ||
            value.dailyPreferences != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 17, ElveLixSerializer, value.dailyPreferences)
        }
        if (compositeEncoder.k(descriptor) ||
            value.hasShown7DayModal != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 18, BooleanSerializer, value.hasShown7DayModal)
        }
        if (compositeEncoder.k(descriptor) ||
            value.showAbreviatedMinutesMeditated != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 19, BooleanSerializer, value.showAbreviatedMinutesMeditated)
        }
        if (compositeEncoder.k(descriptor) ||
            value.isDebugLogsEnabled != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 20, BooleanSerializer, value.isDebugLogsEnabled)
        }
        if (compositeEncoder.k(descriptor) ||
            value.statsPracticeFormat != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 21, StringSerializer, value.statsPracticeFormat)
        }
        if (compositeEncoder.k(descriptor) ||
            value.statsTotalFormat != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.statsTotalFormat)
        }
        if (compositeEncoder.k(descriptor) ||
            value.unknownProperties != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 23, StringSerializer, value.unknownProperties)
        }
        if (compositeEncoder.k(descriptor) ||
            value.galleVanProgress != null
        ) {
            // Nested entities are handed whole to their own serializer. When galleVanProgress is
            // null and the k check fails, nothing is written, and reading the data back leaves the
            // local null with bit 24 clear.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 24, GalleVanProgressCacheSerializer, value.galleVanProgress)
        }
        if (compositeEncoder.k(descriptor) ||
            value.isLongBoardingSkipped != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 25, BooleanSerializer, value.isLongBoardingSkipped)
        }
        if (compositeEncoder.k(descriptor) ||
            value.legacyBackgroundAudioProgressCacheEntity != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 26, LegacyBackgroundAudioProgressSerializer, value.legacyBackgroundAudioProgressCacheEntity)
        }
        if (compositeEncoder.k(descriptor) ||
            value.sleepGalleVanTagExpiryDate != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 27, StringSerializer, value.sleepGalleVanTagExpiryDate)
        }
        if (compositeEncoder.k(descriptor) ||
            value.extendedTalvoVio != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 28, ExtendedTalvoVioCacheEntitySerializer, value.extendedTalvoVio)
        }
        if (compositeEncoder.k(descriptor) ||
            value.zenleLorSettingsCacheEntity != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 29, ZenleLorSettingsCacheEntitySerializer, value.zenleLorSettingsCacheEntity)
        }
        if (compositeEncoder.k(descriptor) ||
            value.ixriDorSettingsCacheEntity != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 30, IxriDorSettingsSerializer, value.ixriDorSettingsCacheEntity)
        }
        if (compositeEncoder.k(descriptor) ||
            value.ixriDorPlayerStateCacheEntity != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 31, IxriDorPlayerStateCacheEntitySerializer, value.ixriDorPlayerStateCacheEntity)
        }
        if (compositeEncoder.k(descriptor) ||
            value.zenleLorPlayerStateCacheEntity != null
        ) {
            // Index 32 is the first element tracked in bitMask2 when reading. Writing has no such
            // split and passes the plain index.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 32, ZenleLorPlayerStateCacheEntitySerializer, value.zenleLorPlayerStateCacheEntity)
        }
        if (compositeEncoder.k(descriptor) ||
            value.isLegacyFitnessIntegration != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 33, BooleanSerializer, value.isLegacyFitnessIntegration)
        }
        if (compositeEncoder.k(descriptor) ||
            value.myListPreferencesCacheEntity != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 34, MyListPreferencesCacheEntitySerializer, value.myListPreferencesCacheEntity)
        }
        if (compositeEncoder.k(descriptor) ||
            value.lastUnlockedIcPart != null
        ) {
            // lastUnlockedIcPart is written at index 35, and reading that index sets bit 3 of
            // bitMask2.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 35, IntSerializer, value.lastUnlockedIcPart)
        }
        if (compositeEncoder.k(descriptor) ||
            value.profileTrends != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 36, ProfileTrendsCacheEntitySerializer, value.profileTrends)
        }
        if (compositeEncoder.k(descriptor) ||
            value.backgroundAudioPreferencesCacheEntity != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 37, BackgroundAudioPreferencesCacheEntitySerializer, value.backgroundAudioPreferencesCacheEntity)
        }
        if (compositeEncoder.k(descriptor) ||
            value.norvoNex != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 38, NorvoNexCacheEntitySerializer, value.norvoNex)
        }
        if (compositeEncoder.k(descriptor) ||
            value.garraFen != null
        ) {
            // Last element written, at index 39. Anything added to the descriptor must also be
            // written here, after it, to keep the index order.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 39, GarraFenPreferencesCacheEntitySerializer, value.garraFen)
        }
        // Closes the structure after the final element. Elements skipped by the checks above are
        // simply absent from the output, and deserialize leaves them null.
        compositeEncoder.endStructure(descriptor)
    }
}
