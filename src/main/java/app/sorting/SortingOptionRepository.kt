/*
 * Keeps the selected sorting option in a BehaviorProcessor, so each subscriber first receives the
 * latest option, or the initial one before any selection.
 */
package app.sorting

import app.sorting2.SortingOptionViewItem
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import timber.log.Timber

class SortingOptionRepository {

    private val selectedOptionSubject = BehaviorProcessor.createDefault(SortingOptionViewItem("", ""))

    fun observeSelectedOption(): Flowable<SortingOptionViewItem> {
        // hide() stops callers from pushing values. Consecutive equal options are dropped, and
        // items arrive on the computation scheduler.
        return selectedOptionSubject.hide()
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .distinctUntilChanged()
    }

    fun selectSortingOption(option: SortingOptionViewItem) {
        Timber.d("Set selected sorting option $option")
        selectedOptionSubject.onNext(option)
    }
}
