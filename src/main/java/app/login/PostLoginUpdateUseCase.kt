/*
 * Builds the reactive chain that runs after a sign-in. It starts a login trace, fetches any
 * received course invite link under a 20-second timeout, and maps that together with the screens.
 * It then runs the paywall and fitness updates, the experiment check, and finally stops the trace.
 * Each stage is wrapped in a CallbackAdapter or ResultAdapter and joined by the uw helpers in that
 * order. SignInResultHandler and LoginTimeoutCallable receive this instance as owner and read its
 * public properties.
 */
package app.login

import adapters.ResultAdapter
import app.cache.download.FunctionAdapter
import editprofile.UserViewItemMapper
import app.di2.ExperimentEnrollmentManager
import fitness2.ConnectFitness
import app.invite5.ObserveInviteUseCase
import app.lambda2.SwitchLambda
import login.DomainMapper
import app.login2.SignInResult
import markers.LoginScreen
import app.markers.Marker
import markers.SignInScreen
import app.util.optional.Empty
import org.quasania.android.analytics.AnalyticsManager
import savedsessions.SessionLambda
import app.invite.SetLocalSettingFlag
import app.cache.trace.AnalyticsScreen
import app.cache.trace.TraceCache
import app.ui5.Transformer
import java.util.concurrent.TimeUnit

internal class PostLoginUpdateUseCase(
    val getReceivedCourseInviteLink: ObserveInviteUseCase,
    val setIsEnforcingPaywallDisplayUseCase: SetLocalSettingFlag,
    val setIsLegacyFitnessUseCase: ConnectFitness,
    val userDomainMapper: UserViewItemMapper,
    val analyticsManager: AnalyticsManager,
    val performanceMonitor: TraceCache,
    val experimentManager: ExperimentEnrollmentManager,
    val loginFlowTimeoutSeconds: DomainMapper,
) : Marker {
    /**
     * This computation scheduler is shared with LoginTimeoutCallable for both 20-second timeouts.
     */
    val timeoutScheduler: io.reactivex.rxjava3.core.Scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation()

    fun updateAfterSignIn(
        signInResult: SignInResult,
        signInScreen: SignInScreen,
        loginScreen: LoginScreen,
    ): io.reactivex.rxjava3.core.Single<*> {
        val loginTraces = listOf(
            AnalyticsScreen.LoginFlow,
        )
        val monitor = this.performanceMonitor
        // LoginFlow starts here and is stopped by finishStep, so the trace spans the whole chain.
        monitor.startTraces(loginTraces)
        // These three traces are only prepared; this method neither starts nor stops them.
        monitor.prepareTraces(listOf(AnalyticsScreen.FirstTabBarLoadTime, AnalyticsScreen.FirstHomeWidgetsLoadTime, AnalyticsScreen.FirstUpNextLoadTime))
        val inviteLink = this.getReceivedCourseInviteLink.execute(null)
        // The login flow timeout resolves to 20 seconds
        val timeoutSource = this.loginFlowTimeoutSeconds
        val unit = TimeUnit.SECONDS
        val timed = inviteLink.k(20L, this.timeoutScheduler)
        val errorHandler = FunctionAdapter(
            SessionLambda(
                12,
            ),
            27,
        )
        val recovered = uw.c_2(
            timed,
            errorHandler,
            0,
        ).g(Empty)
        val userMapper = ResultAdapter(
            29,
            SwitchLambda(
                signInResult,
                loginScreen,
                this,
                signInScreen,
                7,
            ),
        )
        val mapped = uw.e_2(
            recovered,
            userMapper,
            0,
        )
        // apply kind 0 sends the mapped SignInResult to handler kind 0, which returns a Single
        // re-emitting that result after the paywall and fitness work.
        val postLoginStep = CallbackAdapter(
            0,
            SignInResultHandler(
                this,
                0,
            ),
        )
        val updated = uw.e_2(
            mapped,
            postLoginStep,
            0,
        )
        // apply kind 1 calls the Transformer for checkExperiments, whose descriptor takes a
        // SignInResult and returns a Single.
        val experimentsStep = CallbackAdapter(
            1,
            Transformer(
                1,
                this,
                PostLoginUpdateUseCase::class.java,
                "checkExperiments",
                "checkExperiments(Lorg/quasania/android/domain/login/PostLoginUpdateUseCase\$SignInResult;)Lio/reactivex/Single;",
                0,
                11,
            ),
        )
        val experimentsChecked = uw.e_2(
            updated,
            experimentsStep,
            0,
        )
        // Kind 2 goes through accept to handler kind 1, which stops the LoginFlow trace and
        // returns Unit.
        val finishStep = CallbackAdapter(
            2,
            SignInResultHandler(
                this,
                1,
            ),
        )
        return uw.c_2(
            experimentsChecked,
            finishStep,
            1,
        )
    }
}
