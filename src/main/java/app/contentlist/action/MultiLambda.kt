/*
 * Dispatches one call to one of many small bodies chosen by classId. Each body casts captured0,
 * captured1 and the single argument to the types it expects, then acts on them. The bodies cover
 * saved-session filter preselection, prompt actions, list layout helpers, quote widget rendering,
 * checkout unlocks, download and bookmark chains, media clicks, lesson progress and completion,
 * sleep timer changes and a few small forwarding steps. Many bodies return an RxJava Single or
 * Completable for the caller to chain, and the rest mostly return Unit. Body 22 builds a
 * MultiLambda with id 23 itself, so some bodies feed others in one reactive chain.
 */
package app.contentlist.action

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.widget.RemoteViews
import access.ContentAccess
import bookmarks.BookmarkChange
import bookmarks.BookmarkItem
import app.bookmark2.BookmarkType
import checkout.DailyMeditationSource
import checkout.PlaybackOrigin
import checkout.ReflectionSource
import checkout.SleepSource
import checkoutflow.CheckoutCompletion
import checkoutflow.MediaLambdas
import app.di8.AppModules
import contentconfig.ContentConfig
import contentdata.ContentData
import coursedetails.CourseDetails
import courses.Course
import downloadactions.DownloadClipAction
import downloadactions.DownloadClipParams
import downloadactions.DownloadCourseAction
import downloadactions.DownloadCourseParams
import downloadactions.DownloadCoursesAction
import downloadactions.DownloadCoursesParams
import downloadactions.DownloadPackAction
import downloadactions.DownloadPackParams
import downloads.DownloadFunction
import downloads.DownloadManager
import downloads.DownloadMapper
import downloads.DownloadStarter
import downloadsettings.DownloadPreferences
import downloadsettings.ViewModelLambdas
import downloadtargets.DownloadTarget
import favorites.FavoritesViewModel
import app.filter2.FilterOption
import filterbar.FilterSelection
import filterbar.MutableFilterSelector
import app.home.agenda.FunctionAdapter
import lessonplayer.LessonPlayerViewModel
import lessonplayer.PlayerCallable
import lessonplayer.PlayerFunction
import media.Media
import mediaactions.ConsumerAdapter
import mediaactions.MediaActionsViewModel
import mediaactions.OpenMediaEvent
import mediaactions.PlayEvent
import mediaclicks.MediaClick
import mediaclicks.OpenMedia
import mediaclicks.PlayMedia
import mediaitems.MediaItemModel
import navblocks.NavigationBlock
import navhost.NavigationHost
import navigationlaunch.NavigateLambda
import app.util.optional.Empty as None
import app.util.optional.Optional
import app.util.optional.Success as Some
import options.OptionItem
import options.OptionsList
import optionsui.OptionContentLambda
import optionsui.OptionKeyLambda
import optionsui.OptionTypeLambda
import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.CompletedLesson
import org.quasania.android.analytics.events.MediaUnFavorited
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.presentation.analytics.CheckoutSource
import org.quasania.presentation.analytics.UndefinedSource
import org.quasania.presentation.common.models.mylibrary.MySavedSessionTab
import org.quasania.presentation.features.oswidgets.quote.QuoteLargeAppWidget
import org.quasania.presentation.features.oswidgets.quote.QuoteMediumAppWidget
import org.quasania.presentation.features.oswidgets.quote.QuoteSmallAppWidget
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pagingkeys.ItemKey
import playback.PlaybackRequest
import playbackusecases.CompleteCourse
import playbackusecases.SavePlaybackProgress
import playerstate.PlayerState
import prompts.PromptAction
import prompts.PromptCallbacks
import purchases.PurchaseResult
import quotecategories.QuoteCategory
import belririx.MyDistractionFreeSettings
import belririx.QuoteRequest
import belririx.WidgetLoading
import belririx.WidgetQuote
import belririx.WidgetState
import belririx.WidgetUnsubscribed
import quotewidgetviews.BelriRixSize
import rxadapters.ConsumerLambda
import rxsubscriptions.RxSubscriptions
import sessionfilters.SessionFilter
import sleeptimer.SleepTimerActive
import sleeptimer.SleepTimerMode
import sleeptimeractions.SleepTimerAction
import sleeptimerdata.SleepTimerSettingsRepository
import sleeptimersettings.SleepTimer
import sleeptimersettings.SleepTimerSettings
import sleeptimerui.SleepTimerDestination
import sleeptimerui.SleepTimerMenuViewModel
import sleeptimerui.SleepTimerOption
import sleeptimerviewmodel.SleepTimerViewModel
import toggles.ToggleItem
import unlocks.CategoryRequest
import unlocks.ContentCategory
import webview.WebViewIntents
import widgetquotes.LinkedPackReference
import widgetquotes.NoPackReference
import widgetquotes.PlainPackReference
import java.util.concurrent.TimeUnit

