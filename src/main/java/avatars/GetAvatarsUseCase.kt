package avatars

import errors.ErrorLambdas
import app.threading.ThreadExecutor
import mappers.MapperAdapter
import network.NetworkCalls
import app.graphql.AvatarsQuery
import remote.RemoteLambdas
import repository.AvatarRepository
import repository.AvatarRepositoryLambdas
import app.scheduling.SchedulerProvider
import shared.SharedLambdas
import tracking.RequestTracker
import transforms.TransformAdapter
import app.util.optional.UseCase
import wrappers.WrapperLambdas

class GetAvatarsUseCase(
    val avatarRepository: AvatarRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 2) {
    /**
     * Combines the remote avatar fetch with the local database stream into one flowable.
     */
    override fun createFlowable(params: Void?): io.reactivex.rxjava3.core.Flowable<*> {
        val repository = avatarRepository
        val remote = repository.remoteDataSource
        val remoteAvatars: io.reactivex.rxjava3.core.Single<*>
        // The remote source offers two fetch paths; kind 0 runs a coroutine block, and any other
        // value uses the tracked network query.
        when (remote.kind) {
            0 -> {
                val block = ub.f0_2(remote, null, 15)
                remoteAvatars = l20.g_2.j0(kotlin.coroutines.g_2.a, block)
            }
            else -> {
                val query = AvatarsQuery()
                // The call is wrapped for request tracking under the label "fetchAvatars".
                val tracked = NetworkCalls.withRequestTracking(
                    p5.a.H((remote.client as gh.a).b(query)),
                    remote.tracker as RequestTracker,
                    "fetchAvatars"
                )
                val scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
                // The same scheduler is used for both subscribing and observing this call.
                val scheduled = tracked.f(scheduler).j(scheduler)
                val firstLambda = RemoteLambdas(remote, 0)
                val firstMapper = MapperAdapter(firstLambda, 13)
                // The two mapping steps run in order, and the second one reads the output of the
                // first.
                val firstMapped = scheduled.map(firstMapper)
                val secondLambda = RemoteLambdas(remote, 1)
                val secondMapper = MapperAdapter(secondLambda, 14)
                remoteAvatars = firstMapped.map(secondMapper)
            }
        }
        val remoteFlowable = remoteAvatars.m()
        val remoteLambda = AvatarRepositoryLambdas(repository, 1)
        val remoteMapper = TransformAdapter(remoteLambda, 12)
        // Remote failures go to the repository's error handler, and the stream then falls back to
        // an empty collection, so a failed fetch never stops the database results.
        val fetchApi = sw.d_2(remoteFlowable, remoteMapper, 1)
            .D(ErrorLambdas(2, repository))
            .s(kotlin.collections.k0_2.a)
        val fetchDb = repository.localDataSource.observeAvatars()

        // Remote results merged with the database stream; repeated values are dropped.
        val apiFlowable = fetchApi.m()
        val sharedLambda = SharedLambdas(13)
        val wrapped = WrapperLambdas(25, sharedLambda)
        val merged = fw.g_2.B(apiFlowable, fetchDb.filter(wrapped))
        val resultLambda = AvatarRepositoryLambdas(repository, 0)
        val resultMapper = TransformAdapter(resultLambda, 10)
        // The merged results are mapped for the repository, and consecutive equal values are
        // dropped.
        return merged.map(resultMapper).r()
    }
}
