/*
 * Converts stored talvo-vio settings between ExtendedTalvoVioDataModel and ExtendedTalvoVioModel
 * field by field in both directions. Only the countdown flag changes name, from
 * countdownStartingBellEnabled to isCountdownEnabled. The class is internal to its module.
 */
package talvovio

import app.mapping5.DataMapper
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import app.backgroundaudio4.ExtendedTalvoVioModel

internal class ExtendedTalvoVioEntityMapper :
    DataMapper<ExtendedTalvoVioModel, ExtendedTalvoVioDataModel> {
    /**
     * Nullable fields stay null here, unlike TalvoVioMapper, which substitutes defaults.
     */
    override fun toModel(entity: ExtendedTalvoVioDataModel): ExtendedTalvoVioModel =
        ExtendedTalvoVioModel(
            durationSeconds = entity.durationSeconds,
            eldaViaEnabled = entity.eldaViaEnabled,
            eldaViaName = entity.eldaViaName,
            isCountdownEnabled = entity.countdownStartingBellEnabled,
            startingCountdownDurationSeconds = entity.startingCountdownDurationSeconds,
            startingBellName = entity.startingBellName,
            dontShowSettings = entity.dontShowSettings,
        )

    /**
     * Every field passes straight through, so a model built by toModel converts back to the same
     * stored values. This call uses the ordinary constructor, not the serializer's seen-bits one.
     */
    override fun toEntity(model: ExtendedTalvoVioModel): ExtendedTalvoVioDataModel =
        ExtendedTalvoVioDataModel(
            durationSeconds = model.durationSeconds,
            eldaViaEnabled = model.eldaViaEnabled,
            eldaViaName = model.eldaViaName,
            countdownStartingBellEnabled = model.isCountdownEnabled,
            startingCountdownDurationSeconds = model.startingCountdownDurationSeconds,
            startingBellName = model.startingBellName,
            dontShowSettings = model.dontShowSettings,
        )
}