/**
 * Several single-argument function bodies merged into one class; [classId] selects the body
 * and [captured0] / [captured1] hold its captured values.
 */
public class MultiLambda(
    @JvmField val classId: Int,
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
) : (Any?) -> Any? {

    /**
     * Selects body 1, with the prompt action as captured0 and the activity as captured1, the two
     * values that body casts back.
     */
    public constructor(el: PromptAction, analyticsManager: Activity, widgetParams: PromptCallbacks) : this(1, el, analyticsManager)

    /**
     * Selects body 8. The Function2 is cast to NavigationBlock here, so a value of another type
     * throws ClassCastException at construction rather than on invoke.
     */
    public constructor(el: NavigationHost, analyticsManager: Function2<*, *, *>) : this(8, el, analyticsManager as NavigationBlock)

    /**
     * The argument's type depends on classId. Each body casts it and both captured values, so a
     * classId paired with the wrong values throws ClassCastException at the first cast that does
     * not match.
     */
    public override fun invoke(networkState: Any?): Any? {
        // Every branch is an expression, and bodies that act only through side effects end in Unit
        // so that each branch still yields a value.
        return when (classId) {
            0 -> {
                // Body 0. When the tab is null, no filter is preselected and the content is only
                // forwarded to the state.
                val tab = captured0 as MySavedSessionTab?
                val viewModel = captured1 as SavedSessionsViewModel
                val content = networkState as SavedSessionsState?
                if (tab != null && viewModel.state.d() == null && content != null) {
                    // Matches the tab bar item whose key equals the captured tab's name. No match
                    // leaves selection null, which ends in an empty selection.
                    val tabItem = content.library.tabBar.tabs.firstOrNull { it.key == tab.name }
                    var selection: FilterSelection? = null
                    if (tabItem != null) {
                        // fromId can return null for an id it does not know, and that case also
                        // selects None.
                        val filter = SessionFilter.fromId(tabItem.id)
                        if (filter != null) {
                            // The selection holds a single option made from the filter's name and
                            // title.
                            selection = FilterSelection(listOf(FilterOption(filter.name, filter.title)))
                        }
                    }
                    (viewModel.filterSelector as MutableFilterSelector).select(if (selection != null) Some(selection) else None)
                }
                // Runs on every call, after any selection above, and passes content to state.j
                // even when content is null.
                viewModel.state.j(content)
                Unit
            }

            1 -> {
                // Body 1. The argument is a no-argument function, and it is invoked once after
                // whichever branch below ran.
                val action = captured0 as PromptAction
                val activity = captured1 as Activity
                val dismiss = networkState as Function0<*>
                val url = action.url
                val title = action.title
                // Branch order: a URL with a title opens the in-app web view, a URL without a
                // title goes to a VIEW intent, and openStore is checked only when there is no URL.
                // Example: a URL with a null title takes the VIEW branch even if openStore is
                // true.
                if (url != null && title != null) {
                    activity.startActivity(WebViewIntents.createIntent(activity, url, title, false))
                } else if (url != null) {
                    // A parse or launch failure is caught and logged, so the callback at the end
                    // still runs.
                    try {
                        val uri = Uri.parse(url)
                        activity.startActivity(Intent("android.intent.action.VIEW", uri))
                    } catch (e: Exception) {
                        timber.log.Timber.e("Unable to open the browser")
                    }
                } else if (action.openStore) {
                    try {
                        // The store link is built from this app's own package name.
                        val packageName = activity.packageName
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        // The intent is limited to the store app's package. If that app cannot
                        // handle it, startActivity throws and the catch below logs it.
                        intent.setPackage("com.android.vending")
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        timber.log.Timber.e("Unable to open the playstore")
                    }
                }
                // Also runs when no branch applied, that is when there is no URL and openStore is
                // false.
                dismiss.invoke()
                Unit
            }

            2 -> {
                // Body 2 passes the captured toggle item to the captured function. Body 20 does
                // the same for an option item.
                val onToggle = captured0 as (Any?) -> Any?
                val item = captured1 as ToggleItem
                onToggle.invoke(item)
                Unit
            }

            3 -> {
                // Body 3. The Int argument goes to spanLayoutProvider.b. That result's a is the
                // first item index, and its b is the list of spans read below.
                val spanLayoutProvider = captured0 as j0.q_2
                val measuredLineProvider = captured1 as a20.r_2
                val lineConfiguration = spanLayoutProvider.b(networkState as Int)
                var itemIndex = lineConfiguration.a
                val spans = lineConfiguration.b
                // Sized to the span count, with one pair per span: the item index and an x3.a
                // wrapping the value measuredLineProvider.b returns for that span's slot range.
                val result = ArrayList<Pair<Int, x3.a>>(spans.size)
                // Slots accumulate, so each span starts where the previous one ended. Example: a
                // first index of 5 with spans 2 and 1 gives (5, b(0, 2)) and (6, b(2, 1)).
                var startSlot = 0
                for (i in 0 until spans.size) {
                    // Each span entry's a is converted with toInt. That number is the slot count
                    // passed to b and added to startSlot.
                    val span = (spans[i] as j0.b_2).a.toInt()
                    val constraints = measuredLineProvider.b(startSlot, span)
                    result.add(Pair(itemIndex, x3.a(constraints)))
                    itemIndex++
                    startSlot += span
                }
                result
            }

            4 -> {
                // Body 4. The span layout provider is taken from measuredLineProvider.e, and the
                // Int argument is the item index.
                val measuredLineProvider = captured0 as a20.r_2
                val itemProvider = captured1 as j0.i_2
                val index = networkState as Int
                val spanLayoutProvider = measuredLineProvider.e as j0.q_2
                val span = spanLayoutProvider.e(index)
                // Unlike body 3, the slot range always starts at 0 and runs for the item's span.
                // The value f3 returns is this body's result.
                itemProvider.f3(index, measuredLineProvider.b(0, span), 0, span, itemProvider.e)
            }

            5 -> {
                // Body 5 turns a quote category and an optional background image URI into a widget
                // state for body 6.
                val updater = captured0 as MyDistractionFreeSettings
                val category = captured1 as Optional
                val backgroundImageUriOp = networkState as Optional
                // When the mapper returns null the result is WidgetLoading rather than an error,
                // so the widgets keep the loading layout until a quote is mapped.
                val quoteMapper = updater.quoteMapper
                val quoteCategory = category.get() as QuoteCategory
                // An empty image optional becomes a null URI in the QuoteRequest.
                val backgroundImageUri = backgroundImageUriOp.getOrNull() as String?
                val quote = quoteMapper.map(QuoteRequest(quoteCategory, backgroundImageUri)) as feed.items.QuoteViewItem?
                if (quote != null) WidgetQuote(quote) else WidgetLoading
            }

            6 -> {
                // Body 6 writes a WidgetState to the quote home-screen widgets, using the
                // updater's three renderers, its context and its list of widget components.
                val updater = captured0 as MyDistractionFreeSettings
                val smallRenderer = updater.smallRenderer
                val mediumRenderer = updater.mediumRenderer
                val largeRenderer = updater.largeRenderer
                val widgetComponents = updater.widgetComponents
                val context = updater.context
                // A null target id updates every placed widget of each component, and a non-null
                // id updates only the widget with that id. Example: with placed ids 4 and 7 and a
                // target of 7, only 7 is updated.
                val targetWidgetId = captured1 as Int?
                val state = networkState as WidgetState
                // Each of the three states builds a new RemoteViews for each matching widget and
                // pushes it with updateAppWidget. The layout and view settings depend on which
                // provider class the component names.
                when (state) {
                    is WidgetLoading -> {
                        timber.log.Timber.d("Setting up Quote widget loading state")
                        // Ids are looked up per component, so a provider with no placed widgets
                        // returns an empty array and gets no update.
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        for (componentName in widgetComponents) {
                            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                            for (appWidgetId in appWidgetIds) {
                                if (targetWidgetId == null || appWidgetId == targetWidgetId) {
                                    val views: RemoteViews
                                    // Dispatch is on the component's class name string. A
                                    // component outside the three quote providers throws, and
                                    // widgets later in the loop are then not updated.
                                    when (componentName.className) {
                                        QuoteLargeAppWidget::class.java.name -> {
                                            views = RemoteViews(largeRenderer.context.packageName, R.layout.quote_loading_app_widget)
                                        }
                                        QuoteMediumAppWidget::class.java.name -> {
                                            views = RemoteViews(mediumRenderer.context.packageName, R.layout.quote_loading_app_widget)
                                            // The medium widget uses the same loading layout as
                                            // the large one, with one extra visibility change on
                                            // the bottom container.
                                            views.setViewVisibility(R.id.quoteBottomContainer, 8)
                                        }
                                        QuoteSmallAppWidget::class.java.name -> {
                                            // The small widget has no separate loading layout. It
                                            // reuses its normal layout with different visibilities
                                            // for the background image and the solid background
                                            // view.
                                            views = RemoteViews(smallRenderer.context.packageName, R.layout.quote_small_app_widget)
                                            views.setViewVisibility(R.id.backgroundImage, 8)
                                            views.setViewVisibility(R.id.solidBackgroundView, 0)
                                        }
                                        else -> throw IllegalArgumentException("Unknown Quote widget class name ${componentName.className}")
                                    }
                                    appWidgetManager.updateAppWidget(appWidgetId, views)
                                }
                            }
                        }
                    }

                    is WidgetUnsubscribed -> {
                        timber.log.Timber.d("Setting up Quote widget unsubscribed state")
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        for (componentName in widgetComponents) {
                            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                            for (appWidgetId in appWidgetIds) {
                                if (targetWidgetId == null || appWidgetId == targetWidgetId) {
                                    val views: RemoteViews
                                    when (componentName.className) {
                                        QuoteLargeAppWidget::class.java.name -> {
                                            // The large unsubscribed layout wires the subscribe
                                            // button to a click intent created with an empty id.
                                            views = RemoteViews(largeRenderer.context.packageName, R.layout.quote_unsubscribed_app_widget)
                                            views.setViewVisibility(R.id.subscribeButton, 0)
                                            views.setViewVisibility(R.id.lockIcon, 8)
                                            views.setViewVisibility(R.id.bottomUnsubscribedText, 8)
                                            views.setOnClickPendingIntent(R.id.subscribeButton, largeRenderer.clickIntents.create(""))
                                        }
                                        QuoteMediumAppWidget::class.java.name -> {
                                            // The medium widget uses the same unsubscribed layout
                                            // with different visibilities, and its click intents
                                            // are bound with an empty id instead of being set on
                                            // the button.
                                            views = RemoteViews(mediumRenderer.context.packageName, R.layout.quote_unsubscribed_app_widget)
                                            views.setViewVisibility(R.id.subscribeButton, 8)
                                            views.setViewVisibility(R.id.lockIcon, 0)
                                            views.setViewVisibility(R.id.topUnsubscribedText, 8)
                                            views.setViewVisibility(R.id.bottomUnsubscribedText, 0)
                                            mediumRenderer.clickIntents.bind(views, "")
                                        }
                                        QuoteSmallAppWidget::class.java.name -> {
                                            // In every state the small widget uses its normal
                                            // layout. Here its click intents are bound with an
                                            // empty id.
                                            views = RemoteViews(smallRenderer.context.packageName, R.layout.quote_small_app_widget)
                                            views.setViewVisibility(R.id.backgroundImage, 8)
                                            views.setViewVisibility(R.id.solidBackgroundView, 0)
                                            smallRenderer.clickIntents.bind(views, "")
                                        }
                                        else -> throw IllegalArgumentException("Unknown Quote widget class name ${componentName.className}")
                                    }
                                    appWidgetManager.updateAppWidget(appWidgetId, views)
                                }
                            }
                        }
                    }

                    is WidgetQuote -> {
                        // The quote id is what the click intents of all three sizes are bound with
                        // in this state.
                        val quote = state.quote
                        val author = quote.author
                        val text = quote.text
                        val imageUrl = quote.imageUrl
                        val quoteId = quote.id
                        timber.log.Timber.d("Updating Quote widget $quote")
                        val appWidgetManager = AppWidgetManager.getInstance(context)
                        for (componentName in widgetComponents) {
                            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
                            for (appWidgetId in appWidgetIds) {
                                if (targetWidgetId == null || appWidgetId == targetWidgetId) {
                                    timber.log.Timber.d("Updating Quote widget id $appWidgetId, ${componentName.className}")
                                    val views: RemoteViews
                                    when (componentName.className) {
                                        QuoteLargeAppWidget::class.java.name -> {
                                            // Only the large layout gets the pack reference view,
                                            // and it is filled in one of three forms chosen by the
                                            // reference's type.
                                            views = RemoteViews(largeRenderer.context.packageName, R.layout.quote_large_app_widget)
                                            views.setTextViewText(R.id.quoteText, text)
                                            views.setTextViewText(R.id.author, author)
                                            views.setViewVisibility(R.id.backgroundImage, 0)
                                            // A plain reference sets its text, a linked one sets
                                            // underlined text, and no reference only changes the
                                            // view's visibility.
                                            when (val packReference = quote.packReference) {
                                                is PlainPackReference -> {
                                                    views.setViewVisibility(R.id.packReference, 0)
                                                    views.setTextViewText(R.id.packReference, packReference.text)
                                                }
                                                is LinkedPackReference -> {
                                                    views.setViewVisibility(R.id.packReference, 0)
                                                    val referenceText = packReference.text
                                                    // underline from the link text to the end
                                                    val linkStart = referenceText.indexOf(packReference.linkText)
                                                    val spannable = SpannableString(referenceText)
                                                    // Example: for the text "Part of Morning Focus" with
                                                    // the link text "Morning Focus", linkStart is 8 and
                                                    // the underline spans indices 8 to 21.
                                                    spannable.setSpan(UnderlineSpan(), linkStart, referenceText.length, 33)
                                                    views.setTextViewText(R.id.packReference, spannable)
                                                }
                                                is NoPackReference -> {
                                                    views.setViewVisibility(R.id.packReference, 8)
                                                }
                                            }
                                            largeRenderer.clickIntents.bind(views, quoteId)
                                            // The three sizes differ in layout, in which text
                                            // fields are set and in the BelriRixSize passed to the
                                            // image loader with this widget's id.
                                            largeRenderer.imageLoader.load(views, appWidgetId, imageUrl, BelriRixSize.Large)
                                        }
                                        QuoteMediumAppWidget::class.java.name -> {
                                            views = RemoteViews(mediumRenderer.context.packageName, R.layout.quote_medium_app_widget)
                                            // The medium widget sets quote text and author but has
                                            // no pack reference.
                                            views.setTextViewText(R.id.quoteText, text)
                                            views.setTextViewText(R.id.author, author)
                                            views.setViewVisibility(R.id.backgroundImage, 0)
                                            mediumRenderer.clickIntents.bind(views, quoteId)
                                            mediumRenderer.imageLoader.load(views, appWidgetId, imageUrl, BelriRixSize.Medium)
                                        }
                                        QuoteSmallAppWidget::class.java.name -> {
                                            // The small widget sets no text. It only changes the
                                            // background visibility, binds clicks to the quote id
                                            // and loads the image.
                                            views = RemoteViews(smallRenderer.context.packageName, R.layout.quote_small_app_widget)
                                            views.setViewVisibility(R.id.backgroundImage, 0)
                                            smallRenderer.clickIntents.bind(views, quoteId)
                                            smallRenderer.imageLoader.load(views, appWidgetId, imageUrl, BelriRixSize.Small)
                                        }
                                        else -> throw IllegalArgumentException("Unknown Quote widget class name ${componentName.className}")
                                    }
                                    // Each matching widget gets its own update call inside the
                                    // loops.
                                    appWidgetManager.updateAppWidget(appWidgetId, views)
                                }
                            }
                        }
                    }
                }
                // Body 6 returns Unit, and all of its work is the widget updates above.
                Unit
            }

            7 -> {
                // Body 7 runs after a purchase: it unlocks the content category that matches where
                // checkout started, then emits the purchase result.
                val source = captured0 as CheckoutSource
                val checkout = captured1 as CheckoutCompletion
                val purchase = networkState as PurchaseResult
                // Only sleep, reflection and daily meditation sources map to a category, and any
                // other source gives null.
                val category = when (source) {
                    is SleepSource -> ContentCategory.Sleep
                    is ReflectionSource -> ContentCategory.Reflection
                    is DailyMeditationSource -> ContentCategory.ZenmeTro
                    else -> null
                }
                // With no category the result is a Single of the purchase alone, with no unlock.
                if (category == null) {
                    io.reactivex.rxjava3.core.Single.just(purchase)
                } else {
                    val unlock = checkout.unlockCategory.execute(CategoryRequest(category))
                    val just = io.reactivex.rxjava3.core.Single.just(purchase)
                    // andThen subscribes to the unlock Completable first. The purchase is emitted
                    // only after it completes, and an unlock error is passed on in place of the
                    // purchase.
                    unlock.andThen(just)
                }
            }

            8 -> {
                // Body 8 is also built by the second constructor. The argument is cast to ua.a0_2
                // and, together with the block, wrapped in a NavigateLambda that is passed to
                // r00.d0_2.A with the host's scope.
                val host = captured0 as NavigationHost
                val block = captured1 as NavigationBlock
                val newController = networkState as ua.a0_2
                r00.d0_2.A(host.scope, null, null, NavigateLambda(block, newController, null), 3)
                Unit
            }

            9 -> {
                // Body 9 reads the item at the Int index from pagingItems.d.value. A null item
                // gives jb.f_2 built from the index, and any other item gets its key from itemKey.
                val itemKey = captured0 as ItemKey
                val pagingItems = captured1 as jb.b_2
                val index = networkState as Int
                val item = (pagingItems.d.value as ib.v_2)[index]
                if (item == null) jb.f_2(index) else itemKey.invoke(item)
            }

            10 -> {
                // Body 10. The argument is the download preferences, and the clip id becomes the
                // download target.
                val action = captured0 as DownloadClipAction
                val params = captured1 as DownloadClipParams
                val preferences = networkState as DownloadPreferences
                val downloads = action.downloads
                val target = DownloadTarget(params.clipId)
                // Auto-download applies only when the preference is on and the request is not
                // manual. Example: autoDownload true with manual true passes false.
                val autoDownload = preferences.autoDownload && !params.manual
                (downloads as DownloadManager).download(target, autoDownload, false)
            }

            11 -> {
                // Body 11 adds a clip bookmark only when the clip id is absent from the list.
                // Otherwise it returns an already completed Completable, so both paths give the
                // caller a Completable.
                val clipId = captured0 as String
                val action = captured1 as DownloadClipAction
                val sessionIds = networkState as List<*>
                if (!sessionIds.contains(clipId)) {
                    action.bookmarks.update(BookmarkChange(BookmarkItem(clipId, BookmarkType.Clip), true))
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }

            12 -> {
                // Body 12 uses the same auto-download rule as body 10 for several courses. It
                // loads them from the manager's repository, maps them through DownloadMapper and
                // starts downloads with flatMapCompletable through DownloadStarter.
                val action = captured0 as DownloadCoursesAction
                val params = captured1 as DownloadCoursesParams
                val preferences = networkState as DownloadPreferences
                val downloads = action.downloads
                val courseIds = params.courseIds
                val autoDownload = preferences.autoDownload && !params.manual
                val manager = downloads as DownloadManager
                // The repository result goes through s with an empty list before it is mapped.
                val courses = manager.repository.getCourses(courseIds).s(emptyList<Nothing>())
                val mapped = courses.map(DownloadFunction(4, DownloadMapper(manager, 4)))
                mapped.flatMapCompletable(DownloadFunction(5, DownloadStarter(manager, autoDownload, 8)))
            }

            13 -> {
                // Body 13 adds one bookmark update for each current course id missing from the
                // bookmarked list and combines them with fw.a.k. Example: current [a, b, c] and
                // bookmarked [b] update a and c. When none are missing, it returns a completed
                // Completable.
                val currentCourseIds = captured0 as ArrayList<String>
                val action = captured1 as DownloadCoursesAction
                val bookmarkedCourseIds = networkState as List<String>
                val notBookmarked = currentCourseIds.filter { !bookmarkedCourseIds.contains(it) }
                if (!notBookmarked.isEmpty()) {
                    fw.a.k(notBookmarked.map { courseId ->
                        action.bookmarks.update(BookmarkChange(BookmarkItem(courseId, BookmarkType.Course), true))
                    })
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }

            14 -> {
                // Body 14 follows the same chain as body 12 for a single pack id, with its own
                // mapper and starter arguments.
                val action = captured0 as DownloadPackAction
                val params = captured1 as DownloadPackParams
                val preferences = networkState as DownloadPreferences
                val downloads = action.downloads
                val packId = params.packId
                val autoDownload = preferences.autoDownload && !params.manual
                val manager = downloads as DownloadManager
                val pack = manager.repository.getPack(packId).s(emptyList<Nothing>())
                val mapped = pack.map(DownloadFunction(1, DownloadMapper(manager, 2)))
                mapped.flatMapCompletable(DownloadFunction(2, DownloadStarter(manager, autoDownload, 7)))
            }

            15 -> {
                // Body 15 is body 10 with the course id as the download target.
                val action = captured0 as DownloadCourseAction
                val params = captured1 as DownloadCourseParams
                val preferences = networkState as DownloadPreferences
                val downloads = action.downloads
                val target = DownloadTarget(params.courseId)
                val autoDownload = preferences.autoDownload && !params.manual
                (downloads as DownloadManager).download(target, autoDownload, false)
            }

            16 -> {
                // Body 16 adds a course bookmark only when the id is not already in the list, and
                // completes at once when it is.
                val action = captured0 as DownloadCourseAction
                val courseId = captured1 as String
                val courseIds = networkState as List<String>
                if (courseIds.any { it == courseId }) {
                    io.reactivex.rxjava3.core.Completable.complete()
                } else {
                    action.bookmarks.update(BookmarkChange(BookmarkItem(courseId, BookmarkType.Course), true))
                }
            }

            17 -> {
                // Body 17 handles a click on a media item. OpenMedia emits an open event with the
                // mapped type, and PlayMedia starts playback.
                val viewModel = captured0 as MediaActionsViewModel
                val item = captured1 as MediaItemModel
                when (val click = networkState as MediaClick) {
                    is OpenMedia -> {
                        val id = click.id
                        val mapper = viewModel.mediaMapper
                        val type = click.type
                        viewModel.emit(OpenMediaEvent(id, mapper.map(type)))
                    }

                    // PlayMedia is matched by equality, not by a type check like OpenMedia.
                    PlayMedia -> {
                        val media = item.media
                        val parentId = media.parentId
                        // Media with a parent id is played by loading the parent first. Media
                        // without one is played directly as a one-item queue.
                        if (parentId != null) {
                            // The previous loadDisposable, if any, is passed to lw.c_2.a before
                            // the field is replaced below.
                            viewModel.loadDisposable?.let { lw.c_2.a(it) }
                            val contentId = media.contentId()
                            // The parent's load result is mapped with the parent and content ids
                            // and subscribed, and the new subscription is stored in
                            // loadDisposable.
                            val loaded = viewModel.mediaRepository.load(parentId).s(None)
                            val mapped = loaded.map(ConsumerAdapter(MediaLambdas(viewModel, parentId, contentId, 2), 1))
                            val onSuccess = ConsumerLambda(ViewModelLambdas(12, viewModel), 29)
                            viewModel.loadDisposable = RxSubscriptions.subscribe(mapped, onSuccess, ConsumerAdapter(AppModules(12), 0))
                        } else {
                            val factory = viewModel.playbackStateFactory
                            val queue = listOf(media)
                            // Both origin fields are UndefinedSource, and the request asks for
                            // immediate playback with fromWidget false.
                            val origin = PlaybackOrigin(UndefinedSource, UndefinedSource)
                            val request = PlaybackRequest(media, queue, origin, startPlayback = true, fromWidget = false)
                            val state = factory.create(request)
                            viewModel.emit(PlayEvent(state))
                        }
                    }
                }
                Unit
            }

            18 -> {
                // Body 18 logs an unfavorite event for the captured media, using the map argument
                // as its extra parameters.
                val favorites = captured0 as FavoritesViewModel
                val media = captured1 as Media
                val mediaParams = networkState as Map<String, String>?
                val analyticsManager = favorites.analyticsManager as AnalyticsManager
                analyticsManager.logEvent(MediaUnFavorited(MediaParameters(media, mediaParams!!)))
                Unit
            }

            19 -> {
                // Body 19 fills the argument, used as a lazy list scope, with one entry per
                // option. It gives i0.j_2.t the count plus key, type and content lambdas that all
                // read the same options list.
                val optionsList = captured0 as OptionsList
                val onOptionClick = captured1 as Function1<*, *>
                val lazyListScope = networkState as i0.s_2
                val options = optionsList.options
                val key = AppModules(17)
                val size = options.size
                val itemKey = OptionKeyLambda(13, key, options)
                val itemType = OptionTypeLambda(options, 14)
                val content = OptionContentLambda(options, onOptionClick, 1)
                val composableContent = r1.c_2(content, true, 802480018)
                (lazyListScope as i0.j_2).t(size, itemKey, itemType, composableContent)
                Unit
            }

            20 -> {
                // Body 20 passes the captured option item to the captured function.
                val onOptionToggle = captured0 as (Any?) -> Any?
                val option = captured1 as OptionItem
                onOptionToggle.invoke(option)
                Unit
            }

            21 -> {
                // Body 21. The Boolean argument decides whether progress is saved, and false
                // returns a completed Completable.
                val state = captured0 as TrackPlaybackState
                val saveProgress = (captured1 as LessonPlayerViewModel).saveProgress
                val shouldSavePlaybackProgress = networkState as Boolean
                if (shouldSavePlaybackProgress) {
                    val chapter = state.currentChapter
                    val position = state.position
                    // Chapter playback saves under the chapter id with the position shifted by the
                    // chapter's start offset. Otherwise the track id and the raw position are
                    // saved.
                    if (chapter != null && state.isChapterPlayback()) {
                        // whole seconds of the position within the full track
                        val millis = TimeUnit.SECONDS.toMillis(TimeUnit.MILLISECONDS.toSeconds(position + chapter.startOffset))
                        // Example: a position of 1500 ms with a startOffset of 60000 ms gives
                        // 61500, which is truncated to 61 s and saved as 61000 ms. The other
                        // branch keeps the exact milliseconds.
                        saveProgress.execute(SavePlaybackProgress(chapter.id, millis, null))
                    } else {
                        saveProgress.execute(SavePlaybackProgress(state.track.id, position, null))
                    }
                } else {
                    io.reactivex.rxjava3.core.Completable.complete()
                }
            }

            22 -> {
                // Body 22 marks the course completed. Then it defers PlayerCallable 5, maps that
                // Single's value through body 23, runs the PlayerFunction 9 and 10 steps and ends
                // as a Completable.
                val viewModel = captured0 as LessonPlayerViewModel
                val course = captured1 as Course
                val courseOp = networkState as Optional
                val completion = viewModel.markCompleted.execute(CompleteCourse(course, true, false))
                val completedCount = completion.andThen(io.reactivex.rxjava3.core.Single.defer(PlayerCallable(viewModel, 5)))
                // Body 23 receives the Single's value as an Int and gets the course optional as
                // captured0.
                val logged = completedCount.map(FunctionAdapter(MultiLambda(23, courseOp, viewModel), 6))
                val refreshed = uw.e_2(logged, FunctionAdapter(PlayerFunction(viewModel, 9), 7), 0)
                val updated = refreshed.map(FunctionAdapter(PlayerFunction(viewModel, 10), 8))
                // fromSingle drops the value and completes when updated succeeds, or fails with
                // its error.
                val result: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.fromSingle(updated)
                val deferred = io.reactivex.rxjava3.core.Completable.defer(PlayerCallable(viewModel, 0))
                // PlayerCallable 0 is wrapped in Completable.defer, so it is built only when
                // subscribed to, and is combined with the result through d.
                result.d(deferred)
            }

            23 -> {
                // Body 23 logs CompletedLesson only when course details are present and not yet
                // completed and when from maps the count to a CompletedLessonCount. A count that
                // from maps to null logs nothing.
                val courseOp = captured0 as Optional
                val viewModel = captured1 as LessonPlayerViewModel
                val lessonCompletedCount = networkState as Int
                val courseDetails = courseOp.getOrNull() as CourseDetails?
                if (courseDetails != null && !courseDetails.isCompleted) {
                    val count = CompletedLesson.CompletedLessonCount.Companion.from(lessonCompletedCount)
                    if (count != null) {
                        viewModel.analyticsManager.logEvent(CompletedLesson(count))
                    }
                }
                Unit
            }

            24 -> {
                // Body 24. The argument pairs the player state with the sleep timer status, and
                // the timer changes only when there is a playback state and the requested mode
                // differs from the current one.
                val mode = captured0 as SleepTimerMode
                val viewModel = captured1 as SleepTimerViewModel
                val (playerState, sleepTimerStatus) = networkState as Pair<*, *>
                val playbackState = (playerState as PlayerState).playbackState
                var result: Any = io.reactivex.rxjava3.core.Completable.complete()
                if (playbackState != null) {
                    // Any status other than SleepTimerActive counts as OFF. Example: requesting
                    // OFF while no timer is active returns the completed Completable.
                    val currentMode = (sleepTimerStatus as? SleepTimerActive)?.mode ?: SleepTimerMode.OFF
                    if (mode != currentMode) {
                        // fromAction runs SleepTimerAction only when the Completable is subscribed
                        // to.
                        result = io.reactivex.rxjava3.core.Completable.fromAction(SleepTimerAction(viewModel, mode, playbackState, 11))
                    }
                }
                result
            }

            25 -> {
                // Body 25 saves a copy of the current settings made with copy(sleepTimer) and
                // returns the repository's save result.
                val viewModel = captured0 as SleepTimerViewModel
                val sleepTimer = captured1 as SleepTimer
                val current = networkState as SleepTimerSettings
                (viewModel.settingsRepository as SleepTimerSettingsRepository).save(current.copy(sleepTimer))
            }

            26 -> {
                // Body 26 maps the sleep timer to its menu option and pairs that with the captured
                // source as the destination.
                val viewModel = captured0 as SleepTimerMenuViewModel
                val source = captured1 as SleepTimerSettingsSource
                val sleepTimer = networkState as SleepTimer
                val option = viewModel.optionMapper.map(sleepTimer)!! as SleepTimerOption
                SleepTimerDestination(option, source)
            }

            27 -> {
                // Body 27 passes the content data with the captured access and config to ix.y_2
                // and returns its result.
                val contentAccess = captured0 as ContentAccess
                val contentConfig = captured1 as ContentConfig
                val contentData = networkState as ContentData
                ix.y_2(contentData, contentAccess, contentConfig)
            }

            28 -> {
                // Body 28 calls b on owner.o if set and clears it, then passes Unit to J on
                // request.d if set and clears it. A repeat call finds both null and does nothing.
                val owner = captured0 as k0.c_2
                val request = captured1 as k0.d_2
                owner.o?.b()
                owner.o = null
                request.d?.J(Unit)
                request.d = null
                Unit
            }

            else -> {
                // Any classId without its own branch lands here: captured1 goes to holder.c.i, and
                // the result is bb.o_2 called with 6, the holder and captured1.
                val holder = captured0 as k0.g1_2
                holder.c.i(captured1)
                bb.o_2(6, holder, captured1)
            }
        }
    }
}
