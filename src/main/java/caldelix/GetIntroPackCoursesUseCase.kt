package caldelix

import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class GetIntroPackCoursesUseCase(
    val getIntroPackUseCase: GetIntroPackUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {
    override fun createSingle(params: Any?): Single<IntroductoryCourseProgressInfo> {
        return getPacks(params as CaldeLixParams?)
    }

    /**
     * Null params are passed on to the packs mapping unchanged; only the first intro pack emission
     * is mapped. The intro's courses are taken in order, so those before the given course count as
     * done, and the course itself once it is finished.
     */
    fun getPacks(params: CaldeLixParams?): Single<IntroductoryCourseProgressInfo> {
        val introPack = getIntroPackUseCase.introPack.firstOrError()
        return introPack.map { pack ->
            val courses = pack.getOrNull()?.courses.orEmpty().map { it.id }
            val index = params?.let { courses.indexOf(it.courseId) } ?: -1
            IntroductoryCourseProgressInfo(
                introTotal = courses.size,
                introCompleted = if (index < 0) 0 else index + if (params?.isFinished == true) 1 else 0,
                introDay = if (index < 0) 0 else index / 2 + 1,
            )
        }
    }
}
