/*
 * A full-screen dialog styled as a blurred backdrop. Each time it starts, it opens the ElveLix
 * container dialog with the course ID and source from its navigation arguments and false as the
 * third argument. While its view exists, it keeps a layout listener on the activity's content
 * view. When the container dialog is dismissed, it pops the back stack with this dialog's
 * destination ID and true.
 */
package org.quasania.android.main.elvelix

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import callbacks.BindingCallback
import elvelix.ElveLixBlurBackgroundDialogArgs
import elvelix.ElveLixLayoutListener
import elvelix.OpenElveLixContainerAction
import databinding.DialogDailySettingsBlurBackgroundBinding
import decor.DecorViewCallback
import navigation.NavControllerExtensions
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment

class ElveLixBlurBackgroundDialog :
    BaseBottomSheetDialogFragment<DialogDailySettingsBlurBackgroundBinding>(DialogDailySettingsBlurBackgroundBinding::inflate) {
    private val navArgs: ElveLixBlurBackgroundDialogArgs by navArgs()

    // Attached to the activity's content view while this dialog's view exists.
    private val layoutListener = ElveLixLayoutListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so that the theme takes effect.
        setStyle(STYLE_NORMAL, R.style.ElveLix_BlurBackgroundDialog)
    }

    override fun onDestroyView() {
        // The content view is looked up again rather than stored; if the activity is already gone,
        // removal is skipped.
        activity
            ?.window
            ?.decorView
            ?.findViewById<ViewGroup>(android.R.id.content)
            ?.viewTreeObserver
            ?.removeOnGlobalLayoutListener(layoutListener)

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        withBinding(BindingCallback(this, 8))
        val (courseId, source) = navArgs.run {
            Pair(
                courseId,
                source,
            )
        }
        // This runs in onStart, so every restart of this dialog issues the navigation again; the
        // helper also gets this dialog's destination ID.
        val action = OpenElveLixContainerAction(
            courseId,
            source,
            false,
        )
        NavControllerExtensions.navigateSafely(
            findNavController(),
            R.id.elveLixBlurBackgroundDialog,
            action,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered only when the activity, window, decor view and content view
        // all exist; the same two views then go to the binding callback.
        activity
            ?.window
            ?.decorView
            ?.let { decorView ->
                decorView.findViewById<ViewGroup>(android.R.id.content)?.let { activityViewGroup ->
                    activityViewGroup.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
                    withBinding(DecorViewCallback(activityViewGroup, decorView, 22))
                }
            }
    }
}
