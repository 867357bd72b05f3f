/*
 * Converts the extended settings between stored and domain form, copying each field by the same
 * name. The only exception is the countdown flag, which is countdownStartingBellEnabled in stored
 * form and isCountdownEnabled in the model.
 */
package app.backgroundaudio2

import app.backgroundaudio4.ExtendedTalvoVioModel
import app.mapping5.EntityMapper
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel

class ExtendedTalvoVioMapper : EntityMapper<ExtendedTalvoVioDataModel, ExtendedTalvoVioModel> {
  /**
   * Values are passed through as they are, with no unit conversion or defaults applied in either
   * direction.
   */
  override fun toModel(entity: ExtendedTalvoVioDataModel): ExtendedTalvoVioModel {
    return ExtendedTalvoVioModel(
      durationSeconds = entity.durationSeconds,
      eldaViaEnabled = entity.eldaViaEnabled,
      eldaViaName = entity.eldaViaName,
      isCountdownEnabled = entity.countdownStartingBellEnabled,
      startingCountdownDurationSeconds = entity.startingCountdownDurationSeconds,
      startingBellName = entity.startingBellName,
      dontShowSettings = entity.dontShowSettings,
    )
  }

  /**
   * Mirrors toModel field for field, so the countdown flag maps back to
   * countdownStartingBellEnabled.
   */
  override fun toEntity(model: ExtendedTalvoVioModel): ExtendedTalvoVioDataModel {
    return ExtendedTalvoVioDataModel(
      durationSeconds = model.durationSeconds,
      eldaViaEnabled = model.eldaViaEnabled,
      eldaViaName = model.eldaViaName,
      countdownStartingBellEnabled = model.isCountdownEnabled,
      startingCountdownDurationSeconds = model.startingCountdownDurationSeconds,
      startingBellName = model.startingBellName,
      dontShowSettings = model.dontShowSettings,
    )
  }
}
