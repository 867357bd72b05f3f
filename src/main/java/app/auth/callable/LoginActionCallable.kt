/*
 * Builds the Rx work for one login step, chosen by mode: a PIN refresh, storing an auth token with
 * its login time, or a Google login. The two network modes branch on the login service's type.
 * Type 0 runs a UserFetchCoroutine with the argument. Any other type sends a GraphQL mutation
 * through the Apollo client, logs it through the WAF block logger, and pipes the reply through
 * ResultMapper stages wrapped in ListenerAdapter.
 */
package app.auth.callable

import app.api.input.GoogleLoginInput
import app.api.input.PinInput
import app.graphql.GoogleLoginMutation
import app.graphql.PinMutation
import app.home.ListenerAdapter
import app.logging4.WafBlockLogger
import app.rx.FlatMapSingle
import com.apollographql.apollo3.ApolloClient
import app.ui.compose9.EagerFactory
import eh.PackageVersions
import io.reactivex.rxjava3.core.Completable
import glance.modifiers.StringFormat
import o00.ImageSources
import user.data.ResultMapper
import user.data.UserFetchCoroutine
import user.data.UserRepository
import utils.ComposeUtils
import java.util.concurrent.Callable
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Mode 0 refreshes the PIN for an e-mail, mode 1 stores the auth token and login date,
 * any other mode logs in with a Google id token.
 */
class LoginActionCallable(
    private val repository: OnboardingViewModel,
    private val argument: String,
    private val mode: Int,
) : Callable<Any?> {

    /**
     * Always builds a mode-0 (PIN refresh) callable for the given argument.
     */
    constructor(repository: OnboardingViewModel, argument: String, extra: String) : this(repository, argument, 0)

    /**
     * Returns the chosen chain typed only as Any?, so the caller has to cast it according to the
     * mode it built.
     */
    override fun call(): Any? {
        when (mode) {
            0 -> {
                val userRepository: UserRepository = repository.loginService
                // The service type picks the path: 0 uses the coroutine fetch, and every other
                // value uses the Apollo mutation.
                val type = userRepository.type
                return Completable.g(
                    when (type) {
                        0 -> {
                            val fetchBlock = UserFetchCoroutine(userRepository, argument, null, 3)
                            // The coroutine block gets the PIN argument and selector 3, and runs
                            // with an empty coroutine context, so no dispatcher or job is supplied
                            // here.
                            PackageVersions.runAsCompletable(EmptyCoroutineContext, fetchBlock)
                        }
                        else -> {
                            val pinMutation = PinMutation(PinInput(argument))
                            // The dataSession and wafBlockLogger casts throw ClassCastException
                            // unless this service holds an ApolloClient and a WafBlockLogger; the
                            // call is logged under the label "refreshPin".
                            val loggedCall = EagerFactory.withLogging(
                                ComposeUtils.callOnIoScheduler((userRepository.dataSession as ApolloClient).mutation(pinMutation)),
                                userRepository.wafBlockLogger as WafBlockLogger,
                                "refreshPin"
                            )
                            val scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
                            val scheduledCall = loggedCall.f(scheduler).j(scheduler)
                            // The mutation reply goes through ResultMapper selector 4 inside
                            // ListenerAdapter selector 9, and the FlatMapSingle result is handed
                            // to StringFormat.createChecked with the label "ignoreElement(...)".
                            val resultMapper = ResultMapper(userRepository, 4)
                            val resultListener = ListenerAdapter(resultMapper, 9)
                            StringFormat.createChecked(FlatMapSingle(scheduledCall, resultListener, 1), "ignoreElement(...)")
                        }
                    }
                )
            }
            // Writes the argument as the auth token and the current time as the login date; the
            // clock is read when call() runs, not when the result is subscribed.
            1 -> {
                return Completable.g(
                    repository.authCache.add(argument),
                    repository.loginDateCache.add(ImageSources.clock.now()),
                )
            }
            else -> {
                val userRepository: UserRepository = repository.loginService
                // Unlike mode 0, this result is returned as built, without the outer Completable.g
                // wrapper.
                return when (userRepository.type) {
                    0 -> {
                        // Same coroutine fetch as mode 0 but with selector 0, started through
                        // l20.g_2.j0 instead of runAsCompletable.
                        val fetchBlock = UserFetchCoroutine(userRepository, argument, null, 0)
                        l20.g_2.j0(EmptyCoroutineContext, fetchBlock)
                    }
                    else -> {
                        // Logged under "loginWithGoogle"; the same ApolloClient and WafBlockLogger
                        // casts apply as in the PIN path.
                        val googleLoginMutation = GoogleLoginMutation(GoogleLoginInput(argument))
                        val loggedCall = EagerFactory.withLogging(
                            ComposeUtils.callOnIoScheduler((userRepository.dataSession as ApolloClient).mutation(googleLoginMutation)),
                            userRepository.wafBlockLogger as WafBlockLogger,
                            "loginWithGoogle"
                        )
                        val scheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
                        val scheduledCall = loggedCall.f(scheduler).j(scheduler)
                        // Two mapping stages are chained: the reply goes through ResultMapper
                        // selector 1 (ListenerAdapter 5), and that stage's output feeds
                        // ResultMapper selector 2 (ListenerAdapter 6), so only the first stage
                        // sees the raw reply.
                        val resultMapper = ResultMapper(userRepository, 1)
                        val resultListener = ListenerAdapter(resultMapper, 5)
                        val mappedCall = FlatMapSingle(scheduledCall, resultListener, 1)
                        val userMapper = ResultMapper(userRepository, 2)
                        val userListener = ListenerAdapter(userMapper, 6)
                        FlatMapSingle(mappedCall, userListener, 1)
                    }
                }
            }
        }
    }
}
