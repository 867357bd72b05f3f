/*
 * Resets the introductory courses across several stores. It returns one completable made from five
 * pieces passed in order to fw.a.g: the server reset, a cache reset on the course data source,
 * removal of the resumable entry, a fresh content-info insert, and a notification reschedule
 * driven by the unlocked-intro calculation. progressStore.variant picks the server-reset path: a
 * coroutine block, or ResetIntroCoursesMutation sent through the client. The params argument is
 * never read.
 */
package app.usecase

import app.graphql.ResetIntroCoursesMutation
import app.scheduling.SchedulerProvider
import app.operators.OperatorDispatcher
import io.reactivex.rxjava3.core.Single
import app.course.download.ListAdapter
import kotlin.coroutines.EmptyCoroutineContext
import app.content.info.InsertContentInfoUseCase
import app.util.optional.UseCase
import app.ui.compose9.ApiErrorMapper
import app.functions4.CourseRepository
import app.localsettings2.LocalSettingsRepository
import app.logging4.ApiErrorHandler
import caldelix.ObserveIntroPackProgress
import caldelix.UpdateReminderUseCase
import te0.ThreadExecutor
import app.lambdas3.UserProgressRepository
import app.user.ResponseMapperFunction
import app.user.StoreFunction
import app.user.StoreSuspendLambda

class ResetIntroCoursesUseCase(
    val userRepository: UserProgressRepository,
    val courseRepository: CourseRepository,
    val contentInfoRepository: InsertContentInfoUseCase,
    val localSettingsRepository: LocalSettingsRepository,
    val calculateUnlockedIntroMeditationUseCase: ObserveIntroPackProgress,
    val rescheduleCaldeLixNotificationsUseCase: UpdateReminderUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Unit?, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Unit?): io.reactivex.rxjava3.core.Completable {
        val progressStore = userRepository.progressStore
        // Variant 0 runs a StoreSuspendLambda through eh.a.b0 on EmptyCoroutineContext; every
        // other value, negative ones included, takes the mutation path below.
        val resetServerCompletable = when (progressStore.variant) {
            0 -> {
                val block = StoreSuspendLambda(progressStore, null, 3)
                eh.a.b0(EmptyCoroutineContext, block)
            }
            else -> {
                val mutation = ResetIntroCoursesMutation()
                // The client must be a gh.a and the error handler an ApiErrorHandler, or these
                // casts throw ClassCastException. gh.a.a wraps the mutation in a y_2 bound to that
                // client, and "resetIntroCourses" names the operation for mapErrors.
                val resetSingle: v_2 = ApiErrorMapper.mapErrors(
                    p5.a.H((progressStore.client as gh.a).a(mutation)),
                    progressStore.errorHandler as ApiErrorHandler,
                    "resetIntroCourses"
                )
                val io = io.reactivex.rxjava3.schedulers.Schedulers.io()
                // The same io scheduler instance is handed to both f and j.
                val scheduledSingle = resetSingle.f(io).j(io)
                val responseMapper = ResponseMapperFunction(StoreFunction(progressStore, 7), 21)
                m6.c1_2.r(scheduledSingle.map(responseMapper), "ignoreElement(...)")
            }
        }
        val resetCacheCompletable = courseRepository.dataSource.resetIntroCourses()
        val removeServerResumeCompletable = localSettingsRepository.removeResumable(null)
        val updateUnlockedIntroLessonsCompletable = contentInfoRepository.buildInsertCompletable()
        val unlockedSingle: v_2 = calculateUnlockedIntroMeditationUseCase.calculate(null).t()
        // OperatorDispatcher receives this use case itself, so the reschedule step can reach the
        // fields declared above.
        val rescheduleFunction = ListAdapter(OperatorDispatcher(16, this), 12)
        val rescheduleCompletable = unlockedSingle.flatMapCompletable(rescheduleFunction)
        // Errors while rescheduling are swallowed
        val rescheduleNotificationsCompletable = pw.a(2, rescheduleCompletable, mw.b_2.g)

        return fw.a.g(
            resetServerCompletable,
            resetCacheCompletable,
            removeServerResumeCompletable,
            updateUnlockedIntroLessonsCompletable,
            rescheduleNotificationsCompletable
        )
    }
}
