package app.filter2

import app.log.Logger2
import app.util.optional.Empty
import app.util.optional.Optional2
import io.reactivex.rxjava3.schedulers.Schedulers
import fx.b_2
internal class FilterOptionStore : FilterManagerScope {
    /**
     * The subject starts out holding Empty, so a new observer gets Empty first and never waits for
     * a value.
     */
    private val optionSubject = b_2.createDefault<Optional2>(Empty)
    private val showSubject = b_2.createDefault(false)

    fun clearFilters() {
        Logger2.instance.log("Clear Filtering Options")
        // Clearing just pushes Empty, so observers see the same stream as for any other option.
        setFilterOption(Empty)
    }

    fun observeFilterOption(): io.reactivex.rxjava3.core.Flowable {
        // distinctUntilChanged drops a value equal to the one before, so setting the same option
        // twice reaches observers once.
        return this.optionSubject.h().C(Schedulers.computation())
            .I(Schedulers.computation()).distinctUntilChanged()
    }

    fun setFilterOption(optional: Optional2) {
        Logger2.instance.log("Set selected filtering option " + optional)
        this.optionSubject.onNext(optional)
    }
}
