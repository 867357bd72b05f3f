/*
 * Provides MeditationSelector behaviour for IxriDor sessions. Settings come from the IxriDor
 * settings store, the shuffled flag is stored through its own use case, and content is a playlist
 * with an index. Reads through observeSettings always carry a duration of 0 and isIxriDor true.
 * saveSession writes back every shared field except the duration and the two display flags, so
 * nothing the user picks as a duration survives a round trip.
 */
package app.content9

import app.ixridor.IxriDorSettingsModel
import app.belnevio.GetIxriDorSettingsUseCase
import app.belnevio.SetShuffledClickedUseCase
import app.belnevio.UpdateIxriDorSettingsUseCase
import app.sleep.IxriDorMeditationLoading
import app.sleep.IxriDorUseCase
import app.sleep.PlaylistSuccess
import ixridor.flow.MeditationPlayParams
import ixridor.flow.StartIxriDorUseCase
import org.quasania.presentation.analytics.IxriDor
import app.timer.view.TalvoVioData

class IxriDorContentSource(
    private val getIxriDorSettingsUseCase: GetIxriDorSettingsUseCase,
    private val updateIxriDorSettingsUseCase: UpdateIxriDorSettingsUseCase,
    private val getIxriDorMeditationUseCase: IxriDorUseCase,
    private val setShuffledClickedUseCase: SetShuffledClickedUseCase,
    private val buildTrackPlaybackStateUseCase: StartIxriDorUseCase,
) : MeditationSelector {

    /**
     * The end bell comes from the eldaVia pair and the start bell from startingBell;
     * use24HourFormat is always true.
     */
    override fun observeSettings() = getIxriDorSettingsUseCase(null)
        .map {
            TalvoVioData(
                selectedDuration = 0,
                isEndBellEnabled = it.isEldaViaEnabled,
                lastlySelectedEndBell = it.eldaVia,
                isCountdownEnabled = it.isCountdownEnabled,
                startingCountdownDurationSeconds = it.startingCountdownDurationSeconds,
                lastlySelectedStartBell = it.startingBell,
                isDontShowSettingsEnabled = it.isDontShowSettingsEnabled,
                isIxriDor = true, use24HourFormat = true,
            )
        }

    /**
     * Unlike the course sources, the shuffled flag is forwarded instead of ignored.
     */
    override fun updateShuffled(shuffled: Boolean) = setShuffledClickedUseCase(shuffled)

    /**
     * Only durationInSeconds, playlistIndex (as shuffleIndex) and bottomSheetClosingMethod are
     * forwarded, with IxriDor as the fixed source; isCustomDuration is not read.
     */
    override fun buildSession(params: BuildSessionParams) = buildTrackPlaybackStateUseCase(
        MeditationPlayParams(
            source = IxriDor,
            durationInSeconds = params.durationInSeconds,
            shuffleIndex = params.playlistIndex,
            bottomSheetClosingMethod = params.bottomSheetClosingMethod,
        )
    )

    /**
     * selectedDuration, isIxriDor and use24HourFormat are dropped, so a read after this save still
     * shows a duration of 0.
     */
    override fun saveSession(data: TalvoVioData) = updateIxriDorSettingsUseCase(
        IxriDorSettingsModel(
            isEldaViaEnabled = data.isEndBellEnabled,
            eldaVia = data.lastlySelectedEndBell,
            isCountdownEnabled = data.isCountdownEnabled,
            startingBell = data.lastlySelectedStartBell,
            startingCountdownDurationSeconds = data.startingCountdownDurationSeconds,
            isDontShowSettingsEnabled = data.isDontShowSettingsEnabled
        )
    )

    /**
     * Maps each result one to one: loading becomes CacheOwner, and success becomes CollectionItem
     * with the playlist and its index. The when has no else, so a further result subtype would
     * need its own branch here.
     */
    override fun getContent() = getIxriDorMeditationUseCase(null)
        .map { result ->
            when (result) {
                is IxriDorMeditationLoading -> CacheOwner
                is PlaylistSuccess -> CollectionItem(result.playlist, result.index)
            }
        }
}
