/*
 * Keeps the user agenda items in a keyed cache and writes them back, in one of two modes chosen by
 * which public constructor is used. Both constructors forward to the private one with a variant
 * flag. Every method branches on that flag: it casts dbCache to MeditationCache or RxDbCache and
 * picks a coroutine Flow or an RxJava Flowable over the user_agenda_item table. Construction
 * registers that source under UserAgendaSettingsKey through reset, so fetchAgendaItems reads a key
 * that is already registered.
 */
package app.cache2

import app.mapper.EntityMapper2
import app.batch.FlowAdapter
import app.cache.query.ExperimentRepository
import app.cache.query.QueryFlow
import app.zenmetro.MeditationCache
import app.zenmetro.RxDbCache
import app.zenmetro.Tagged
import app.zenmetro.UserAgendaSettingsKey
import app.mapper7.ZenmeTroMapper
import app.rx.completable.CompletableFunction
import executors.FlowableConverter
import flow.Flow2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.rx3.rxCompletable

/**
 * dbCache is typed Any because its real type depends on variant; each cast below throws
 * ClassCastException if the object does not match the type that variant expects.
 */
class AgendaRepository private constructor(
    private val variant: Int,
    private val dao: ExperimentRepository,
    private val entityMapper: EntityMapper2,
    private val dbCache: Any
) : AbstractCacheApiErrorHandler {
    constructor(
        dao: ExperimentRepository,
        entityMapper: ZenmeTroMapper,
        dbCache: Tagged
    ) : this(1, dao, entityMapper, dbCache)

    constructor(
        dao: ExperimentRepository,
        entityMapper: EntityMapper2,
        dbCache: MeditationCache
    ) : this(0, dao, entityMapper, dbCache)

    /**
     * Runs after the primary constructor parameters are stored, so reset can already read variant,
     * dao and dbCache.
     */
    init {
        reset()
    }

    fun observeAgendaItems(): Flowable<Any> {
        val database = dao.database
        val items = Flow2.create(database, false, arrayOf("user_agenda_item"), {
            it.prepare(
                "select * from user_agenda_item",
            )
        })
        // distinctUntilChanged drops a result equal to the one just before it, and subscribeOn
        // moves the subscription work onto the computation scheduler.
        return CompletableFunction(0, database.queryContext(), QueryFlow(items, 29))
            .map(
                FlowAdapter(14, this)
            ).distinctUntilChanged().subscribeOn(Schedulers.computation())
    }

    fun loadAgendaItems(): Flow<Any?> {
        return BeanLambdaSingle(
            Flow2.create(
                dao.database,
                false,
                arrayOf("user_agenda_item"),
                {
                    it.prepare(
                        "select * from user_agenda_item",
                    )
                }),
            this,
            26
        ).distinctUntilChanged()
    }

    fun fetchAgendaItems(): Flowable<Any> {
        // Variant 0 bridges the coroutine Flow into a Flowable; every other value uses the Rx
        // cache directly, so callers get a Flowable either way.
        return when (variant) {
            0 -> FlowableConverter.toFlowable(
                (dbCache as MeditationCache).cacheAndObserve(UserAgendaSettingsKey, loadAgendaItems())
            )
            else -> (dbCache as RxDbCache).cacheAndObserve(UserAgendaSettingsKey, observeAgendaItems())
        }
    }

    fun saveAgendaItems(userAgendaItems: List<Any?>): Completable {
        return when {
            // defer builds the write only when the Completable is subscribed; rxCompletable is
            // likewise cold, so replaceExperiments starts only on subscription.
            variant != 0 -> Completable.defer(DispatchCallable(25, userAgendaItems, this))
            else -> rxCompletable(EmptyCoroutineContext) { dao.replaceExperiments(userAgendaItems) }
        }
    }

    override fun reset() {
        if (variant != 0) {
            (dbCache as RxDbCache).cacheList(UserAgendaSettingsKey, observeAgendaItems())
        } else {
            (dbCache as MeditationCache).cacheList(UserAgendaSettingsKey, loadAgendaItems())
        }
    }
}
