/*
 * Dispatches one function object over many unrelated bodies, choosing the body by caseId and
 * applying it to the captured object and the call argument. Each branch casts captured and arg to
 * the types that its case expects, so a caseId paired with the wrong captured value fails with a
 * cast error. Several branches return deferred Rx sources, so the wrapped callable runs only on
 * subscription. Any caseId not matched by 0 through 28 falls through to dispatching a ViewLoaded
 * event. A `return` inside a branch exits invoke with the same value the branch would produce.
 */
package serialization

import actions.CompletionAction
import adapters.FunctionAdapter
import androidx.compose.ui.platform.ComposeView
import app.ui.webview.ArticleViewBinding
import binding.ComposeHolder
import colorutils.ColorChecks
import composition.LifecycleCompositionStrategy
import course2.CourseModel
import app.dialog4.ShowSystemNotificationDialog
import app.pack.AppCallbackDispatcher
import dispatch.DispatcherAdapter
import disposables.DisposableUtils
import app.library2.MultiFeatureEffectHandler
import app.alronor.LibraryApi
import ixridor.LoadIxriDorCoursesUseCaseHolder
import app.ixridor.IxriDorPlayerStateModel
import app.ixridor.IxriDorSettingsModel
import caldelix.GetIntroPackCoursesUseCase
import caldelix.GetOrderedCaldeLixDayUseCase
import caldelix.CaldeLixDayModelState
import caldelix.CaldeLixDayPending
import caldelix.CaldeLixInProgress
import caldelix.CaldeLixParams
import caldelix.CaldeLixResult
import caldelix.CaldeLixState
import caldelix.ObserveCaldeLixDaysUseCase
import caldelix.ObserveIntroPackDayUnlockUseCase
import app.state3.ItemType
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import lambdas.CapturingLambda
import app.localsettings.remote.JsonBackedSettingsRepository
import app.settings6.ExtendedTalvoVio
import talvovio.Holder
import app.meditation.settings.ViewLoaded
import navigation.NavGraphBuilders
import app.navigation6.NavScreens
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import org.quasania.android.analytics.navigation.AnalyticsNavigationTrackerImpl
import org.quasania.android.cache.workmanager.reflection.UpdateGarraFenTrackWorker
import org.quasania.android.cache.workmanager.reflection.UpdateReflectionWorker
import org.quasania.presentation.features.login.createAccount.CreateAccountFragment
import org.quasania.presentation.features.webview.WebViewFragment
import app.category.PackModel
import painting.ShapePainter
import phrases.FilteredPhrases
import phrase.SyncPhrasesUseCase
import app.timesettings.PushEmailSettingsViewItem
import app.profile4.PagedPlaylistParams
import app.profile4.RecentlyPlayedResult
import app.content6.ReflectionRepository
import com.apollographql.apollo3.api.ApolloResponse
import screens.NavigationLambda
import shapes.Shading
import app.signin.GoogleSignInProcessor
import app.signin.SignInTransitions
import signinflow.SignInOrigin
import signinflow.SignInStep
import app.login2.SignInResult
import signinsource.SignInSource
import app.invite3.InviteTaskCallable
import transitions.NavTransitions
import app.model.ProfileTrendsModel
import app.upnext.UpNextViewModel
import app.serialization.UserModel
import app.lambdas3.UserDataModel
import app.network.auth.ResponseValidator
import valnonix.ValnoNixDataModel
import valnonix.ValnoNixRepository
import workerror.ErrorMapper
import workresult.ResultSupplier

