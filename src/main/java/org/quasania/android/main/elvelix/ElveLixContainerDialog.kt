/*
 * A bottom-sheet dialog that hosts the ElveLix daily settings content. When its view is created,
 * it stores the dialog's own content view group in an injected holder. It also hands the course
 * ID, source and flag from its navigation arguments to the view model, then observes distinct
 * state changes. A child fragment that uses this dialog as its view model owner, as
 * ElveLixFragment does, reads the same state. On dismiss, it passes the state and Dismissed to a
 * helper, then pops the back stack toward the blur background dialog.
 */
package org.quasania.android.main.elvelix

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import container.DailySettingsContainerViewModel
import container.Dismissed
import elvelix.ContainerDialogCallback
import elvelix.ElveLixContainerDialogArgs
import elvelix.ElveLixLayoutListener
import databinding.DialogDailySettingsContainerBinding
import navigation.NavControllerExtensions
import observers.ObserverAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import viewgroup.ViewGroupHolder

class ElveLixContainerDialog :
    BaseBottomSheetDialogFragment<DialogDailySettingsContainerBinding>(DialogDailySettingsContainerBinding::inflate) {
    private val navArgs: ElveLixContainerDialogArgs by navArgs()
    private val viewGroupHolder: ViewGroupHolder by inject()

    private val viewModel: DailySettingsContainerViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ElveLix_BottomSheetDialog)
    }

    private val layoutListener = ElveLixLayoutListener(this, 1)

    override fun onDestroyView() {
        activity
            ?.window
            ?.decorView
            ?.findViewById<ViewGroup>(android.R.id.content)
            ?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(layoutListener)

        // This pairs with setViewGroup in onViewCreated and clears the holder before the view is
        // destroyed.
        viewGroupHolder.clearViewContainer()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        (dialog?.window?.decorView?.findViewById<View>(android.R.id.content) as? ViewGroup)?.let {
            viewGroupHolder.setViewGroup(it)
        }

        // The arguments reach the view model before observation starts, and distinctUntilChanged
        // suppresses repeated equal states.
        viewModel.setDaySleepAction(navArgs.courseId, navArgs.source, navArgs.flag)
        this.viewModel.state.distinctUntilChanged().observe(
            viewLifecycleOwner,
            ObserverAdapter(ContainerDialogCallback(this, 2), 5),
        )

        withBinding(ContainerDialogCallback(this, 3))
    }

    override fun onStart() {
        super.onStart()
        withBinding(ContainerDialogCallback(this, 1))
    }

    override fun onDismiss(dialog: DialogInterface) {
        com.bumptech.glide.e.f0(viewModel.state, Dismissed)
        super.onDismiss(dialog)
        // Runs after super.onDismiss. True is passed with the destination ID of the blur
        // background dialog, which opened this one in its onStart.
        NavControllerExtensions.popBackStackSafely(
            findNavController(),
            R.id.elveLixBlurBackgroundDialog,
            true,
        )
    }
}
