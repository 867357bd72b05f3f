/*
 * Shows a bottom sheet that the user can neither cancel, drag nor hide, expanded and sized from
 * the window height, with its own key listener and sheet callback. When the view is created, the
 * view model's view state gets a default if it has none and the earlier retreat subscription is
 * disposed. A new subscription then maps every retreat emission through one handler and passes the
 * result to another. The screen follows the view model's view state for the life of the view.
 */
package org.quasania.android.main.home.retreat.home.dismiss

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.distinctUntilChanged
import bindings.HomeRetreatDismissBinding
import callbacks.Action
import com.bumptech.glide.getWindowHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialogs.KeyListenerWrapper
import disposal.Disposable
import homeretreatdismiss.BottomSheetCallbackWrapper
import homeretreatdismiss.DismissActions
import homeretreatdismiss.DismissErrorHandler
import homeretreatdismiss.DismissInflater
import homeretreatdismiss.DismissSubscriptionHandler
import homeretreatdismiss.DismissViewModel
import homeretreatdismiss.DismissViewState
import mappers.Mapper
import observers.ObserverWrapper
import operators.MappedStream
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import subscriptions.Subscription

class HomeRetreatDismissFragment : BaseBottomSheetDialogFragment<HomeRetreatDismissBinding>(
    DismissInflater.INSTANCE,
) {

    private val viewModel: DismissViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Key events reach this listener before the dialog's default handling. Cancelling is
            // turned off in onStart, so back cannot cancel the dialog.
            setOnKeyListener(KeyListenerWrapper(this@HomeRetreatDismissFragment, 2))
        }
    }

    override fun onDestroy() {
        // Unlike dismiss, dismissAllowingStateLoss does not throw when the fragment's state has
        // already been saved, as it can be by the time onDestroy runs.
        dismissAllowingStateLoss()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then none of this setup
        // runs.
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            val bottomSheet =
                findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet.clipChildren = true
            bottomSheet.clipToPadding = true
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)

            // The sheet is expanded, collapse is skipped, and hiding and dragging are off, so it
            // cannot be swiped away.
            val behavior = BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isFitToContents = true
                skipCollapsed = true
                isHideable = false
                isDraggable = false
            }

            bottomSheet.findViewById<FrameLayout>(R.id.rootDialog).apply {
                val lp = layoutParams as FrameLayout.LayoutParams
                lp.height = getWindowHeight(true)
                // Assigning the params back is what makes the view apply the new height.
                layoutParams = lp
            }

            behavior.setBottomSheetCallback(BottomSheetCallbackWrapper(behavior, this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dismissViewModel = viewModel
        val viewState = dismissViewModel.viewState
        // A state that survived in the view model, for example after the view is recreated, is
        // kept instead of being reset to the default.
        if (viewState.value == null) {
            viewState.value = DismissViewState.INSTANCE
        }

        // Drop the previous subscription before subscribing again
        val previous = dismissViewModel.subscription
        if (previous != null) {
            (previous as Disposable).dispose()
        }

        val retreat = dismissViewModel.retreatRepository.observe(null)
        val mapped = MappedStream(retreat, Mapper(DismissSubscriptionHandler(dismissViewModel, 0), 22), 1)
        val onNext = Action(DismissSubscriptionHandler(dismissViewModel, 1), 9)
        val onError = Action(DismissErrorHandler.INSTANCE, 10)
        val subscription = Subscription(onNext, onError)
        mapped.subscribe(subscription)
        dismissViewModel.subscription = subscription

        viewState.distinctUntilChanged().observe(
            viewLifecycleOwner,
            ObserverWrapper(DismissActions(this, 0), 25),
        )
        withContext(DismissActions(this, 1))
    }
}
