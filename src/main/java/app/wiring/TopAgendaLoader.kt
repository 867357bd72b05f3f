/*
 * Builds the stream for a use case that takes no parameters. It feeds the observed subscription
 * and login streams into g_2.i with p_2(3), maps the result through J with a lambda given this
 * loader, and filters repeats with distinctUntilChanged.
 */
package app.wiring

import app.agenda.GetAgendaScreenData
import app.auth2.ObserveLoginStateUseCase
import app.threading.ThreadExecutor
import app.lambdas.UseCaseLambda
import app.lambdas.common.CommonLambda
import app.reflection.playlist.DefaultReflectionStateUseCase
import app.rx.FunctionWrapper
import app.scheduling.SchedulerProvider
import app.usecase2.UserPreferenceChangeUseCase
import app.util.optional.UseCase
import com.google.firebase.messaging.p_2
import io.reactivex.rxjava3.core.Flowable as g_2
class TopAgendaLoader(
    val isUserSubscribedUseCase: UserPreferenceChangeUseCase,
    val isUserLoggedInUseCase: ObserveLoginStateUseCase,
    val getReflectionsDataUseCase: DefaultReflectionStateUseCase,
    val getTopAgendaContentUseCase: GetAgendaScreenData,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {
    override fun createFlowable(params: Void?): g_2<*> {
        // Both observe calls take null because the loader has no parameters of its own.
        val sub = isUserSubscribedUseCase.observe(null)
        val login = isUserLoggedInUseCase.observe(null)
        val subAndLogin = g_2.i(sub, login, p_2(3)).r()
        // Passing this to UseCaseLambda(28, ...) gives that lambda the loader instance and its use
        // case fields.
        val switched = subAndLogin.J(FunctionWrapper(6, UseCaseLambda(28, this)))
        // The result of the switch is wrapped by qw.b0_2 with CommonLambda(29) as its last step.
        return switched.distinctUntilChanged(FunctionWrapper(7, CommonLambda(29)))
    }
}
