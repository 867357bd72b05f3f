/*
 * A function object whose behaviour depends on kind: 0 turns a selected background audio type into
 * a Flowable that runs a player effect action, and any other value turns an optional pending sleep
 * timer into a Completable. The caller must pass an argument of the type that matches kind,
 * because each branch casts unchecked and a mismatch throws.
 */
package app.playback.session

import effectactions.PlayerEffectActions
import effectfunctions.PlayerEffectFunctions
import app.rx.completable.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.util.optional.Optional
import app.sleep.model.SleepTimer as ZenleLorTimerOption
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import playersettingseffects.PlayerSettingsEffectHandler

class PlayerModeFunction(
    private val effectHandler: PlayerSettingsEffectHandler,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val selectedType = p0 as BackgroundAudioSettingTypeViewItem
                // fromAction runs the action on subscription and completes without emitting any
                // item.
                return Flowable.fromAction<Any>(PlayerEffectActions(2, effectHandler, selectedType))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val pendingSleepTimerOpt = p0 as Optional<ZenleLorTimerOption>
                val pendingOption = pendingSleepTimerOpt.orNull()
                // An empty Optional skips all work and falls through to an already completed
                // Completable.
                if (pendingOption != null) {
                    val sleepTimer = effectHandler.sleepTimerOptionDomainMapper.toPresentation(pendingOption)
                    // If the option maps to no SleepTimer, nothing is applied either.
                    if (sleepTimer != null) {
                        // current player mode and sleep timer state are read once before applying the pending option
                        return Single.zip(
                            effectHandler.playerModeManager.playerModeChanges().firstOrError(),
                            effectHandler.sleepTimerManager.observeState().firstOrError(),
                            ::Pair,
                        ).flatMapCompletable(PlayerEffectFunctions(15, sleepTimer, effectHandler))
                    }
                }
                // Reached when there is no pending option or it cannot be mapped; completes at
                // once with no effect.
                return Completable.complete()
            }
        }
    }
}
