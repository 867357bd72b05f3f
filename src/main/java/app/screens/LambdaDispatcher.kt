/*
 * Packs many unrelated one-argument callbacks into one Function1 class. caseIndex picks the body
 * to run, and captured is the object that body reads or changes. Each case casts captured and
 * value to the exact types it expects, so a dispatcher built with the wrong pair throws
 * ClassCastException. Cases with only side effects return Unit. The others return a mapped value,
 * an Rx stream, or a Boolean or Float for the caller to use. Any caseIndex outside 0 to 28,
 * including a negative one, runs the last branch.
 */
package app.screens

import app.actions.o0_2
import app.actions.p0_2
import app.actions.q0_2
import af0.FeatureFlag
import af0.SessionAction
import android.net.Uri
import app.core2.i2_2
import app.core2.uh_2
import app.reducer.StateReducer
import com.braze.managers.BrazeGeofenceManager
import com.braze.models.IBrazeLocation
import dv0.ToastMessage
import app.analytics5.AnalyticsEvent
import f01.ContentKindMapping
import app.category.PackModel
import com.apollographql.apollo3.api.ApolloResponse
import contentinfo.PlaylistModel
import app.update.UpdateManager
import app.quotes.QuoteModel
import app.di9.WidgetsRepositoryImpl
import app.serialization.UserModel
import health.platform.callback.ZipLambdas
import listeninghistory.ContentUiState
import listeninghistory.ContentViewModel
import app.cache.trace.QuoteLambdas
import app.navigation4.PlaylistViewModel
import app.navigation4.QuoteMapperAdapter
import app.navigation4.SessionRemovedEffect
import o3.c0_2
import app.quote.dialog.QuoteViewModel
import app.startup.tasks.WidgetLambdas
import app.startup.tasks.WidgetMapperAdapter
import app.collection.CollectionDataModel
import app.collection.CourseRepository
import app.faq.RefreshFaqsUseCase
import widget2.CollectionWidgetResult
import widget2.EmptyWidgetResult
import widget2.GetHomeWidgetsUseCase
import widget2.GetWidgetCarouselByParams
import widget2.GetWidgetCarouselItemsByWidgetId
import widget2.OtherWidgetResult
import widget2.WidgetFunctionAdapter
import widget2.WidgetListMapper
import app.invite4.DelegatingResult
import org.quasania.android.BaseApplication
import org.quasania.android.activity.MainActivity
import org.quasania.android.analytics.AnalyticsManagerImpl
import org.quasania.android.analytics.events.PlaylistUpdated
import org.quasania.android.analytics.logger.AppsFlyerLoggerImpl
import org.quasania.android.analytics.middleware.AnalyticsMiddlewareImpl
import org.quasania.android.analytics.model.PlaylistDetails
import org.quasania.android.initializers.KoinSetup
import useravatar.ItemListViewModel
import useravatar.ItemSelected
import useravatar.ListItem
import app.lambdas2.x0_2
import app.player.presentation.RxFunctionBridge
import p40.MaintenanceRequired
import app.analytics8.SubscriptionHolder
import practice.ContentMapperUseCase
import app.android.context.ViewHelper
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import fitness2.SecondaryHandler
import app.auth.state.SessionState
import caldelix.Listener
import sh0.CollectionModel
import app.download2.PlayableAnalyticsTracker
import app.mapping6.PlayableViewItemMapper
import app.mapping6.ViewItemMapper
import app.home.items.Carousel
import app.home.items.CarouselItem
import app.home.items.Collection2
import app.home.items.HomeTab
import app.home.items.SpotlightCarouselItem
import app.home.items.Widget

// Lambda bodies selected by caseIndex; captured holds the value each one closed over.
class LambdaDispatcher(val caseIndex: Int, val captured: Any?) : Function1<Any?, Any?> {
	constructor(captured: p3.g_2, v: js.v_2) : this(19, captured)

