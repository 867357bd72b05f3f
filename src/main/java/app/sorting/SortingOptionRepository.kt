package app.sorting

import app.sorting2.SortingOptionViewItem
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Flowable as g_2
import io.reactivex.rxjava3.processors.BehaviorProcessor as b_2
import timber.log.Timber

class SortingOptionRepository {

    /**
     * Seeded with a placeholder item whose id and title are empty, so observers get a value before
     * any option is selected.
     */
    private val selectedOptionSubject = b_2.createDefault(SortingOptionViewItem("", ""))

    fun observeSelectedOption(): g_2<SortingOptionViewItem> {
        return selectedOptionSubject.hide()
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .distinctUntilChanged()
    }

    /**
     * Logs the option, then publishes it to everyone observing the selection.
     */
    fun selectSortingOption(option: SortingOptionViewItem) {
        Timber.d("Set selected sorting option $option")
        selectedOptionSubject.onNext(option)
    }
}
