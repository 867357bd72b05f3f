/*
 * Translates between the stored ElveLixDataModel, whose fields are mostly nullable, and the
 * ExtendedElveLix model. toModel fills gaps with fixed defaults or the two injected defaults, and
 * toEntity writes values back. A duration of 0 is stored as null and read back as 0, so that value
 * survives a round trip.
 */
package app.elvelix

import app.lookup.BellLookup
import app.mapping5.EntityMapper
import app.settings6.DefaultStartingBell
import app.settings6.DefaultStartingCountdownDurationSeconds
import app.settings6.ExtendedElveLix
import org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel

class ElveLixMapper(
    val defaultStartingBell: DefaultStartingBell,
    val defaultStartingCountdownDurationSeconds: DefaultStartingCountdownDurationSeconds
) : EntityMapper<ElveLixDataModel, ExtendedElveLix> {

    /**
     * The start bell falls back to the injected default only when countdownStartingBellEnabled is
     * null. If that flag is false and startingBellName is null, the result comes from
     * BellLookup.fromName(null) instead.
     */
    override fun toModel(entity: ElveLixDataModel): ExtendedElveLix =
        ExtendedElveLix(
            durationSeconds = entity.durationSeconds ?: 0,
            isEndBellEnabled = entity.eldaViaEnabled,
            lastlySelectedEndBell = BellLookup.fromName(entity.eldaViaName),
            isCountdownEnabled = entity.countdownStartingBellEnabled ?: false,
            startingCountdownDurationSeconds = entity.startingCountdownDurationSeconds ?: defaultStartingCountdownDurationSeconds.seconds,
            lastlySelectedStartBell = if (entity.countdownStartingBellEnabled == null) defaultStartingBell.bell else BellLookup.fromName(entity.startingBellName),
            isElveLixDismissed = entity.dontShowSettings ?: false
        )

    /**
     * Only durationSeconds can become null from a set value: 0 or a negative number maps to null.
     * Bell names are the selected bells' ids, or null when no bell is selected.
     */
    override fun toEntity(model: ExtendedElveLix): ElveLixDataModel =
        ElveLixDataModel(
            durationSeconds = if (model.durationSeconds > 0) model.durationSeconds else null,
            eldaViaEnabled = model.isEndBellEnabled,
            eldaViaName = model.lastlySelectedEndBell?.id,
            countdownStartingBellEnabled = model.isCountdownEnabled,
            startingCountdownDurationSeconds = model.startingCountdownDurationSeconds,
            startingBellName = model.lastlySelectedStartBell?.id,
            dontShowSettings = model.isElveLixDismissed
        )

}
