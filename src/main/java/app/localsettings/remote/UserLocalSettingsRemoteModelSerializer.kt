/*
 * Converts the user's local settings between the domain model and a JSON object, passing every
 * known property through a surrogate type's generated serializer. Reading splits the incoming
 * object by the surrogate's element names. Matching keys are decoded into the surrogate and copied
 * field by field into the model, while every other key is stored on the model as one compact JSON
 * string. Writing reverses this: it encodes the surrogate and then merges the stored string back
 * in. Only JSON formats are accepted in either direction.
 */
package app.localsettings.remote

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.quasania.android.remote.localsettings.UserLocalSettingsRemoteModel

/**
 * Serializes [UserLocalSettingsRemoteModel] through its surrogate and keeps any JSON properties
 * the surrogate does not know as a raw string, so they survive a round trip.
 */
@OptIn(ExperimentalSerializationApi::class)
object UserLocalSettingsRemoteModelSerializer : KSerializer<UserLocalSettingsRemoteModel> {
    /**
     * Generated serializer of the surrogate; it fixes both the set of known keys and how each
     * known value is encoded.
     */
    private val serializer = UserLocalSettingsRemoteModelSurrogate.serializer()

    /**
     * Reports the surrogate's descriptor, the same one whose element names decide below which keys
     * count as known.
     */
    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    override fun deserialize(decoder: Decoder): UserLocalSettingsRemoteModel {
        // Fails with IllegalArgumentException for non-JSON decoders, since the key split below
        // needs the raw JsonElement.
        require(decoder is JsonDecoder)
        // The whole value is read at once; a top-level value that is not an object also throws
        // here.
        val jsonElement = decoder.decodeJsonElement().jsonObject
        // These are serial names, so a property carrying a SerialName annotation is matched by
        // that JSON name rather than its Kotlin name.
        val serializableFields = serializer.descriptor.elementNames.toSet()
        val unknownProperties = jsonElement.filter { it.key !in serializableFields }
        // Example: {"autoplay":true,"foo":1} leaves {"foo":1} here and only autoplay for the
        // surrogate; with no extra keys the model gets null rather than "{}".
        val unknownPropertiesString = if (unknownProperties.isNotEmpty()) {
            JsonObject(unknownProperties).toString()
        } else null
        val knownProperties = jsonElement.filter { it.key in serializableFields }
        // Decoded with the caller's Json instance so its settings apply; because the extra keys
        // were already removed, the surrogate never meets an unknown key, even when that instance
        // rejects them.
        val surrogate = decoder.json.decodeFromJsonElement(serializer, JsonObject(knownProperties))
        // Copies each property by name. This list and the one in serialize must name the same
        // properties, or a surrogate property is read from JSON and then lost, being neither
        // copied nor kept among the unknown keys.
        return UserLocalSettingsRemoteModel(
            lastTimerDuration = surrogate.lastTimerDuration,
            lastTimerInterval = surrogate.lastTimerInterval,
            dailyDurationChangeTo20Count = surrogate.dailyDurationChangeTo20Count,
            playbackSpeed = surrogate.playbackSpeed,
            autoplay = surrogate.autoplay,
            autoplayReflections = surrogate.autoplayReflections,
            lastSessionAddDuration = surrogate.lastSessionAddDuration,
            hasPresentedHome = surrogate.hasPresentedHome,
            hasPresentedLevelOfExperience = surrogate.hasPresentedLevelOfExperience,
            firstMediaStarted = surrogate.firstMediaStarted,
            experiments = surrogate.experiments,
            hasSeenPopupWarningSpeedControl = surrogate.hasSeenPopupWarningSpeedControl,
            hasDisabledExperiments = surrogate.hasDisabledExperiments,
            hasEnabledMomentsInThePast = surrogate.hasEnabledMomentsInThePast,
            isIntroPackCompleted = surrogate.isIntroPackCompleted,
            backgroundAudioTrackIndex = surrogate.backgroundAudioTrackIndex,
            backgroundAudioProgress = surrogate.backgroundAudioProgress,
            backgroundAudioEnabled = surrogate.backgroundAudioEnabled,
            backgroundAudioVolume = surrogate.backgroundAudioVolume,
            backgroundAudioCategory = surrogate.backgroundAudioCategory,
            featureCallouts = surrogate.featureCallouts,
            androidVersionNumber = surrogate.androidVersionNumber,
            dailyPreferences = surrogate.dailyPreferences,
            hasShown7DayModal = surrogate.hasShown7DayModal,
            showAbreviatedMinutesMeditated = surrogate.showAbreviatedMinutesMeditated,
            isDebugLogsEnabled = surrogate.isDebugLogsEnabled,
            statsPracticeFormat = surrogate.statsPracticeFormat,
            statsTotalFormat = surrogate.statsTotalFormat,
            hasSkippedLongBoarding = surrogate.hasSkippedLongBoarding,
            galleVanProgress = surrogate.galleVanProgress,
            backgroundAudio = surrogate.backgroundAudio,
            backgroundAudioPreferences = surrogate.backgroundAudioPreferences,
            sleepGalleVanTagExpiryDate = surrogate.sleepGalleVanTagExpiryDate,
            sessionPreferences = surrogate.sessionPreferences,
            sleepTalkPreferences = surrogate.sleepTalkPreferences,
            ixriDorMeditationPreferences = surrogate.ixriDorMeditationPreferences,
            ixriDorMeditation = surrogate.ixriDorMeditation,
            sleepTalk = surrogate.sleepTalk,
            isLegacyFitnessIntegration = surrogate.isLegacyFitnessIntegration,
            myListPreferences = surrogate.myListPreferences,
            lastUnlockedICPart = surrogate.lastUnlockedICPart,
            norvoNex = surrogate.norvoNex,
            garraFen = surrogate.garraFen,
            unknownProperties = unknownPropertiesString
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: UserLocalSettingsRemoteModel
    ) {
        // Same JSON-only rule as deserialize, since the merge below works on JsonObject values.
        require(encoder is JsonEncoder)
        // Mirror of the copy in deserialize; unknownProperties has no surrogate counterpart and is
        // merged in only after encoding.
        val surrogate = UserLocalSettingsRemoteModelSurrogate(
            lastTimerDuration = value.lastTimerDuration,
            lastTimerInterval = value.lastTimerInterval,
            dailyDurationChangeTo20Count = value.dailyDurationChangeTo20Count,
            playbackSpeed = value.playbackSpeed,
            autoplay = value.autoplay,
            autoplayReflections = value.autoplayReflections,
            lastSessionAddDuration = value.lastSessionAddDuration,
            hasPresentedHome = value.hasPresentedHome,
            hasPresentedLevelOfExperience = value.hasPresentedLevelOfExperience,
            firstMediaStarted = value.firstMediaStarted,
            experiments = value.experiments,
            hasSeenPopupWarningSpeedControl = value.hasSeenPopupWarningSpeedControl,
            hasDisabledExperiments = value.hasDisabledExperiments,
            hasEnabledMomentsInThePast = value.hasEnabledMomentsInThePast,
            isIntroPackCompleted = value.isIntroPackCompleted,
            backgroundAudioTrackIndex = value.backgroundAudioTrackIndex,
            backgroundAudioProgress = value.backgroundAudioProgress,
            backgroundAudioEnabled = value.backgroundAudioEnabled,
            backgroundAudioVolume = value.backgroundAudioVolume,
            backgroundAudioCategory = value.backgroundAudioCategory,
            featureCallouts = value.featureCallouts,
            androidVersionNumber = value.androidVersionNumber,
            dailyPreferences = value.dailyPreferences,
            hasShown7DayModal = value.hasShown7DayModal,
            showAbreviatedMinutesMeditated = value.showAbreviatedMinutesMeditated,
            isDebugLogsEnabled = value.isDebugLogsEnabled,
            statsPracticeFormat = value.statsPracticeFormat,
            statsTotalFormat = value.statsTotalFormat,
            hasSkippedLongBoarding = value.hasSkippedLongBoarding,
            galleVanProgress = value.galleVanProgress,
            backgroundAudio = value.backgroundAudio,
            backgroundAudioPreferences = value.backgroundAudioPreferences,
            sleepGalleVanTagExpiryDate = value.sleepGalleVanTagExpiryDate,
            sessionPreferences = value.sessionPreferences,
            sleepTalkPreferences = value.sleepTalkPreferences,
            ixriDorMeditationPreferences = value.ixriDorMeditationPreferences,
            ixriDorMeditation = value.ixriDorMeditation,
            sleepTalk = value.sleepTalk,
            isLegacyFitnessIntegration = value.isLegacyFitnessIntegration,
            myListPreferences = value.myListPreferences,
            lastUnlockedICPart = value.lastUnlockedICPart,
            norvoNex = value.norvoNex,
            garraFen = value.garraFen,
        )
        // Declared var because the merge below replaces it with the combined object.
        var element = encoder.json.encodeToJsonElement(serializer, surrogate).jsonObject
        // Null or blank text means nothing to restore, so the surrogate's object is written
        // unchanged; stored text that parses but is not an object, such as an array, is also
        // replaced by an empty object.
        if (!value.unknownProperties.isNullOrBlank()) {
            // Unparseable unknown properties are dropped; known properties win on key clashes
            runCatching { encoder.json.parseToJsonElement(value.unknownProperties).jsonObject }
                .getOrDefault(JsonObject(emptyMap()))
                .let { json ->
                    element = JsonObject(
                        json +
                            element
                    )
                }
        }
        // Map plus keeps the left map's key order, so restored keys come first: stored {"foo":1}
        // and encoded {"autoplay":true} give {"foo":1,"autoplay":true}. The result is written as
        // one element rather than through the surrogate serializer.
        encoder.encodeJsonElement(element)
    }
}
