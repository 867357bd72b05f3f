package avatars

import app.threading.ThreadExecutor
import app.graphql.user.UserQuery as AvatarRepository
import app.scheduling.SchedulerProvider
import app.serialization.UserAvatarModel
import app.util.optional.UseCase
import java.net.URI
import kotlinx.coroutines.rx3.rxSingle
import timber.log.Timber

class GetAvatarsUseCase(
    val avatarRepository: AvatarRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 2) {
    /**
     * The avatars the server offers. A failed fetch gives an empty list, so it never stops the
     * stream.
     */
    override fun createFlowable(params: Void?): io.reactivex.rxjava3.core.Flowable<*> =
        rxSingle { avatarRepository.fetchAvatar() }
            .map { avatars -> avatars.map { UserAvatarModel(it.id, URI.create(it.avatarUrl)) } }
            .onErrorReturn { Timber.e(it); emptyList() }
            .toFlowable()
}
