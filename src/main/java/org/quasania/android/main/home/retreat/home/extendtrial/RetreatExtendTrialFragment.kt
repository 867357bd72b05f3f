/*
 * Shows the same kind of locked, window-sized bottom sheet as the dismiss screen. On view creation
 * it seeds the view state with a default if it is empty and disposes the previous load. It then
 * takes the first retreat value, maps it, and passes the result to a state reducer on success or
 * to a handler on error. The subscriber is kept on the view model so the next view can dispose it,
 * and the view state drives the screen.
 */
package org.quasania.android.main.home.retreat.home.extendtrial

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.distinctUntilChanged
import bindings.RetreatExtendTrialBinding
import callbacks.Action
import com.bumptech.glide.getWindowHeight
import com.google.android.gms.internal.firebase_auth_api.ErrorWrapper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialogs.KeyListenerWrapper
import mappers.Mapper
import observers.ObserverWrapper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import retreatextendtrial.BottomSheetCallbackWrapper
import retreatextendtrial.ExtendTrialActions
import retreatextendtrial.ExtendTrialInflater
import retreatextendtrial.ExtendTrialStateReducer
import retreatextendtrial.ExtendTrialSubscriptionHandler
import retreatextendtrial.ExtendTrialViewModel
import retreatextendtrial.ExtendTrialViewState
import subscribers.MappingSubscriber
import subscribers.Subscriber

class RetreatExtendTrialFragment : BaseBottomSheetDialogFragment<RetreatExtendTrialBinding>(
    ExtendTrialInflater.INSTANCE,
) {

    private val viewModel: ExtendTrialViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener is attached on every dialog creation, so a recreated dialog gets it
            // too.
            setOnKeyListener(KeyListenerWrapper(this@RetreatExtendTrialFragment, 3))
        }
    }

    override fun onDestroy() {
        // Does not throw if the fragment's state has already been saved.
        dismissAllowingStateLoss()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)

            val bottomSheet =
                findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet.clipChildren = true
            bottomSheet.clipToPadding = true
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)

            val behavior = BottomSheetBehavior.from(bottomSheet).apply {
                // Cancelling is turned off above, and the sheet is expanded, not hideable and not
                // draggable. Neither swiping nor touching outside closes it.
                state = BottomSheetBehavior.STATE_EXPANDED
                isFitToContents = true
                skipCollapsed = true
                isHideable = false
                isDraggable = false
            }

            bottomSheet.findViewById<FrameLayout>(R.id.rootDialog).apply {
                val lp = layoutParams as FrameLayout.LayoutParams
                // rootDialog is stretched to getWindowHeight(true). The params are reassigned so
                // the layout picks up the change.
                lp.height = getWindowHeight(true)
                layoutParams = lp
            }

            behavior.setBottomSheetCallback(BottomSheetCallbackWrapper(behavior, this))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val value = viewModel
        val viewState = value.viewState
        if (viewState.value == null) {
            viewState.value = ExtendTrialViewState.INSTANCE
        }

        // Drop the previous load before starting a new one
        value.disposable?.dispose()

        // Only the first retreat value is used, so the reducer sees one result per load.
        val retreat = value.retreatRepository.observe(null).first()
        val mapper = Mapper(ExtendTrialSubscriptionHandler(value, 0), 23)
        val onSuccess = Action(ExtendTrialStateReducer(value), 11)
        val onError = Action(ExtendTrialSubscriptionHandler(value, 1), 12)
        val subscriber = Subscriber(onSuccess, onError, 2)
        // A NullPointerException from subscribe is rethrown as is. Any other throwable is wrapped
        // by ErrorWrapper.wrap with the message below and thrown. In both cases the assignment to
        // value.disposable is skipped.
        try {
            retreat.subscribe(MappingSubscriber(subscriber, mapper))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw ErrorWrapper.wrap(e, "subscribeActual failed", e)
        }
        value.disposable = subscriber

        viewState.distinctUntilChanged().observe(
            viewLifecycleOwner,
            ObserverWrapper(ExtendTrialActions(this, 0), 26),
        )
        withContext(ExtendTrialActions(this, 1))
    }
}
