package av

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.faq.FetchFaqsUseCase
import app.log.Logger2
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The about screen's state: loading, then the about pages among the help entries the FAQ use case
 * gives ([repository]), through [mapper]. A failed load is logged and shows no pages.
 */
class AboutViewModel(
    val repository: FetchFaqsUseCase,
    val mapper: AboutSectionMapper,
) : ViewModel() {
    val state = MutableLiveData<AboutState>()

    var disposable: Disposable? = null

    fun onLoaded(sections: List<AboutSection>) {
        state.postValue(AboutLoadedState(sections))
    }

    fun onLoadFailed(error: Throwable) {
        Logger2.error(error)
        state.postValue(AboutLoadedState(emptyList()))
    }

    override fun onCleared() {
        disposable?.dispose()
    }
}
