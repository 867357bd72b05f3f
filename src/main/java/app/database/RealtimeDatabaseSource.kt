/*
 * Builds reactive streams over database paths by merging a stream created for the path with a 15
 * second timer that runs through a mapping step and is bounded by that same stream through
 * TakeUntilFlowable. Each merged stream is subscribed on the computation scheduler and drops
 * consecutive equal items. observeMapped and observeTyped each add one more mapping on top, and
 * observeTyped's mapping receives the model class and this instance. Constructing an instance
 * switches on persistence, so it has to happen before the database is otherwise used.
 */
package app.database

import androidx.glance.appwidget.protobuf.a1_2
import app.lambdas2.SwitchLambda
import app.realtime.DatabaseConfigException
import app.reflect.KClass
import app.rx.Flowable
import app.rx.operators.FlatMapCompletableSource
import app.rx.operators.MappedFlowable
import app.rx.operators.TakeUntilFlowable
import app.pack.AppCallbackDispatcher
import app.rxadapters.ValueMapper
import io.reactivex.rxjava3.schedulers.Schedulers
import app.serialization.EnumMetadata
import com.google.firebase.messaging.q_2
import java.util.concurrent.TimeUnit

/**
 * Reads database paths with persistence enabled on the database instance.
 * Each stream is merged with a mapped 15 second timer that stops once the source emits.
 */
class RealtimeDatabaseSource(val json: EnumMetadata) {
    companion object {
        /**
         * Wraps the raw stream for the path in one more mapping step, so callers get mapped values
         * rather than what observeRaw emits.
         */
        fun observeMapped(path: String): MappedFlowable {
            return MappedFlowable(
                observeRaw(path),
                AppCallbackDispatcher(22, ValueMapper(8)),
                0,
            )
        }

        fun observeRaw(path: String): FlatMapCompletableSource {
            val source = Flowable.create(q_2(path, 3))
            // The timer branch is handed the source stream as well, so the timer stays tied to the
            // same source that is merged below.
            val fallback = TakeUntilFlowable(
                MappedFlowable(
                    Flowable.timer(15L, TimeUnit.SECONDS),
                    AppCallbackDispatcher(23, ValueMapper(9)),
                    0,
                ),
                source,
                4,
            )
            // distinctUntilChanged keeps repeats from reaching subscribers; for example, equal
            // items from the source and the timer branch arriving back to back collapse into one.
            return Flowable.merge(source, fallback)
                .subscribeOn(Schedulers.computation())
                .distinctUntilChanged()
        }
    }

    init {
        val database = a1_2.Z()
        // Holding the database lock keeps the repo check and the config change from interleaving
        // with another thread's use of the same instance.
        synchronized(database) {
            // A non-null repo means the database is already in use, so the constructor fails
            // instead of enabling persistence late.
            if (database.repo != null) {
                throw DatabaseConfigException(
                    "Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.",
                )
            }
            val config = database.config
            // A frozen config is rejected too; throwing here makes construction of this class
            // fail.
            synchronized(config) {
                if (config.frozen) {
                    throw DatabaseConfigException(
                        "Modifications to DatabaseConfig objects must occur before they are in use",
                    )
                }
                config.persistenceEnabled = true
            }
        }
    }

    fun observeTyped(
        modelClass: KClass,
        path: String,
    ): MappedFlowable {
        val source = Flowable.create(q_2(path, 2))
        val fallback = TakeUntilFlowable(
            MappedFlowable(
                Flowable.timer(15L, TimeUnit.SECONDS),
                AppCallbackDispatcher(21, ValueMapper(7)),
                0,
            ),
            source,
            4,
        )
        val distinct = Flowable.merge(source, fallback)
            .subscribeOn(Schedulers.computation())
            .distinctUntilChanged()
        // The typed mapping is applied after de-duplication, so it runs once per distinct item.
        return MappedFlowable(
            distinct,
            AppCallbackDispatcher(20, SwitchLambda(17, modelClass, this)),
            0,
        )
    }
}
