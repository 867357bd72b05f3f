/*
 * Works as a general function object that [kind] points at one of thirty bodies. Each body casts
 * the captured [target] and the incoming value to the types it expects. It then returns a mapped
 * value, a new reactive stream, a Completable, or Unit after a side effect. The bodies cover
 * several jobs: updating a background audio queue, deciding a daily course flag, closing handles
 * on errors, pushing view states, setting up Compose views, building featured course and chart
 * teacher data, and routing sign-in results. The second constructor fixes kind 29, which falls to
 * the else branch.
 */
package app.backgroundaudio

import app.appearance.DarkModeResolver
import app.applier.ContentNodeApplier
import app.applier.list.ListNodeApplier
import app.backgroundaudio4.BackgroundAudioModel
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import app.cards.CardsListState
import app.chart2.ChartTeacherFunctions
import app.chart2.GetChartTeachersUseCase
import app.compose.CloseableHandle
import app.compose.LifecycleCompositionStrategy
import app.compose.lambda.ComposableLambdaHolder
import app.composition.CompositionScope
import app.confirmationcode.ConfirmationCodeComposable
import app.confirmationcode.ConfirmationCodeEffectHandler
import app.confirmationcode.NavigateToHome
import app.confirmationcode.NavigateToOnboarding
import app.connection.ConnectionHandler
import app.connection.ConnectionListener
import app.content.ContentWithAuthors
import app.dailycourse.ObserveOnceDailyCourseEnabled
import app.databinding.ComposeViewBinding
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.downloads.SnackBarHost
import app.events.ClickEvent
import app.featured.FeaturedCourseContent
import app.featured.FeaturedCourseHidden
import app.featured.FeaturedCourseLoading
import app.featured.FeaturedCourseModel
import app.featured.FeaturedCourseParams
import app.featured.FeaturedCourseViewModel
import app.featured.data.FeaturedCourseCombiner
import app.featured.data.FeaturedCourseData
import app.featured.data.FeaturedCourseDataMapper
import app.featured.data.ObserveFeaturedCourseData
import app.geometry.PackedOffset
import app.gestures.ScrollingLogic
import app.getstarted.GetStartedContent
import app.graphics.LayerScope
import app.handlers.ClickEventHandler
import caldelix.CaldeLixDayModel
import app.intro4.CaldeLixDayHandler
import app.library.LibraryLoaded
import app.library.LibraryResult
import app.library.LibraryViewModel
import app.log.Logger2 as Logger
import app.login2.SignInResult
import app.model.DarkModeSetting
import app.model.UserLocalSettingsModel
import app.navigation.NavigationTab
import app.packs.PackParams
import app.player.PlaybackStateChanged
import app.player.PlayerEventProcessor
import app.player.PlayerViewModel
import app.player.PlayerViewState
import app.reflection.ReflectionViewModel
import app.reflection.ReflectionViewState
import app.session.AudioSessionObserver
import app.settings.SettingsLambdas
import app.sheet.BottomPanelState
import app.snackbar.SnackBarData
import app.store.OptionalMapper
import app.theme.isNightMode
import app.tracking.AnalyticsLogger
import app.trends.TrendsTeacherModel
import com.braze.BrazeUser
import com.braze.enums.Gender
import com.braze.jetpackcompose.contentcards.ContentCardsListKt
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.banners.BannerView
import app.carousel.visibility.VisibilityKey
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import org.quasania.android.R
import org.quasania.android.analytics.events.OnboardHome
import org.quasania.android.analytics.model.OnboardStyle
import org.quasania.presentation.features.confirmationcode.ConfirmationCodeFragment
import org.quasania.presentation.features.getstarted.GetStartedFragment
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class CheckUpdatesAction : Function1<Any?, Any?> {
  val kind: Int
  val target: Any?

  constructor(kind: Int, target: Any?) {
    this.kind = kind
    this.target = target
  }

  // The body that runs is selected by [kind]; [target] is the captured receiver.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    return when (kind) {
      0 -> {
        val settings = target as BackgroundAudioTypeSettingsModel
        val queue = value as List<BackgroundAudioModel>
        // copy keeps every other setting and replaces only the queue with the emitted list.
        settings.copy(queue = queue)
      }
      1 -> {
        val useCase = target as ObserveOnceDailyCourseEnabled
        val settingsOp = value as Optional2
        val settings = settingsOp.getOrNull() as UserLocalSettingsModel?
        if (settings?.isOnceDailyCourseEnabled == true) {
          Flowable.just(true)
        } else {
          val settingsFlowable = useCase.settingsRepository.localSettingsStore.observe()
          val mapper = SettingsLambdas(29)
          settingsFlowable.map { mapper(it) }.distinctUntilChanged()
        }
      }
      2 -> {
        val observer = target as AudioSessionObserver
        val throwable = value as Throwable?
        observer.disposable?.dispose()
        Logger.error(throwable)
        Unit
      }
      3 -> {
        val viewModel = target as LibraryViewModel
        val result = value as LibraryResult
        viewModel.state.j(LibraryLoaded(result))
        Unit
      }
      4 -> {
        val handler = target as CaldeLixDayHandler
        val caldeLixDayOp = value as Optional2
        // An empty optional passes null to schedule, and whatever schedule returns becomes the
        // result.
        handler.notificationManager.schedule(caldeLixDayOp.getOrNull() as CaldeLixDayModel?)
      }
      5 -> {
        val applier = target as ContentNodeApplier
        val event = value as ClickEvent
        (applier.current as ClickEventHandler).handle(event)
      }
      6 -> {
        val handle = target as CloseableHandle
        // The error value is only type-checked; the handle is closed whatever the error is,
        // including null.
        value as Throwable?
        handle.close()
        Unit
      }
      7 -> {
        val snackBarHost = target as SnackBarHost
        // Only a true value shows the warning; false returns Unit with no effect.
        if (value as Boolean) {
          snackBarHost.showSnackBar(SnackBarData(R.string.wifi_only_enabled_warning), null)
        }
        Unit
      }
      8 -> {
        val fragment = target as GetStartedFragment
        val binding = value as ComposeViewBinding
        val composeView = binding.composeView
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        // The composition follows the fragment's view lifecycle owner, so it is disposed with the
        // view rather than with the fragment.
        composeView.setViewCompositionStrategy(LifecycleCompositionStrategy(viewLifecycleOwner))
        composeView.setContent(GetStartedContent.screen)
        Unit
      }
      9 -> {
        val scrollingLogic = target as ScrollingLogic
        val offset = value as PackedOffset
        // The raw packed value goes in with the orientation and reverse-direction flags, and the
        // adjusted raw value is wrapped back into a PackedOffset.
        val adjusted = scrollingLogic.adjustOffset(
          scrollingLogic.orientation,
          offset.packedValue,
          scrollingLogic.reverseDirection
        )
        PackedOffset(adjusted)
      }
      10 -> {
        val viewModel = target as FeaturedCourseViewModel
        val data = value as FeaturedCourseData
        var model: FeaturedCourseModel? = null
        val course = data.course
        val pack = data.pack
        // A model is built only when both course and pack are present; otherwise it stays null.
        if (course != null && pack != null) {
          val mapper = viewModel.mapper
          val items = viewModel.itemMapper.mapItems(pack)
          val itemCount = pack.itemCount()
          val imageUri = data.imageUri
          model = mapper.map(FeaturedCourseParams(course, items, itemCount, imageUri))
        }
        val isAvailable = data.isAvailable
        // Available but not loaded gives Loading, even when a model exists. Available, loaded and
        // with a model gives Content. Anything else gives Hidden, including loaded data that lacks
        // a course or pack.
        if (isAvailable && !data.isLoaded) {
          FeaturedCourseLoading
        } else if (isAvailable && model != null) {
          FeaturedCourseContent(model)
        } else {
          FeaturedCourseHidden
        }
      }
      11 -> {
        val panelState = target as BottomPanelState
        val layerScope = value as LayerScope
        // The low 32 bits of the packed size hold the height
        val height = Float.fromBits((layerScope.packedSize and 0xffffffffL).toInt())
        // Example: a current offset of 500 and a height of 120 set the layer's Y offset to 380.
        layerScope.setOffsetY(panelState.offsetState.currentValue() - height)
        Unit
      }
      12 -> {
        val viewModel = target as ReflectionViewModel
        val viewState = value as ReflectionViewState?
        viewModel.state.j(viewState)
        Unit
      }
      13 -> {
        val eventProcessor = target as PlayerEventProcessor
        val playbackStateOp = value as Optional2
        val state = playbackStateOp.getOrNull() as TrackPlaybackState?
        if (state != null) {
          eventProcessor.dispatch(PlaybackStateChanged(state))
        }
        // Completes right away in every case; an empty optional dispatches nothing.
        Completable.complete()
      }
      14 -> {
        val viewModel = target as PlayerViewModel
        val viewState = (value as Optional2).getOrNull() as PlayerViewState?
        if (viewState != null) {
          viewModel.state.j(viewState)
        }
        Unit
      }
      15 -> {
        val key = target as VisibilityKey
        val results = value as Map<*, *>
        val result = results[key] as Optional2?
        result ?: Empty
      }
      16 -> {
        val resolver = target as DarkModeResolver
        when (value as DarkModeSetting) {
          DarkModeSetting.OFF -> false
          DarkModeSetting.ON -> true
          // Only USER_SETTINGS asks the system night mode through the resolver's context; the
          // other two settings are fixed.
          DarkModeSetting.USER_SETTINGS -> isNightMode(resolver.context)
        }
      }
      17 -> {
        val holder = target as ContentWithAuthors
        val authorsNames = value as List<*>
        val content = holder.content
        Pair(content, authorsNames)
      }
      18 -> {
        val optionalMapper = target as OptionalMapper
        val op = value as Optional2
        var result: Optional2 = Empty
        // A non-Success input and a null mapped result both leave the result as Empty.
        if (op is Success) {
          val mapped = optionalMapper.mapper.map(op.get())
          if (mapped != null) {
            result = Success(mapped)
          }
        }
        result
      }
      19 -> {
        val useCase = target as GetChartTeachersUseCase
        val teachers = value as List<TrendsTeacherModel>
        // An empty list emits an empty list without calling the repository.
        if (teachers.isEmpty()) {
          Flowable.just(emptyList<Any>())
        } else {
          val teacherIds = teachers.map { it.teacherId }
          // Ids keep the order of the trend list; the Single is turned into a Flowable to match
          // the branch's return type.
          val teachersFlowable = useCase.teacherRepository.getTeachers(teacherIds).toFlowable()
          val teacherFunction = ChartTeacherFunctions(teachers, 0)
          teachersFlowable.map { teacherFunction(it) }
        }
      }
      20 -> {
        val applier = target as ListNodeApplier
        val event = value as ClickEvent
        (applier.current as ClickEventHandler).handle(event)
      }
      // These cases pass both arguments unchanged to library helpers and return what those helpers
      // return.
      21 -> ContentCardsListKt.a(target as CardsListState, value as CompositionScope)
      22 -> UserJavascriptInterfaceBase.g(target as Gender, value as BrazeUser)
      23 -> RemoveFromCustomAttributeArrayStep.a(target as StepData, value as BrazeUser)
      24 -> BannerView.h(target as BannerView, value as Double)
      25 -> {
        val tab = target as NavigationTab
        val op = value as Optional2
        // The tab is non-null, so an empty optional always gives false; only a held value equal to
        // the tab gives true.
        op.getOrNull() == tab
      }
      26 -> {
        val effectHandler = target as ConfirmationCodeEffectHandler
        val result = value as SignInResult
        // Onboarded users go home. Other users go to onboarding, and the OnboardHome event with
        // the standard style is logged first, but only when onboarding is not custom.
        if (result.isOnboarded) {
          effectHandler.dispatch(NavigateToHome)
        } else {
          val isCustomOnboarding = result.isCustomOnboarding
          val navigateToOnboarding = NavigateToOnboarding
          if (!isCustomOnboarding) {
            // analytics must be an AnalyticsLogger here, or this branch throws ClassCastException.
            val analyticsManager = (effectHandler.analytics as AnalyticsLogger).analyticsManager
            val style = OnboardStyle.Standard
            analyticsManager.logEvent(OnboardHome(style))
            effectHandler.dispatch(navigateToOnboarding)
          } else {
            effectHandler.dispatch(navigateToOnboarding)
          }
        }
        Unit
      }
      27 -> {
        val fragment = target as ConfirmationCodeFragment
        val binding = value as ComposeViewBinding
        val composeView = binding.composeView
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        composeView.setViewCompositionStrategy(LifecycleCompositionStrategy(viewLifecycleOwner))
        // The content composable captures both the fragment and the view.
        val content = ConfirmationCodeComposable(fragment, composeView, 0)
        composeView.setContent(ComposableLambdaHolder(content, true, -784783114))
        Unit
      }
      28 -> {
        val source = target as ObserveFeaturedCourseData
        val (isAvailable, isEnabled) = value as Pair<Boolean, Boolean>
        // When disabled, one placeholder is emitted with both flags false and no course or pack;
        // case 10 maps that to Hidden.
        if (!isEnabled) {
          Flowable.just(FeaturedCourseData(false, false, null, null, null))
        } else {
          val courseData = source.courseUseCase.observe(null)
          val packData = source.packUseCase.observe(PackParams(true))
          val combiner = FeaturedCourseCombiner(0, 0.toByte())
          // combineLatest emits nothing until both sources have emitted, then emits again on every
          // emission from either source.
          val combined = Flowable.combineLatest(
            courseData,
            packData,
            BiFunction { course, pack -> combiner(course, pack) }
          )
          // The availability flag from the input pair is carried into each mapped data item.
          val dataMapper = FeaturedCourseDataMapper(0, isAvailable)
          combined.map { dataMapper(it) }
        }
      }
      else -> {
        // Handles kind 29 and any kind not listed above.
        val handler = target as ConnectionHandler
        value as Throwable?
        handler.finish(null)
        Unit
      }
    }
  }

  constructor(handler: ConnectionHandler, listener: ConnectionListener) {
    // Kind 29 has no branch of its own, so it reaches the else branch.
    kind = 29
    target = handler
  }
}
