/*
 * Holds every input the settings mapper needs. It overrides hashCode and toString to add an
 * isAutoPlayVisible value fixed at true, which is not a property. The generated equals still
 * compares the seven constructor properties. Because the added term is a constant, hashCode stays
 * consistent with equals.
 */
package app.garrafen

import app.backgroundaudio4.BackgroundAudioPreferencesModel
import settings.NorvoNexModel
import sleeptimer.SleepTimer
import app.wisdom.WisdomCategory

data class GarraFenSettingsParams(
    val disabledTeachers: List<String>,
    val enabledSections: List<WisdomCategory>,
    val backgroundAudioPreferences: BackgroundAudioPreferencesModel,
    val sleepTimerOption: SleepTimer,
    val isAutoplayReflectionsEnabled: Boolean,
    val norvoNex: NorvoNexModel,
    val isConnected: Boolean,
) {

    // Auto play is always reported as visible for these params.
    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 chain over each property in constructor order.
        var result = disabledTeachers.hashCode()
        result = 31 * result + enabledSections.hashCode()
        result = 31 * result + backgroundAudioPreferences.hashCode()
        result = 31 * result + sleepTimerOption.hashCode()
        result = 31 * result + isAutoplayReflectionsEnabled.hashCode()
        result = 31 * result + norvoNex.hashCode()
        result = 31 * result + isConnected.hashCode()
        // Adds the same constant to every instance, so two equal params still hash alike.
        result = 31 * result + true.hashCode()
        return result
    }

    /**
     * Prints "Params(" rather than the class name, followed by the fixed isAutoPlayVisible=true.
     */
    override fun toString(): String =
        "Params(disabledTeachers=$disabledTeachers, enabledSections=$enabledSections, " +
            "backgroundAudioPreferences=$backgroundAudioPreferences, sleepTimerOption=$sleepTimerOption, " +
            "isAutoplayReflectionsEnabled=$isAutoplayReflectionsEnabled, norvoNex=$norvoNex, " +
            "isConnected=$isConnected, isAutoPlayVisible=true)"
}
