package app.sorting

import app.sorting2.SortingOptionViewItem
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Flowable as g_2
import fx.b_2
import app.log.c_2

class SortingOptionRepository {

    /**
     * Seeded with a placeholder item whose id and title are empty, so observers get a value before
     * any option is selected.
     */
    private val selectedOptionSubject = b_2.i(SortingOptionViewItem("", ""))

    fun observeSelectedOption(): g_2<SortingOptionViewItem> {
        return selectedOptionSubject.h()
            .C(Schedulers.computation())
            .I(Schedulers.computation())
            .r()
    }

    /**
     * Logs the option, then publishes it to everyone observing the selection.
     */
    fun selectSortingOption(option: SortingOptionViewItem) {
        c_2.a.b("Set selected sorting option $option")
        selectedOptionSubject.onNext(option)
    }
}