	override fun invoke(value: Any?): Any? {
		return when (caseIndex) {
			0 -> {
				(captured as BookmarksViewModel).state.j(value as BookmarksUiState?)
				Unit
			}
			1 -> {
				(captured as ContentViewModel).state.j(value as ContentUiState?)
				Unit
			}
			2 -> {
				val sessionAction = captured as SessionAction
				// An empty Optional2 leaves list null, so the result stays false.
				val list = (value as Optional2<*>).getOrNull() as List<*>?
				var enabled = false
				if (list != null) {
					// If several flags share the key, only the first one decides; the result is
					// true only when a matching flag exists and is enabled.
					val match = list.firstOrNull {
						(it as FeatureFlag).key == sessionAction.getFeature().key
					} as FeatureFlag?
					if (match != null) {
						enabled = match.enabled
					}
				}

				enabled
			}
			3 -> {
				val reducer = captured as StateReducer
				val pack = (value as Optional2<*>).getOrNull() as PackModel?
				val items = if (pack != null) pack.items else emptyList()
				val mapped = ViewHelper.mapItems(reducer.viewItemMapper as ViewItemMapper, items)
				(reducer.playableViewItemMapper as PlayableViewItemMapper).map(mapped)
			}
			4 -> {
				val viewModel = captured as PlaylistViewModel
				val sessionRemoved = value as Optional2<*>
				l71.c_2.a.b("Session removed from playlist")
				// The plural is looked up with quantity 1, since this path always reports a single
				// removed session.
				val message = viewModel.stringResource.getQuantityString(
					org.quasania.android.R.plurals.toast_message_removed_from_playlist, 1
				)
				viewModel.eventBus.post(ToastMessage(0, message, 124), null)
				viewModel.delayedEvents(SessionRemovedEffect)
				// The toast and the delayed effect always fire, but the analytics event is logged
				// only when a playlist came back.
				val playlist = sessionRemoved.getOrNull() as PlaylistModel?
				if (playlist != null) {
					val tracker = viewModel.analyticsFeedItem as PlayableAnalyticsTracker
					tracker.analyticsManager.logEvent(PlaylistUpdated(PlaylistDetails(playlist)))
				}
				Unit
			}
			5 -> {
				val request = value as c0_2
				(captured as o3.j_2).a(c0_2(null, request.b, request.c, request.d, request.e)).value
			}
			6 -> {
				val viewModel = captured as QuoteViewModel
				val quote = value as QuoteModel
				val loader = viewModel.quoteImageLoader
				val imageUrl = quote.imageUri
				// A missing image URI becomes Uri.EMPTY, so the loader always gets a non-null Uri.
				val uri: Uri = imageUrl?.let { Uri.parse(it) } ?: Uri.EMPTY
				val image = loader.load(
					quote.quoteId,
					uri,
					ContentKindMapping.positionParser.j(quote.imagePosition.name)
				)
				image.map(QuoteMapperAdapter(QuoteLambdas(15, viewModel, quote), 23))
			}
			7 -> {
				val application = captured as BaseApplication
				KoinSetup(application).setup(value as e30.b_2)
				Unit
			}
			8 -> {
				val repository = captured as CourseRepository
				val dataModel = (value as Optional2<*>).getOrNull() as CollectionDataModel?
				var result: Optional2<*> = Empty
				if (dataModel != null) {
					val collectionModel = repository.mapper.map(dataModel) as CollectionModel?
					if (collectionModel != null) {
						result = Success(collectionModel)
					}
				}
				result
			}
			9 -> {
				val useCase = captured as RefreshFaqsUseCase
				val list = value as List<*>
				// An empty cached list triggers a load from the source; a non-empty one is
				// re-emitted as is.
				if (list.isEmpty()) {
					useCase.source.load()
				} else {
					io.reactivex.rxjava3.core.Flowable.just(list)
				}
			}
			10 -> {
				val useCase = captured as GetWidgetCarouselItemsByWidgetId
				// The result depends on the widget: absent gives EmptyWidgetResult, Carousel
				// observes its items, Collection2 is wrapped directly, and any other kind becomes
				// OtherWidgetResult.
				val widget = (value as Optional2<*>).getOrNull() as Widget?
				if (widget == null) {
					io.reactivex.rxjava3.core.Flowable.just(EmptyWidgetResult)
				} else if (widget is Carousel) {
					useCase.carouselItemsRepository.observeItems(widget.items).map(WidgetMapperAdapter(WidgetListMapper(widget, 0), 26))
				} else if (widget is Collection2) {
					io.reactivex.rxjava3.core.Flowable.just(CollectionWidgetResult(widget))
				} else {
					io.reactivex.rxjava3.core.Flowable.just(OtherWidgetResult(widget))
				}
			}
			11 -> {
				val useCase = captured as GetWidgetCarouselByParams
				val repository = useCase.carouselItemsRepository
				val widget = (value as Optional2<*>).getOrNull() as Widget?
				if (widget == null) {
					io.reactivex.rxjava3.core.Flowable.just(EmptyWidgetResult)
				} else if (widget is Carousel) {
					repository.observeItems(widget.items).map(WidgetMapperAdapter(WidgetListMapper(widget, 1), 28))
				} else if (widget !is SpotlightCarouselItem) {
					io.reactivex.rxjava3.core.Flowable.just(OtherWidgetResult(widget))
				} else {
					val visibleItems = ArrayList<Any?>()
					for (item in widget.items) {
						val date = (item as CarouselItem).date
						// Items whose shifted date has not passed yet are left out.
						if (date != null) {
							val shifted = un.a.R(un.a.S(f10.a0_2.b, date), u20.a.z())
							if (shifted.a(o00.l.a_2.m()) >= 0) {
								continue
							}
						}
						visibleItems.add(item)
					}
					repository.observeItems(visibleItems).map(WidgetMapperAdapter(WidgetListMapper(widget, 2), 29))
				}
			}
			12 -> {
				val repository = (captured as GetHomeWidgetsUseCase).widgetsRepository
				val forceUpdate = value as Boolean
				// true refreshes the widgets; false reads the Home and Explore tabs, each with an
				// empty-list default, and zips them with the extras into one Single.
				if (forceUpdate) {
					((repository as WidgetsRepositoryImpl).refreshWidgets()).map(WidgetFunctionAdapter(8, WidgetLambdas(8)))
				} else {
					val repositoryImpl = repository as WidgetsRepositoryImpl
					val homeWidgets = repositoryImpl.observeWidgets(HomeTab.Home).s(emptyList())
					val exploreWidgets = repositoryImpl.observeWidgets(HomeTab.Explore).s(emptyList())
					val extras = repositoryImpl.fetchExtras()
					io.reactivex.rxjava3.core.Single.zip(homeWidgets, exploreWidgets, extras, ZipLambdas(19))
				}
			}
			13 -> {
				val delegatingResult = captured as DelegatingResult<*>
				val response = value as ApolloResponse<*>
				// A mapped error is thrown before mapping, so the response mapper only sees
				// responses that the error mapper accepts.
				val error = delegatingResult.errorMapper.toException(response)
				if (error != null) {
					throw error
				}
				delegatingResult.responseMapper.map(response)
			}
			14 -> AnalyticsManagerImpl.onEvents(captured as AnalyticsManagerImpl, value as List<*>?)
			15 -> AppsFlyerLoggerImpl.onError(captured as AppsFlyerLoggerImpl, value as Throwable?)
			16 -> AnalyticsMiddlewareImpl.onEvent(captured as AnalyticsEvent, value as Listener?)
			17 -> {
				val selection = captured as a1.o_2
				(value as h3.a0_2).c(q0_2.c, p0_2(p0.d0_2.Cursor, selection.a(), o0_2.Middle, true))
				Unit
			}
			18 -> {
				val onItemClick = captured as p0.f1_2
				val item = value as Float
				val itemSize = onItemClick.a
				// Clamps the change so that itemSize stays within 0 to maxValue. With itemSize 10
				// and max 100: a delta of 95 gives 105, so the result is 90 and itemSize ends at
				// 100. A delta of -15 gives -5, so the result is -10 and itemSize ends at 0.
				// Landing exactly on 100 is accepted.
				val newValue = itemSize.f() + item
				val maxValue = onItemClick.b
				val newValue2 = maxValue.f()

				val resultValue = if (newValue > newValue2) {
					newValue2 - itemSize.f()
				} else {
					if (newValue < 0.0f) {
						-itemSize.f()
					} else {
						item
					}
				}
				itemSize.g(itemSize.f() + resultValue)
				// Returns the change actually applied, which can be smaller than the requested
				// one.
				resultValue
			}
			19 -> {
				val command = value as p3.g_2
				// The command currently being applied is marked with ">".
				val prefix = if (captured === command) " > " else "   "
				// Text commands show only their text length and cursor position, not the text
				// itself.
				val description = when (command) {
					is p3.a ->
						"CommitTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
					is p3.s_2 ->
						"SetComposingTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
					is p3.r_2 -> command.toString()
					is p3.e_2 -> command.toString()
					is p3.f_2 -> command.toString()
					is p3.t_2 -> command.toString()
					is p3.h_2 -> "FinishComposingTextCommand()"
					is p3.d_2 -> "DeleteAllCommand()"
					else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
				}
				prefix + description
			}
			20 -> {
				val activity = captured as MainActivity
				val isMaintenanceWindowEnabled = value as Boolean
				// When maintenance is on, the update check is skipped entirely.
				if (isMaintenanceWindowEnabled) {
					io.reactivex.rxjava3.core.Single.just(MaintenanceRequired)
				} else {
					val updateCheck = ((activity.updateManagerLazy as ix.m).value as UpdateManager).checkUpdate()
					updateCheck.map(RxFunctionBridge(10, x0_2(11)))
				}
			}
			21 -> {
				val holder = captured as SubscriptionHolder
				// The error is logged before any cleanup.
				l71.c_2.a.f(value as Throwable?)
				val disposable = holder.disposable
				if (disposable != null) {
					lw.c_2.a(disposable)
				}

				// Cleared so that a later call finds no disposable and skips the lw.c_2.a call.
				holder.disposable = null
				Unit
			}
			22 -> {
				val useCase = captured as ContentMapperUseCase
				val result = value as Optional2<*>
				// Only a Success is mapped; any other Optional2 becomes Empty.
				if (result is Success<*>) {
					Success(useCase.mapper.map(result.get()))
				} else {
					Empty
				}
			}
			23 -> i2_2.a(captured as i2_2, value as IBrazeLocation?)
			24 -> uh_2.a(captured as uh_2, value as String?)
			25 -> {
				val handler = captured as SecondaryHandler
				val (userResult, enabled) = value as Pair<*, *>
				val isEnabled = enabled as Boolean
				val user = (userResult as Optional2<*>).getOrNull() as UserModel?
				val config = handler.config
				val flags = handler.flags
				// Exactly one value is added per call. It is true when the config is disabled, or
				// when the flag is on and the user is absent or inactive; otherwise it is false.
				if (!config.enabled) {
					flags.values.add(true)
				} else if (isEnabled && (user == null || !user.isActive)) {
					flags.values.add(true)
				} else {
					flags.values.add(false)
				}
			}
			26 -> BrazeGeofenceManager.a(captured as BrazeGeofenceManager, value as IBrazeLocation?)
			27 -> {
				val videoPlayerView = captured as SessionState
				// Returns the captured state unchanged and ignores the incoming value.
				videoPlayerView
			}
			28 -> {
				(captured as ItemListViewModel).dispatch(ItemSelected(value as ListItem))
				Unit
			}
			else -> {
				// Copies the serializer's c field into the builder's b field.
				val serializer = captured as q10.a0_2
				val builder = value as o10.a
				builder.b = serializer.c
				Unit
			}
		}
	}
}
