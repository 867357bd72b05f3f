/*
 * Holds the three mapping steps that SyncSettingsUseCase2 chains, and type selects the step. Type
 * 0 turns an optional user into the remote settings sync, or into j_2.a when the user has no local
 * settings. Type 1 turns the pending-sync flag into delayed local settings, or into an empty
 * Flowable. Any other type runs LambdaDispatcher(20) for the filtered user and then emits the
 * settings it was given.
 */
package app.home.state

import app.content6.ReflectionFunctionAdapter
import app.experiment3.ExperimentSelectors
import app.dorlenix.LambdaDispatcher
import app.model.UserLocalSettingsModel
import app.serialization.UserModel
import app.util.optional.Optional2
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit
import mw.b_2
import app.rx.completable.j_2
import qw.y_2
/** The steps of [SyncSettingsUseCase2]; [type] picks the step. */
class SettingsFunction(val useCase: SyncSettingsUseCase2, val type: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                val userOp = value as Optional2<*>
                val user = userOp.getOrNull() as UserModel?
                // Only users that have local settings get synchronized with the remote
                if (user?.localSettings != null) {
                    useCase.synchronizeLocalSettingsWithRemoteUseCase.execute()
                } else {
                    j_2.a
                }
            }
            1 -> {
                val pendingOpt = value as Optional2<*>
                // Both an empty optional and false go to the empty branch, so only a flag of true
                // loads the settings.
                if (pendingOpt.getOrNull() == true) {
                    val localSettings = useCase.getLocalSettingsUseCase.execute()
                    val unit = TimeUnit.SECONDS
                    val scheduler = Schedulers.computation()
                    b_2.a(unit, "unit is null")
                    b_2.a(scheduler, "scheduler is null")
                    // The local settings are passed on with a 10 second delay on the Schedulers.computation()
                    // scheduler.
                    y_2(localSettings, 10L, scheduler, 2)
                } else {
                    // An empty Flowable completes without items, so a false flag emits nothing
                    // downstream.
                    io.reactivex.rxjava3.core.Flowable.empty()
                }
            }
            else -> {
                // This cast holds only while the type 1 step emits UserLocalSettingsModel values;
                // any other value throws ClassCastException.
                val userSettings = value as UserLocalSettingsModel
                val userSingle = useCase.userRepository.observeUserData().filter(ReflectionFunctionAdapter(ExperimentSelectors(7), 17)).t()
                val saveSettings = userSingle.flatMapCompletable(ReflectionFunctionAdapter(LambdaDispatcher(20, useCase, userSettings), 12))
                // The settings are emitted only after the save Completable completes, and an error
                // from the save ends the stream without emitting them.
                saveSettings.andThen(Flowable.just(userSettings))
            }
        }
    }
}
