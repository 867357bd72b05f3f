package tv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.faq.FetchFaqsUseCase
import app.log.Logger2
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The help screen's state: loading, then the FAQ sections the FAQ use case gives ([repository]),
 * through [mapper]. A failed load is logged and shows no sections.
 */
class FAQInfoViewModel(
    val repository: FetchFaqsUseCase,
    val mapper: FAQSectionMapper,
) : ViewModel() {
    val state = MutableLiveData<FAQInfoState>()

    var disposable: Disposable? = null

    fun onLoaded(sections: List<FAQSection>) {
        state.postValue(FAQInfoLoadedState(sections))
    }

    fun onLoadFailed(error: Throwable) {
        Logger2.error(error)
        state.postValue(FAQInfoLoadedState(emptyList()))
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}
