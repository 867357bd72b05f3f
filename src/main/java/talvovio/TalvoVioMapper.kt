/*
 * Turns stored talvo-vio settings into the ExtendedTalvoVio used by settings code, filling missing
 * values with defaults, and writes them back. Bell names are stored as strings: BellSoundResolver
 * turns them into bells on read, and getDescription turns bells back into strings on write.
 */
package talvovio

import app.mapping5.DataMapper
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel
import app.settings6.BillingClient
import app.content5.ContentType
import settings.ExtendedTalvoVio
import app.ui.compose7.BellSoundResolver

class TalvoVioMapper(
    private val defaultStartingBell: ContentType,
    private val defaultStartingCountdownDurationSeconds: BillingClient,
) : DataMapper<ExtendedTalvoVio, ExtendedTalvoVioDataModel> {

    /**
     * A missing countdown flag reads as off, and a missing countdown duration reads as 10 seconds.
     * For example, a record with neither field gives isCountdownEnabled = false and
     * startingCountdownDurationSeconds = 10. A missing dontShowSettings reads as false.
     */
    override fun toModel(entity: ExtendedTalvoVioDataModel): ExtendedTalvoVio =
        ExtendedTalvoVio(
            durationSeconds = entity.durationSeconds,
            isEndBellEnabled = entity.eldaViaEnabled,
            lastlySelectedEndBell = BellSoundResolver.resolve(entity.eldaViaName),
            isCountdownEnabled = entity.countdownStartingBellEnabled ?: false,
            startingCountdownDurationSeconds = entity.startingCountdownDurationSeconds
                ?: 10,
            // Without a stored countdown setting the default starting bell is used
            lastlySelectedStartBell = if (entity.countdownStartingBellEnabled == null) {
                defaultStartingBell.bell
            } else {
                // The branch depends on the countdown flag, not on startingBellName, so a stored
                // flag with a null name still goes through the resolver.
                BellSoundResolver.resolve(entity.startingBellName)
            },
            isTalvoVioDismissed = entity.dontShowSettings ?: false,
        )

    /**
     * Saving writes isCountdownEnabled as the stored flag, so once that flag is non-null, later
     * reads take the resolver branch above instead of defaultStartingBell. A null bell is saved as
     * a null name.
     */
    override fun toEntity(model: ExtendedTalvoVio): ExtendedTalvoVioDataModel =
        ExtendedTalvoVioDataModel(
            durationSeconds = model.durationSeconds,
            eldaViaEnabled = model.isEndBellEnabled,
            eldaViaName = model.lastlySelectedEndBell?.getDescription(),
            countdownStartingBellEnabled = model.isCountdownEnabled,
            startingCountdownDurationSeconds = model.startingCountdownDurationSeconds,
            startingBellName = model.lastlySelectedStartBell?.getDescription(),
            dontShowSettings = model.isTalvoVioDismissed,
        )
}
