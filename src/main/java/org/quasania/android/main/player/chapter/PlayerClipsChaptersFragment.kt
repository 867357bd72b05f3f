/*
 * Feeds a chapters list from the view model, which holds both Rx subscriptions. Each view creation
 * replaces the player-state subscription, which passes chapter-index changes for the current clip
 * to the view model. It starts the chapters subscription only when none is live. It also observes
 * the view model's data to render the list. Because the disposables live in the view model, they
 * survive view recreation.
 */
package org.quasania.android.main.player.chapter

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import chapters.ChaptersDataProvider
import chapters.PlayerClipsChaptersViewModel
import io.FragmentPlayerClipsChaptersBinding
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.presentation.features.base.BaseFragment
import player.PlayerStateProvider
import ui.ChaptersFactory

class PlayerClipsChaptersFragment :
    BaseFragment<FragmentPlayerClipsChaptersBinding>(FragmentPlayerClipsChaptersBinding::inflate) {

    private val viewModel: PlayerClipsChaptersViewModel by viewModel()

    private val factory = ChaptersFactory(11)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            // Disposing first keeps at most one player-state subscription when the view is
            // recreated.
            stateDisposable?.dispose()
            stateDisposable = (playerState as PlayerStateProvider).states()
                .filter { state -> isCurrentClip(state) }
                .map { state -> state.chapterIndex }
                .distinctUntilChanged()
                .subscribe({ index -> onChapterIndexChanged(index) }, { })

            // Subscribe to the chapters only when no subscription is active
            val current = chapterDisposable
            if (current == null || current.isDisposed) {
                // LATEST keeps only the newest chapter list if the consumer lags, and
                // distinctUntilChanged drops identical consecutive lists.
                chapterDisposable = (dataProvider as ChaptersDataProvider).chapters
                    .toFlowable(BackpressureStrategy.LATEST)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .subscribe({ chapters -> onChaptersChanged(chapters) }, { error ->
                        Log.e("PlayerClipsChapters", "Chapter stream failed", error)
                    })
            }

            // The list is only reset when the emitted chapters differ from the previous value.
            data.distinctUntilChanged().observe(viewLifecycleOwner) { chapters ->
                withBinding { chaptersList.setData(chapters) }
            }
        }
    }
}
