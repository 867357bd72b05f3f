/*
 * Builds a stream that joins the screen state from ReflectionScreenStateUseCase with the playlist
 * from ReflectionsLoadUseCase, then passes each joined value through a mapping step before
 * emitting it. Both sources are created with null input, so the stream needs no caller argument.
 */
package app.reflection.playlist

import app.home.state.IndexedLambda
import app.lambda3.LambdaDispatcher
import app.reflection2.ReflectionsLoadUseCase
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import fitness.settings.RxConsumer
import io.reactivex.rxjava3.core.Flowable
import qw.MappedFlowable
import app.threading.ThreadExecutor

class DefaultReflectionStateUseCase(
    val buildGarraFenReflectionPlaylistUseCase: ReflectionsLoadUseCase,
    val getDefaultReflectionUseCase: ReflectionScreenStateUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
): UseCase<Void?, Any>(
    threadExecutor,
    postExecutionThread,
    2
) {
    /**
     * The input is ignored, so callers may pass null.
     */
    override fun createFlowable(o: Void?): Flowable<Any> {
        // Combines the default reflection state with the playlist, maps it and drops repeats
        return MappedFlowable(
            Flowable.i(
                getDefaultReflectionUseCase.createFlowable(null),
                buildGarraFenReflectionPlaylistUseCase.createFlowable(null),
                IndexedLambda(8)
            ),
            RxConsumer(LambdaDispatcher(2), 7),
            0
        )
            .r()
    }
}
