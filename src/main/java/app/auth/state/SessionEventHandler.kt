/*
 * Builds the steps of LaunchViewModel's launch-time auth handling, each chosen by caseIndex and
 * usually wrapped in DelegatingCallbackAdapter before it is handed to an Rx operator. Case 0
 * produces a Pair that matches the input of case 1, and case 1 yields the SessionState that cases
 * 2 and 7 read. Case 7 turns that state into liveData states and starts the init and user
 * subscriptions once. Cases 3 to 6 handle errors or reloads and clear the owner's subscription
 * fields, and case 8 and the else branch cover the analytics user and the reinstall check.
 */
package app.auth.state

import app.actions.SessionStateLambda
import app.analytics2.DeferredActionCallable
import app.lambdas2.PackLoaded
import app.lambdas2.SwitchLambda
import app.log.Logger2
import app.migration.MigrationLogTask
import app.navigation4.CallbackAdapter
import app.playlist.SessionSourceLambda
import app.startup.tasks.AnalyticsProvider
import app.util3.subscribeCompletable
import app.util3.subscribeFlowable
import editprofile.UserViewItemMapper
import org.quasania.android.analytics.events.Install
import org.quasania.presentation.common.models.user.UserViewItem
/** Rozporządza zdarzeniami sesji. */
class SessionEventHandler(
    val owner: LaunchViewModel,
    val caseIndex: Int,
) : (Any?) -> Any {
    override operator fun invoke(input: Any?): Any = when (caseIndex) {
        0 -> run {
            val isFirstLaunch = input as Boolean
            // Pairs the captured first-launch flag with each login value, giving
            // Pair(isFirstLaunch, isLoggedIn) as shown in SessionFlagMapper case 0.
            owner.isLoggedInUseCase.observe(null).map(DelegatingCallbackAdapter(2, SessionFlagMapper(isFirstLaunch, 0)))
        }

        1 -> run {
            val data = input as Pair<*, *>

            val isFreshInstall = data.first as Boolean
            val isLoggedIn = data.second as Boolean
            // The Install event is logged only when the first element is true, and it is logged
            // again each time this case runs with such a pair.
            if (isFreshInstall) (owner.analytics as AnalyticsProvider)
                .analyticsManager
                .logEventAsynchronously(Install)

            // When the user is logged out, onboarding is a constant false instead of the use case
            // stream.
            val onboardingSource = when (isLoggedIn) {
                true -> owner.isUserOnboardingUseCase
                    .observe(null)
                else -> io.reactivex.rxjava3.core.Flowable.just(false)
            }

            // combineLatest emits only after all three sources have emitted, and again on any
            // later change; the combiner puts this case's isLoggedIn first and false in the last
            // SessionState field.
            io.reactivex.rxjava3.core.Flowable.combineLatest(
                onboardingSource,
                owner.systemUpdateUseCase.check().m(),
                owner.isForcedLogoutUseCase.observe(null),
                DelegatingCallbackAdapter(1, SessionStateCombiner(0, isLoggedIn))
            )
        }

        2 -> run {
            val data = input as SessionState

            val isLoggedIn = data.isLoggedIn
            val isOnboarding = data.isUserOnboarding

            val resetFlags = fw.a.g(
                owner.setFlagUseCase.execute(false),
                owner.setOtherFlagUseCase.execute(false)
            )
            // Single.defer builds the action only on subscription, so DeferredActionCallable gets
            // the isLoggedIn value of this state.
            val deferredAction = io.reactivex.rxjava3.core.Single.defer { DeferredActionCallable(isLoggedIn, owner, 4).call() as io.reactivex.rxjava3.core.SingleSource<*> }
            // deferredAction is chained after resetFlags through andThen, so it runs only once
            // both flag setters have finished.
            val afterReset = resetFlags.andThen(deferredAction)
            val switched = uw.e_2(
                afterReset,
                DelegatingCallbackAdapter(7, SessionSourceLambda(owner, isLoggedIn, 11)),
                0
            )
            // The final mapping combines the switched result with the login flag, the onboarding
            // flag and the original SessionState.
            switched.map(DelegatingCallbackAdapter(8, SessionStateLambda(isLoggedIn, isOnboarding, data)))
        }

        3 -> run {
            // Any invite subscription is passed to lw.c_2.a and the field is cleared before
            // loadContent runs.
            owner.inviteSubscription?.let { lw.c_2.a(it) }
            owner.inviteSubscription = null
            owner.loadContent()
            Unit
        }

        4 -> run {
            // Logs the error, then handles the navigation subscription the same way and still
            // reloads the content.
            Logger2.exception(input as Throwable?)
            owner.navigationSubscription?.let { lw.c_2.a(it) }
            owner.navigationSubscription = null
            owner.loadContent()
            Unit
        }

        5 -> run {
            (input as Throwable?)?.message?.let {
                owner.liveData.j(RedeemInviteError(it, owner.getState2()))
                Logger2.error(it)
            }
            Unit
        }

        6 -> run {
            // Unlike case 4, clearing the deep-link subscription does not trigger a reload.
            Logger2.exception(input as Throwable?)
            owner.deepLinkSubscription?.let { lw.c_2.a(it) }
            owner.deepLinkSubscription = null
            Unit
        }

        7 -> run {
            val liveData = owner.liveData

            val state = input as SessionState

            Logger2.debug("Auth state: $state")

            val isLoggedIn = state.isLoggedIn
            val isSkippingWelcomeScreen = state.isSkippingWelcomeScreen
            val isOnboarding = state.isUserOnboarding

            // Order matters: a required OS update wins over login, and a forced logout only
            // changes the flag given to LoggedOutState.
            when {
                state.isOsUpdateRequired -> liveData.j(
                    UpdateRequiredState(owner.getState2())
                )

                isLoggedIn -> {
                    // The null check starts initialization only once; nothing in this file resets
                    // the field, so later logged-in states keep the existing subscription.
                    if (owner.initSubscription == null) {
                        val initSingle = owner.initUseCase.observe(null).t()
                        // The Single from t() becomes a Completable, so only its completion or
                        // error reaches the callbacks.
                        val initCompletable = io.reactivex.rxjava3.core.Completable.fromSingle(initSingle)
                        owner.initSubscription = initCompletable.subscribeCompletable(
                            MigrationLogTask(11),
                            DelegatingCallbackAdapter(
                                10,
                                PackLoaded(
                                    21
                                )
                            )
                        )
                    }
                    // The same once-only guard applies to the user stream: each user must pass the
                    // PackLoaded filter, is mapped, and is then converted to a UserViewItem by the
                    // owner's mapper.
                    if (owner.loadSubscription == null) {
                        val filtered = owner.userUseCase.observe(null).filter(DelegatingCallbackAdapter(
                                11,
                                PackLoaded(
                                    22
                                )
                            ))
                        val mapped = filtered.map(DelegatingCallbackAdapter(
                                12,
                                PackLoaded(
                                    23
                                )
                            ))
                        val mapFromModel = CallbackAdapter(
                            1,
                            owner.userViewItemMapper,
                            UserViewItemMapper::class.java,
                            "mapFromModel",
                            "mapFromModel(Lorg/quasania/android/domain/user/UserModel;)Lorg/quasania/presentation/common/models/user/UserViewItem;",
                            0,
                            19
                        )
                        val userViewItems = mapped.map(DelegatingCallbackAdapter(14, mapFromModel))
                        // Each UserViewItem is sent to case 8 of a new handler, which sets the
                        // analytics user.
                        owner.loadSubscription = userViewItems.subscribeFlowable(
                            DelegatingCallbackAdapter(
                                15,
                                SessionEventHandler(owner, 8)
                            ),
                            DelegatingCallbackAdapter(
                                16,
                                PackLoaded(
                                    24
                                )
                            )
                        )
                    }
                    // LoggedInState is posted for every logged-in state, even when both
                    // subscriptions already exist.
                    liveData.j(
                        LoggedInState(owner.getState2(), false, isOnboarding)
                    )
                }

                // A normal logout resets the widget and the other managers before posting
                // LoggedOutState with false; a forced logout skips those resets and posts true.
                !state.isForcedLogout -> {
                    owner.agendaWidgetManager.update(null)
                    owner.belriRixManager.update(null)
                    owner.quaveViaManager.clear()
                    liveData.j(
                        LoggedOutState(owner.getState2(), false, isSkippingWelcomeScreen)
                    )
                }

                else -> liveData.j(
                    LoggedOutState(owner.getState2(), true, isSkippingWelcomeScreen)
                )
            }
            Unit
        }

        8 -> run {
            // A null item leaves the analytics user unchanged.
            val userViewItem = input as UserViewItem?
            userViewItem?.let { (owner.analytics as AnalyticsProvider).analyticsManager.setUser(it) }
            Unit
        }

        else -> run {
            val isFirstLaunch = input as Boolean
            // Per SessionFlagMapper case 1, the reinstall flag is true only on a first launch with
            // a last launch time above zero.
            val isReinstalled = owner.lastLaunchTimeUseCase.fetch(null).map(DelegatingCallbackAdapter(3, SessionFlagMapper(isFirstLaunch, 1))).m()
            val mapper = DelegatingCallbackAdapter(4, SwitchLambda(6, owner, isFirstLaunch))
            // Domyślny rozmiar bufora Flowable, użyty dla obu limitów.
            val bufferSize = io.reactivex.rxjava3.core.Flowable.bufferSize()
            isReinstalled.u(mapper, bufferSize, bufferSize)
        }
    }
}
