/*
 * Loads home and explore widget data from WidgetService, merges it with what WidgetDataStore holds
 * through DataMapper, and exposes the results as RxJava streams. observeTabUpdates is the shared
 * step: it pairs a network fetch with the first stored snapshot for a tab, and observeAllUpdates,
 * observeTabData and refreshIfChanged build on it. Change checks look up a last-update value with
 * the etag held in each tab's local configuration cache and compare it with the clock, and a
 * changed tab has that cache cleared before it is fetched again.
 */
package app.di9

import app.home.items.HomeTab
import homewidgets.WidgetType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import org.quasania.android.cache.widgets.LocalExploreConfigurationUpdateDateCacheImpl
import org.quasania.android.cache.widgets.LocalHomeConfigurationUpdateDateCacheImpl
import widgetapi.WidgetService
import widgetitems.WidgetItem
import app.mapping5.DataMapper
import widgetsources.HomeWidgetSource
import widgetstore.WidgetDataStore
import widgetupdates.LastExploreUpdateDateSource
import widgetupdates.LastHomeUpdateDateSource

class WidgetRepository(
    private val widgetService: WidgetService,
    private val lastHomeWidgetUpdateDateDataSource: LastHomeUpdateDateSource,
    private val localHomeConfigurationDateCache: LocalHomeConfigurationUpdateDateCacheImpl,
    private val lastExploreWidgetUpdateDateDataSource: LastExploreUpdateDateSource,
    private val localExploreConfigurationDateCache: LocalExploreConfigurationUpdateDateCacheImpl,
    private val widgetDataStore: WidgetDataStore,
    private val dataMapper: DataMapper
) : HomeWidgetSource {

    // Falls back to fromNetwork when the chain fails with an exception.
    fun <T : Any, R : Any> loadWidgetItems(
        hasNewerConfig: () -> Completable,
        fromCache: () -> R,
        fromNetwork: (FeedTab) -> Observable<T>,
        feedTab: FeedTab
    ): Observable<T> {
        // fromCache is not called until hasNewerConfig completes, and its result is saved through
        // saveWidgets before the network source is subscribed lazily via defer. If that network
        // call itself fails with an Exception, the fallback subscribes fromNetwork a second time.
        return hasNewerConfig().andThen(Single.fromCallable { fromCache() })
            .flatMapCompletable { widgetDataStore.saveWidgets(it) }
            .andThen(Observable.defer { fromNetwork(feedTab) })
            .onExceptionResumeNext(ObservableSource<T> { observer -> fromNetwork(feedTab).subscribe(observer) })
    }

    fun observeTabUpdates(tab: HomeTab): Single<WidgetItem> {
        val fetch = when (tab) {
            HomeTab.Home -> widgetService.homeWidgets()
            HomeTab.Explore -> widgetService.exploreWidgets()
        }
        // FeedTab.valueOf needs a FeedTab constant with exactly the HomeTab's name and otherwise
        // throws IllegalArgumentException. firstOrError takes a single snapshot and fails if the
        // store completes without emitting.
        val store = widgetDataStore.observeWidgetsMapped(FeedTab.valueOf(tab.name)).firstOrError()
        // zip waits for both the fetch and the snapshot, and an error from either one fails the
        // Single before any mapping happens.
        return Single.zip(fetch, store, ::Pair)
            .flatMap { (data, stored) -> dataMapper.toWidgetItem(data, stored) }
    }

    /**
     * Both tabs must succeed before replaceWidgets is called with the pair, so one failing tab
     * means nothing is replaced.
     */
    fun observeAllUpdates() =
        Single.zip(observeTabUpdates(HomeTab.Home), observeTabUpdates(HomeTab.Explore), ::Pair)
            .flatMap { (home, explore) -> widgetDataStore.replaceWidgets(home, explore) }

    fun observeWidgetByType(type: WidgetType, tab: HomeTab?): Observable<*> {
        val widgetType = FeedWidgetType.valueOf(type.name)
        val feedTab = tab?.let { FeedTab.valueOf(it.name) }
        return widgetDataStore.observeWidget(widgetType, feedTab)
            .map { widget -> dataMapper.toDataModel(widget) }
    }

    // Emits the stored widgets, loading them from the API first when nothing is stored yet.
    fun observeTabData(tab: HomeTab): Observable<*> {
        val fetchDb = widgetDataStore.observeWidgetsMapped(FeedTab.valueOf(tab.name))
        val fetchApi = { observeTabUpdates(tab) }
        // first(emptyList()) turns the store into a single snapshot, which is empty when the store
        // completes without emitting. An empty snapshot triggers one API load whose result is
        // ignored, and after that the live store stream is followed.
        return fetchDb.first(emptyList())
            .toObservable()
            .switchMap { cached ->
                if (cached.isEmpty()) fetchApi().flatMapObservable { fetchDb } else fetchDb
            }
            .map { dataMapper.toDataModel(it) }
            .distinctUntilChanged()
    }

    fun observeContentChanges(): Single<Boolean> {
        val homeChanged = refreshIfChanged(
            ::isHomeContentChanged,
            { Completable.fromAction { localHomeConfigurationDateCache.clear() } },
            HomeTab.Home
        )
        val exploreChanged = refreshIfChanged(
            ::isExploreContentChanged,
            { Completable.fromAction { localExploreConfigurationDateCache.clear() } },
            HomeTab.Explore
        )
        // A change in either tab is enough: home true and explore false gives true.
        return Single.zip(
            homeChanged,
            exploreChanged
        ) { homeChange, exploreChange ->
            homeChange || exploreChange
        }
    }

    private fun refreshIfChanged(
        isContentChanged: () -> Single<Boolean>,
        onContentChanged: () -> Completable,
        tab: HomeTab
    ): Single<Boolean> =
        isContentChanged().flatMap { changed ->
            if (changed) {
                // The cache is cleared before the refetch. The fetched WidgetItem is discarded,
                // and true is reported only after the fetch succeeds.
                onContentChanged().andThen(observeTabUpdates(tab)).map { true }
            } else {
                Single.just(false)
            }
        }

    private fun isHomeContentChanged(): Single<Boolean> {
        val etag = localHomeConfigurationDateCache.etag
        return lastHomeWidgetUpdateDateDataSource.get(etag)
            .firstOrError()
            .flatMap { lastUpdateDate ->
                val currentTime = System.currentTimeMillis()
                // The current time must be strictly later than the stored value. For example, a
                // lastUpdateDate of 1000 with a currentTime of 2000 emits true, while a
                // lastUpdateDate equal to or after currentTime emits false.
                Single.just(currentTime > lastUpdateDate)
            }
    }

    private fun isExploreContentChanged(): Single<Boolean> {
        // Uses the same strictly-later rule as the home check, but with the explore sources.
        return lastExploreWidgetUpdateDateDataSource.get(localExploreConfigurationDateCache.etag)
            .firstOrError()
            .flatMap { lastUpdateDate ->
                val currentTime = System.currentTimeMillis()
                Single.just(currentTime > lastUpdateDate)
            }
    }
}
