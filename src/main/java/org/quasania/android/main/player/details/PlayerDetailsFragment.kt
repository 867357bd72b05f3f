/*
 * Shows player details in a list backed by three repositories. onViewCreated releases any earlier
 * subscription held by the view model. It then joins the player stream, the account updates and
 * the history stream through h_2.g. The joined stream is mapped through one view model function
 * and fed into another, and the subscriber is stored on the view model. uiState drives the view
 * through a lifecycle-bound observer. The list adapter is built once per fragment, while
 * decorations and a narrow-window adjustment are applied to each new view.
 */
package org.quasania.android.main.player.details

import adapter.PlayerDetailsAdapter
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.distinctUntilChanged
import b6.f
import c6.g_2
import callbacks.FragmentCallback
import component.ComponentProvider
import databinding.FragmentPlayerDetailsBinding
import inject.DependencyInitializer
import io.reactivex.h_2
import observer.LiveDataObserver
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseFragment
import playerdetails.DetailsBackPressCallback
import playerdetails.DetailsViewAction
import playerdetails.DetailsViewModelFunction
import playerdetails.ItemDecorationSetup
import playerdetails.NarrowScreenAction
import playerdetails.PlayerDetailsViewModel
import playerdetails.RemoveLayoutListenerAction
import result.EmptyResult
import rx.RxErrorHandler
import rx.RxResultMapper
import U5.x_2
import viewmodel.LegacyViewModelFactory

@StabilityInferred(parameters = 0)
class PlayerDetailsFragment : BaseFragment<FragmentPlayerDetailsBinding>(FragmentPlayerDetailsBinding::inflate) {
    /**
     * Lives on the fragment rather than the view, so a recreated view reuses the same adapter.
     */
    var detailsAdapter: PlayerDetailsAdapter? = null
    var isLayoutPending = false
    var layoutWidth = 0
    var onBackAction: (() -> Unit)? = null
    var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * NONE skips locking, so first access must come from one thread.
     */
    val viewModel: PlayerDetailsViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LegacyViewModelFactory(this, ComponentProvider(this, 13), 17)
    )

    /**
     * SYNCHRONIZED locks on first access, so it may be read from more than one thread.
     */
    private val trackerHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyInitializer(this, 21))

    private val backPressCallback = DetailsBackPressCallback(this)

    /**
     * Listener removal goes through withBinding before the base onDestroy runs.
     */
    override fun onDestroy() {
        withBinding(RemoveLayoutListenerAction(this))
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detailsViewModel = viewModel
        val previousDisposable = detailsViewModel.disposable
        // With no earlier subscription there is nothing to hand to g_2.b.
        if (previousDisposable != null) {
            g_2.b(previousDisposable)
        }
        val playerSource = detailsViewModel.playerRepository.observePlayer()
        // Account updates are built from this EmptyResult value followed by the mapped account
        // stream.
        val initialValue = h_2.s(EmptyResult)
        val accountSource = detailsViewModel.accountRepository.observeAccount()
        val mappedAccount = x_2(accountSource, RxResultMapper(DetailsViewModelFunction(detailsViewModel, 2), 10), 1)
        val accountUpdates = h_2.t(initialValue, mappedAccount)
        // Passing null asks observeHistory for its unfiltered form, as far as this call shows.
        val historySource = detailsViewModel.historyRepository.observeHistory(null)
        // RxErrorHandler(28) is given as the last argument with the three sources.
        val combined = h_2.g(playerSource, accountUpdates, historySource, RxErrorHandler(28))
        val uiUpdates = x_2(combined, RxResultMapper(DetailsViewModelFunction(detailsViewModel, 3), 15), 1)
        val subscriber = f(
            RxResultMapper(DetailsViewModelFunction(detailsViewModel, 4), 16),
            RxErrorHandler(29, false)
        )
        uiUpdates.x(subscriber)
        // Kept so the next onViewCreated can release it before resubscribing.
        detailsViewModel.disposable = subscriber

        detailsViewModel.uiState.distinctUntilChanged()
            .observe(viewLifecycleOwner, LiveDataObserver(DetailsViewAction(this, 0)))
        withBinding(DetailsViewAction(this, 1))
        // The adapter is built once and kept across view recreation; each new list view gets it
        // and the item decoration once.
        if (detailsAdapter == null) {
            // Bound method references capture the lazy view model, which is the same instance on
            // every call.
            val teacherClickCallBack = viewModel::navigateToTeacher
            val openParentTrackCallBack = viewModel::navigateToParentTrack
            val goPremiumCallBack = FragmentCallback(this, 16)
            detailsAdapter = PlayerDetailsAdapter(
                teacherClickCallBack,
                openParentTrackCallBack,
                goPremiumCallBack,
            )
        }
        // getDimension returns pixel values already scaled for the display density.
        val leftPadding = resources.getDimension(R.dimen.spaceMedium)
        val topPadding = resources.getDimension(R.dimen.spaceSmall)
        val bottomPadding = resources.getDimension(R.dimen.spaceDouble)
        val decorator = ItemDecorationSetup(
            this,
            leftPadding,
            topPadding,
            bottomPadding
        )
        withBinding(decorator)
        // Only filled on the pre-R branch; the newer branch reads the window bounds instead.
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().windowManager
                .currentWindowMetrics
                .bounds
                .width()
        } else {
            requireActivity().windowManager.defaultDisplay?.getMetrics(metrics)
            metrics.widthPixels
        }
        // The width is compared in raw pixels rather than dp, so a 280-pixel window gets the
        // narrow layout and a 300-pixel window does not.
        if (width < 300) {
            withBinding(NarrowScreenAction)
        }
    }
}
