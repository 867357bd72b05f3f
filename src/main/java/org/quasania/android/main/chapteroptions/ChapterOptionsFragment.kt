/*
 * Shows a dialog of chapter options. Each time it resumes, it reinitializes its view model from
 * the navigation arguments and observes the resulting view state. Only one subscription is kept at
 * a time: the previous LiveData is detached before a new distinct-until-changed stream is created
 * and stored.
 */
package org.quasania.android.main.chapteroptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import chapteroptions.ChapterOptionsArgs
import chapteroptions.ChapterOptionsViewModel
import databinding.ChapterOptionsBinding
import delegates.ChapterOptionsViewModelInitializer
import delegates.ViewModelFactory
import observers.ChapterOptionsObserverLazy
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseDialogFragment

class ChapterOptionsFragment : BaseDialogFragment<ChapterOptionsBinding>(
    ChapterOptionsBinding::inflate,
) {
    private val args
        by navArgs<ChapterOptionsArgs>()
    private val viewModel: ChapterOptionsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ChapterOptionsViewModelInitializer(this, ViewModelFactory(this, 9), 9),
    )
    private var currentLiveData: LiveData<*>? = null
    private val liveDataObserver = ChapterOptionsObserverLazy(this, 5)

    override fun onResume() {
        super.onResume()

        // Without this step, each resume would leave the earlier stream still delivering to the
        // same observer, so updates could arrive more than once.
        currentLiveData?.removeObserver(liveDataObserver)
        viewModel.init(args.contentId, args.chapterId, args.viewParams)
        currentLiveData = viewModel.viewState.distinctUntilChanged().apply {
            observe(viewLifecycleOwner, liveDataObserver)
        }
    }

    override fun getTheme() = R.style.FlyOverMenuDialogTheme
}
