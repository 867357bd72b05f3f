package moment.usecase

import app.cache2.UserRepository
import app.lambdas3.UserDataModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import moments2.MomentsSettingsReadOnlyMapper

/**
 * The signed-in user's mindful moments settings (whether they are on, and their window), again on
 * each change of the stored user; Empty without a user.
 */
class ObserveMomentListUseCase(
    private val userDataStore: UserRepository,
    private val momentsSettingsDataMapper: MomentsSettingsReadOnlyMapper,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Optional2<*>>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?): Flowable<Optional2<*>> =
        userDataStore.watchUsers().map<Optional2<*>> { user ->
            val model = (user as Optional2<*>).getOrNull() as UserDataModel?
            if (model == null) Empty else Success(momentsSettingsDataMapper.toModel(model))
        }.distinctUntilChanged()
}
