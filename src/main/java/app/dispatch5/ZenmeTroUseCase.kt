/*
 * Builds a ZenmeTroPack for a course and its source. Both the extended settings and the background
 * audio are observed with a null argument and converted with t, then combined through
 * CallbackAdapter kind 0, which casts them and pairs them. That combined Single and a
 * ConnectionCallable built with 4, this use case and the params go to uw.e_2, which yields the
 * returned Single.
 */
package app.dispatch5

import app.backgroundaudio.GetBackgroundAudio
import app.course.download.ConnectionCallable
import app.elvelix.GetExtendedElveLixUseCase
import app.library2.FunctionWrapper
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single as v_2
class ZenmeTroUseCase(

    val buildZenmeTroUseCase: ListAdapter,

    val getExtendedElveLixUseCase: GetExtendedElveLixUseCase,

    val getBackgroundAudio: GetBackgroundAudio,

    threadExecutor: ThreadExecutor, postExecutionThread:

    SchedulerProvider

    ) : UseCase<CourseSourceParams, ZenmeTroPack>(threadExecutor, postExecutionThread) {

        // Combines the daily settings with the background audio, then builds the meditation from both
        override fun buildUseCaseSingle(params: CourseSourceParams): v_2<ZenmeTroPack> = uw.e_2(
            v_2.q(
                getExtendedElveLixUseCase.observe(null).t(),
                getBackgroundAudio.observe(null).t(),
                CallbackAdapter(0)
            ),
            FunctionWrapper(ConnectionCallable(4, this, params), 3),
            0
        )

    }
