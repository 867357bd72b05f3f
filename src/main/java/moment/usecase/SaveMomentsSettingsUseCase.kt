package moment.usecase

import app.cache2.UserRepository
import app.graphql.user.UserQuery
import app.lambdas3.UserDataModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.rx3.rxCompletable
import moments.MomentSettingsModel
import moments2.MomentsSettingsDataModel

/**
 * Saves the user's mindful moments (whether they are on, and their window): sends them to the server,
 * then keeps them, as set, in the stored user, where [ObserveMomentListUseCase] reads them.
 */
class SaveMomentsSettingsUseCase(
    private val userQuery: UserQuery,
    private val userDataStore: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<MomentSettingsModel, Void?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: MomentSettingsModel): Completable {
        val settings = MomentsSettingsDataModel(params.startTime.toString(), params.endTime.toString(), params.isEnabled, true)
        return rxCompletable { userQuery.setMomentsSchedule(settings.startTime, settings.endTime, settings.isActive) }
            .andThen(userDataStore.watchUsers().firstOrError())
            .flatMapCompletable { stored ->
                val user = (stored as Optional2<*>).getOrNull() as UserDataModel?
                user?.let { userDataStore.insertUser(it.copy(momentsSettingsModel = settings)).ignoreElement() } ?: Completable.complete()
            }
    }
}
