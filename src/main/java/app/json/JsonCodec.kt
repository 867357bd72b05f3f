package app.json

import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

/**
 * The time and date change provider (ObserveTimeDateChangesUseCase's): the current day at once,
 * then the new day at each local midnight.
 */
class JsonCodec {
    fun observeTimeDateChanges(): Flowable<LocalDate> = Flowable.defer {
        val zone = TimeZone.currentSystemDefault()
        val today = Clock.System.todayIn(zone)
        val untilTomorrow = today.plus(1, DateTimeUnit.DAY).atStartOfDayIn(zone) - Clock.System.now()
        Flowable.just(today).concatWith(
            Flowable.timer(untilTomorrow.inWholeMilliseconds.coerceAtLeast(0), TimeUnit.MILLISECONDS)
                .flatMap { observeTimeDateChanges() }
        )
    }

    /** The change as it is handed on to the observers. */
    fun onTimeDateChanged(change: LocalDate): Flowable<Any> = Flowable.just(change)
}