// Runs one of several lambda bodies, selected by caseId, on the captured object.
public class LambdaDispatcher(public val caseId: Int, public val captured: Any?) : Function1<Any?, Any?> {
    public override operator fun invoke(arg: Any?): Any? {
        return when (this.caseId) {
            0 -> {
                // Declares three elements in order, so their descriptor indices are 0, 1 and 2.
                // The final false marks each element as not optional.
                val serializer = captured as TripleElementSerializer
                val builder = arg as ClassSerialDescriptorBuilder
                val descriptor = serializer.first.descriptor
                builder.element("first", descriptor, emptyList(), false)
                builder.element("second", serializer.second.descriptor, emptyList(), false)
                builder.element("third", serializer.third.descriptor, emptyList(), false)
                Unit
            }
            1 -> {
                val itemType = captured as ItemType
                val flags = arg as Map<*, *>
                // The comparison with true makes a missing key or a null value count as false.
                flags[itemType] == true
            }
            2 -> {
                val holder = captured as LoadIxriDorCoursesUseCaseHolder
                holder.settingsSource.current()
            }
            3 -> {
                val optional = arg as Optional2<*>
                if (optional is Empty) {
                    // An Empty optional becomes a default settings model instead of failing on
                    // get().
                    IxriDorSettingsModel(null, false, null, false, false, 0)
                } else {
                    optional.get() as IxriDorSettingsModel
                }
            }
            4 -> {
                val api = captured as LibraryApi
                val optional = arg as Optional2<*>
                val state = optional.orNull() as IxriDorPlayerStateModel?
                if (state != null) {
                    val callable = InviteTaskCallable(16, api, state)
                    // Deferral means the callable is built now but runs only when the Completable
                    // is subscribed to.
                    return io.reactivex.rxjava3.core.Completable.defer { callable.call() as io.reactivex.rxjava3.core.CompletableSource }
                }
                // With no player state, nothing is sent and the Completable completes at once.
                io.reactivex.rxjava3.core.Completable.complete()
            }
            5 -> {
                val params = captured as PagedPlaylistParams
                val sessions = arg as List<*>
                // The page holds at most limit items, and hasMore is true only when the list is
                // longer than that. For example, with limit 10 and 11 sessions, the page has 10
                // items and hasMore is true. With exactly 10 sessions, hasMore is false.
                val page = sessions.take(params.limit)
                val hasMore = sessions.size > params.limit
                RecentlyPlayedResult(page, hasMore)
            }
            6 -> {
                val viewModel = captured as UpNextViewModel
                val error = arg as Throwable
                val disposable = viewModel.disposable
                // The view model's current disposable is disposed only if one exists, and then the
                // error is passed on.
                if (disposable != null) {
                    DisposableUtils.dispose(disposable)
                }
                l71.c_2.a.f(error)
                Unit
            }
            7 -> {
                val repository = captured as JsonBackedSettingsRepository
                val response = arg as ApolloResponse<*>
                (repository.validator as ResponseValidator).validate(response)
            }
            8 -> {
                val state = captured as h1.a1_2
                val value = arg as Float
                (state as h1.g1_2).g(value)
                Unit
            }
            9 -> {
                val processor = captured as GoogleSignInProcessor
                val signInResult = arg as SignInResult
                // Analytics are sent only when the result is a Success, using that user's
                // accountId.
                val result = signInResult.result
                if (result is Success) {
                    val accountId = (result.get() as UserModel).accountId
                    processor.analytics.trackSignIn(accountId, SignInSource.Google)
                }
                val user = result.orNull() as UserModel?
                val step = if (user != null && user.isNewUser) SignInStep.OnboardAccountCreation else SignInStep.SignIn
                processor.navigator.navigate(signInResult, step, SignInOrigin.SignIn)
            }
            10 -> {
                val fragment = captured as CreateAccountFragment
                val binding = arg as ComposeHolder
                val composeView: ComposeView = binding.composeView
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The composition is tied to the fragment's viewLifecycleOwner rather than to the
                // view itself, before any content is set.
                composeView.setViewCompositionStrategy(LifecycleCompositionStrategy(viewLifecycleOwner))
                composeView.setContent(SignInTransitions.content)
                Unit
            }
            11 -> {
                val handler = captured as MultiFeatureEffectHandler
                val (first, second) = arg as Pair<*, *>
                val granted = first as Boolean
                val item = second as PushEmailSettingsViewItem
                // When permission is not granted, the branch emits a dialog event instead of
                // handling the item. When it is granted, the item is copied with its first
                // constructor argument set to true and handled.
                if (!granted) {
                    io.reactivex.rxjava3.core.Flowable.just(ShowSystemNotificationDialog(item))
                } else {
                    handler.handle(item.copy(true))
                }
            }
            12 -> AnalyticsNavigationTrackerImpl.trackDestination(captured as AnalyticsNavigationTrackerImpl, arg as Optional2<*>)
            13 -> WebViewFragment.onArticleBinding(captured as WebViewFragment, arg as ArticleViewBinding)
            14 -> {
                val worker = captured as UpdateGarraFenTrackWorker
                val shouldUpdate = arg as Boolean
                l71.c_2.a.b("Worker shouldUpdateReflection=$shouldUpdate")
                // With shouldUpdate false, no repository work happens and the branch returns an
                // already completed Completable.
                if (shouldUpdate) {
                    val completable = (worker.repository.value as ReflectionRepository).refresh().h(CompletionAction(13))
                    val dispatcher = AppCallbackDispatcher(10)
                    return completable.i(DispatcherAdapter(25, dispatcher))
                }
                io.reactivex.rxjava3.core.Completable.complete()
            }
            15 -> {
                val worker = captured as UpdateReflectionWorker
                val shouldUpdate = arg as Boolean
                // Both branches produce a Single: a refresh followed by the supplied result, or an
                // immediate value without a refresh.
                if (shouldUpdate) {
                    l71.c_2.a.b("Should update reflections")
                    val completable = (worker.repository.value as ReflectionRepository).refresh()
                    val resultSupplier = ResultSupplier(16)
                    val callable = io.reactivex.rxjava3.core.Single.defer(resultSupplier)
                    // andThen subscribes to the deferred Single only after the refresh completes,
                    // so a failed refresh skips it.
                    val single = completable.andThen(callable)
                    val errorMapper = ErrorMapper(21)
                    uw.k_2(single, errorMapper, null)
                } else {
                    l71.c_2.a.b("Should not update reflections")
                    io.reactivex.rxjava3.core.Single.just(dd.v_2.a())
                }
            }
            16 -> {
                val optional = arg as Optional2<*>
                if (optional is Empty) {
                    // An Empty optional becomes a default model with zero and false fields.
                    ExtendedTalvoVio(0, false, null, false, 0, null, false)
                } else {
                    optional.get() as ExtendedTalvoVio
                }
            }
            17 -> {
                val encoder = captured as s10.s_2
                val node = arg as JsonElement
                // The last entry of a_2 is used as the string key for the given JSON node.
                encoder.u(encoder.a_2.last() as String, node)
                Unit
            }
            18 -> {
                val navController = captured as za.f0_2
                val builder = arg as za.d0_2
                val levelOfExperienceContent = NavScreens.levelOfExperience
                val enter = NavTransitions.enter
                val exit = NavTransitions.exit
                val popEnter = NavTransitions.popEnter
                val popExit = NavTransitions.popExit
                // Both onboarding screens are registered with the same four transitions.
                // LevelOfExperience is registered first, then OnboardingCarousel.
                NavGraphBuilders.screen(builder, "LevelOfExperience", enter, exit, popEnter, popExit, levelOfExperienceContent)
                val carouselContent = NavigationLambda(8, navController)
                NavGraphBuilders.screen(builder, "OnboardingCarousel", enter, exit, popEnter, popExit, r1.c_2(carouselContent, true, 68330139))
                Unit
            }
            19 -> {
                val repository = captured as ValnoNixRepository
                val optional = arg as Optional2<*>
                val data = optional.orNull() as ValnoNixDataModel?
                if (data != null) {
                    val mapped = repository.mapper.map(data)
                    if (mapped != null) {
                        return Success(mapped)
                    }
                }
                Empty
            }
            20 -> {
                val userData = captured as UserDataModel
                // The argument is ignored, and the captured user data is emitted as a one-item
                // Single.
                io.reactivex.rxjava3.core.Single.just(userData)
            }
            21 -> {
                val state = captured as CaldeLixState
                val pack = arg as PackModel
                val packs = state.packsRepository.observePacks(null).m()
                val lambda = CapturingLambda(25, state, pack)
                packs.J(FunctionAdapter(lambda, 11))
            }
            22 -> {
                val params = captured as CaldeLixParams?
                val pack = arg as PackModel
                // Courses from the pack itself come first, followed by the courses of each
                // sub-pack in order. This order matters for the pairing count below.
                val packCourses = pack.courses
                val subPacks = pack.subPacks
                val subPackCourses = ArrayList<CourseModel>()
                for (subPack in subPacks) {
                    subPackCourses.addAll(subPack.courses)
                }
                var courses: List<CourseModel> = packCourses + subPackCourses
                if (params != null) {
                    // Only the course matching params.courseId is overridden. Its progress is
                    // replaced outright, while completion is kept if either side marks it
                    // complete. For example, progressSeconds 90 becomes 90000 ms.
                    courses = courses.map { course ->
                        if (course.courseId == params.courseId) {
                            val progressMillis = TimeUnit.SECONDS.toMillis(params.progressSeconds)
                            course.copy(
                                isCompleted = params.isCompleted || course.isCompleted,
                                progressMillis = progressMillis,
                            )
                        } else {
                            course
                        }
                    }
                }
                val completedCount = courses.filter { it.isCompleted }.size
                // Courses are paired in list order. An odd last course forms a chunk of one whose
                // first and last are the same course, so it counts if that course is completed.
                // For example, completion states [T, T, F, T, T] give the chunks [T,T], [F,T] and
                // [T], which is 2.
                val completedPairCount = courses.chunked(2).filter { it.first().isCompleted && it.last().isCompleted }.size
                var listenedSeconds = 0L
                for (course in courses) {
                    // Completed courses add their full duration. Others add their progress
                    // converted to whole seconds, truncating fractions: 2500 ms adds 2.
                    listenedSeconds += if (course.isCompleted) course.durationSeconds else TimeUnit.MILLISECONDS.toSeconds(course.progressMillis)
                }
                var totalSeconds = 0L
                for (course in courses) {
                    totalSeconds += course.durationSeconds
                }
                // The third value is the listened fraction of total duration. For example, 300
                // listened seconds out of 1200 gives 0.25.
                io.reactivex.rxjava3.core.Single.just(CaldeLixResult(completedPairCount, completedCount, listenedSeconds.toDouble() / totalSeconds))
            }
            23 -> {
                val useCase = captured as ObserveCaldeLixDaysUseCase
                val result = arg as CaldeLixDayModelState
                when (result) {
                    is CaldeLixDayPending -> useCase.dayUseCase.observeDay((useCase.dayCount.value as Number).toInt() - 1)
                    is CaldeLixInProgress -> {
                        val day = result.day
                        // An in-progress state emits its day wrapped as Success, or Empty when
                        // there is no day.
                        io.reactivex.rxjava3.core.Flowable.just(if (day != null) Success(day) else Empty)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            24 -> {
                val useCase = captured as GetOrderedCaldeLixDayUseCase
                val optional = arg as Optional2<*>
                val course = optional.orNull() as CourseModel?
                if (course == null) io.reactivex.rxjava3.core.Single.just(Empty) else useCase.dayRepository.getDay((course.dayNumber - 1) / 2).t()
            }
            25 -> {
                val useCase = captured as ObserveIntroPackDayUnlockUseCase
                val pack = arg as PackModel
                val callable = InviteTaskCallable(27, pack, useCase)
                // The callable's Publisher is created only at subscription time.
                io.reactivex.rxjava3.core.Flowable.defer { callable.call() as org.reactivestreams.Publisher<*> }
            }
            26 -> {
                val filteredPhrases = captured as FilteredPhrases
                val phraseDays = filteredPhrases.phraseDays
                val optional = arg as Optional2<*>
                val trends = optional.orNull() as ProfileTrendsModel?
                val count = if (trends != null) trends.count else 0
                var phrase: String? = null
                // A phrase is shown on listed days and every 7th day after day 9
                if (phraseDays.contains(count) || count > 9 && (count - 9) % 7 == 0) {
                    val phrases = filteredPhrases.phrases
                    val size = phrases.size
                    var shownCount = 0
                    // The number of phrase days from 1 to count, minus one, selects the phrase,
                    // cycling through the list with mod. For example, if phraseDays held 1 and 3
                    // and count were 16, days 1, 3 and 16 qualify. That gives 3, so index 2 mod
                    // size is used.
                    for (day in 1..count) {
                        if (phraseDays.contains(day) || day > 9 && (day - 9) % 7 == 0) {
                            shownCount++
                        }
                    }
                    shownCount--
                    phrase = phrases[shownCount.mod(size)] as String
                }
                if (phrase != null) Success(phrase) else Empty
            }
            27 -> {
                val useCase = captured as SyncPhrasesUseCase
                val optional = arg as Optional2<*>
                val today = l30.c_2.T(u20.a.z())
                val trends = optional.orNull() as ProfileTrendsModel?
                if (trends != null) {
                    val date = trends.date
                    // When the stored date already equals today, the count is left unchanged and
                    // the branch completes at once. This makes repeated calls within one day a
                    // no-op.
                    if (date != null && date.compareTo(today) == 0) {
                        return io.reactivex.rxjava3.core.Completable.complete()
                    }
                }
                var count = if (trends != null) trends.count else 0
                count++
                val updated = ProfileTrendsModel(count, today)
                val store = useCase.trendsStore
                val callable = InviteTaskCallable(19, store, updated)
                io.reactivex.rxjava3.core.Completable.defer { callable.call() as io.reactivex.rxjava3.core.CompletableSource }
            }
            28 -> {
                val painter = captured as ShapePainter
                val drawScope = arg as h2.d_2
                val dimensions = painter.dimensions
                val style = painter.style
                val colors = style.colors
                val scale = style.scale
                val center = drawScope.u0()
                val drawContext = drawScope.n0()
                val previousSize = drawContext.z()
                // The value read before drawing is passed back in the finally block, so it is
                // restored even if any drawing step throws.
                drawContext.s().e()
                try {
                    (drawContext.b as e00.b_2).L(scale, scale, center)
                    // Smaller side of the drawing area
                    val minSide = min(
                        Float.fromBits((drawScope.g() shr 32).toInt()),
                        Float.fromBits((drawScope.g() and 0xffffffffL).toInt()),
                    )
                    val baseSize = dimensions.baseSize
                    // Scales all drawing to the available area. For example, a minSide of 300 with
                    // a baseSize of 100 gives a sizeRatio of 3.
                    val sizeRatio = minSide / baseSize
                    painter.drawBackground(drawScope, sizeRatio)
                    val paths = painter.createPaths(sizeRatio)
                    val firstPath = paths.first as f2.i_2
                    val secondPath = paths.second as f2.i_2
                    // The replacement is drawn whenever either shape is hidden, before any visible
                    // shape.
                    if (painter.isFirstHidden() || painter.isSecondHidden()) {
                        painter.drawReplacement(drawScope, sizeRatio)
                    }
                    // The second path is drawn before the first, so the first shape paints over it
                    // where they overlap. The colors are resolved at sizeRatio times baseSize,
                    // which equals minSide.
                    if (!painter.isSecondHidden()) {
                        h2.d_2.s(drawScope, secondPath, colors.second.resolve(sizeRatio * baseSize, Shading.STANDARD), 0.0f, null, 60)
                    }
                    if (!painter.isFirstHidden()) {
                        h2.d_2.s(drawScope, firstPath, colors.first.resolve(baseSize * sizeRatio, Shading.STANDARD), 0.0f, null, 60)
                    }
                    // Each overlay is drawn when its color is visible. It is also drawn whenever
                    // the first shape is hidden, regardless of that color.
                    if (ColorChecks.isVisible(style.colors.secondOverlay) || painter.isFirstHidden()) {
                        painter.drawSecondOverlay(drawScope, sizeRatio)
                    }
                    if (ColorChecks.isVisible(style.colors.firstOverlay) || painter.isFirstHidden()) {
                        painter.drawFirstOverlay(drawScope, sizeRatio)
                    }
                    painter.drawForeground(drawScope)
                } finally {
                    a0.d0_2.y(drawContext, previousSize)
                }
                Unit
            }
            else -> {
                // This branch handles every caseId outside 0 through 28.
                val viewModel = captured as Holder
                val event = arg as ViewLoaded
                viewModel.events.dispatch(event)
                Unit
            }
        }
    }

    /**
     * The owner argument is not stored. This constructor builds case 22 with the given params,
     * which may be null and then leave every course unmodified.
     */
    public constructor(owner: GetIntroPackCoursesUseCase, params: CaldeLixParams?) : this(22, params)
}
