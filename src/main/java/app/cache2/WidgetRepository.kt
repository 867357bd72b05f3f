/*
 * Saves feed widgets through a DAO and serves them per feed tab from a shared cache, in one of two
 * modes fixed by the constructor used. A MeditationCache sets type 0 and uses coroutine Flows; a
 * MeditationStore sets type 1 and uses Rx Flowables, treating dbCache as a FlowableDbCache. Both
 * constructors end with reset, which registers the widget stream under WidgetsKey before any read.
 */
package app.cache2

import app.cache.query.WidgetItemDao
import app.zenmetro.FlowableDbCache
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.zenmetro.WidgetsKey
import app.di9.FeedTab
import app.lifecycle.Resettable
import app.mapper7.WidgetMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxCompletable

class WidgetRepository : Resettable {

    val type: Int
    val widgetDao: WidgetItemDao
    val dbCache: Any
    val entityMapper: WidgetMapper

    /**
     * type must be assigned before reset() runs, because reset branches on it.
     */
    constructor(widgetDao: WidgetItemDao, dbCache: MeditationStore, entityMapper: WidgetMapper) {
        type = 1
        this.widgetDao = widgetDao
        this.dbCache = dbCache
        this.entityMapper = entityMapper
        reset()
    }

    /**
     * The widget query and its mapping run on the io scheduler.
     */
    fun observeWidgetsCached() = widgetDao.observeWidgets()
        .map { entities -> entityMapper.map(entities) }
        .subscribeOn(Schedulers.io())
        .distinctUntilChanged()

    fun observeWidgetTables() = widgetDao.observeWidgetsFlow()
        .map { entities -> entityMapper.map(entities) }
        .distinctUntilChanged()

    /**
     * Filters by tab after the cache lookup, so all tabs share one cached WidgetsKey entry.
     */
    fun observeWidgetsMapped(tab: FeedTab) = when (type) {
        0 -> (dbCache as MeditationCache).cached(WidgetsKey, observeWidgetTables())
            .map { widgets -> widgets.filter { it.tab == tab } }
            .asFlowable()
        else -> (dbCache as FlowableDbCache).cachedFlowable(WidgetsKey, observeWidgetsCached())
            .map { widgets -> widgets.filter { it.tab == tab } }
    }

    /**
     * The two modes call different DAO methods, insertWidgets for type 0 and replaceWidgets
     * otherwise.
     */
    fun saveWidgets(widgets: List<Any?>): Completable = when (type) {
        0 -> rxCompletable {
            widgetDao.insertWidgets(entityMapper.toEntities(widgets))
        }
        else -> Completable.fromCallable {
            widgetDao.replaceWidgets(entityMapper.toEntities(widgets))
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Registers the widget stream under WidgetsKey again, matching the mode that type selects.
     */
    override fun reset() {
        when (type) {
            0 -> (dbCache as MeditationCache).store(WidgetsKey, observeWidgetTables())
            else -> (dbCache as FlowableDbCache).registerFlowable(WidgetsKey, observeWidgetsCached())
        }
    }

    constructor(widgetDao: WidgetItemDao, dbCache: MeditationCache, entityMapper: WidgetMapper) {
        type = 0
        this.widgetDao = widgetDao
        this.dbCache = dbCache
        this.entityMapper = entityMapper
        reset()
    }
}
