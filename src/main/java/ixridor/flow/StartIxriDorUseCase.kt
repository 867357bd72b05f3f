/*
 * Starts a guided sleep session. It sets the user's session type to Sleep, then loads the
 * settings, the meditation result and the connectivity flag together. It wraps them in IxriDorData
 * and passes that, with the play params, to the settings update, whose result becomes this use
 * case's value.
 */
package ixridor.flow

import app.agenda.SleepSessionType
import app.agenda.TypeParams
import app.agenda.UpdateUserType
import app.threading.ThreadExecutor
import app.dispatch5.UpdateIxriDorSettingsUseCase
import app.ixridor.settings.IxriDorSettingsRepository
import app.network.NetworkManager
import app.scheduling.SchedulerProvider
import app.sleep.IxriDorUseCase
import app.belnevio.GetIxriDorSettingsUseCase
import app.util.optional.UseCase
import io.reactivex.Single

class StartIxriDorUseCase(
        private val getIxriDorSettingsUseCase: GetIxriDorSettingsUseCase,
        private val getIxriDorMeditationUseCase: IxriDorUseCase,
        private val buildExtendedSleepGuidedMeditationUseCase: UpdateIxriDorSettingsUseCase,
        private val ixriDorRepository: IxriDorSettingsRepository,
        private val setGalleVanProgressUseCase: UpdateUserType,
        private val networkManager: NetworkManager,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<MeditationPlayParams, Any>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: MeditationPlayParams): Single<Any> {
        // Today's sleep progress is recorded before the session data is loaded
        return setGalleVanProgressUseCase.setUserType(TypeParams(SleepSessionType.Sleep))
                .andThen(Single.defer {
                    // zip emits only after all three Singles succeed, building IxriDorData in
                    // constructor order. If any one fails, the whole chain errors.
                    Single.zip(
                            getIxriDorSettingsUseCase.execute(),
                            getIxriDorMeditationUseCase.execute(),
                            networkManager.isConnected(),
                            ::IxriDorData
                    )
                })
                .flatMap<Any> { data ->
                    buildExtendedSleepGuidedMeditationUseCase.execute(data, params)
                }
    }

}
