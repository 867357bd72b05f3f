package caldelix

import cases.CaseFunction
import packs.PacksForParamsLambda
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class GetIntroPackCoursesUseCase(
    val getIntroPackUseCase: GetIntroPackUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {
    override fun scheduleDataLoading(params: Any?): io.reactivex.rxjava3.core.Single {
        return getPacks(params as CaldeLixParams?)
    }

    /**
     * Null params are passed on to the packs lambda unchanged; only the first intro pack emission
     * is mapped.
     */
    fun getPacks(params: CaldeLixParams?): io.reactivex.rxjava3.core.Single {
        val introPack = getIntroPackUseCase.createObservable(null).t()
        val packsLambda = PacksForParamsLambda(this, params)
        val mapper = CaseFunction(packsLambda, 23)
        return uw.e_2(introPack, mapper, 0)
    }
}
