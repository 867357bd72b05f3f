/*
 * Keeps the selected filter option in a BehaviorProcessor that starts as Empty, so each new
 * subscriber gets the latest value right away. setFilterOption pushes a value, clearFilters pushes
 * Empty, and observeFilterOption hands out the stream.
 */
package app.filter2

import app.log.Logger2
import app.util.optional.Empty
import app.util.optional.Optional2
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

class FilterOptionStore : FilterManagerScope {
    private val optionSubject = BehaviorProcessor.createDefault<Optional2<String>>(Empty)
    private val showSubject = BehaviorProcessor.createDefault(false)

    fun clearFilters() {
        Logger2.instance.log("Clear Filtering Options")
        setFilterOption(Empty)
    }

    fun observeFilterOption(): Flowable<Optional2<String>> {
        // hide() stops callers from casting back to the processor to push values, and
        // distinctUntilChanged drops values equal to the previous one.
        return this.optionSubject.hide().observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation()).distinctUntilChanged()
    }

    fun setFilterOption(optional: Optional2<String>) {
        Logger2.instance.log("Set selected filtering option " + optional)
        this.optionSubject.onNext(optional)
    }
}
