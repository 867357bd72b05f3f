/*
 * Shows a quote modal as a bottom sheet and pairs it with a Controller built from the
 * ScreenViewModel. The Controller is treated as a Presenter at two lifecycle points. After the
 * view exists, it receives the dialog window's content container. After dismissal, it is told that
 * the dialog closed. Compose content and the Controller share one view model instance.
 */
package org.quasania.presentationFeatures.quoteModal

import Al.Controller
import a.FragmentViewModelHelper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import c9.ViewModelHolder
import me.Presenter
import po.QuoteModalContent
import u9.ScreenViewModel
import org.quasania.presentation.features.base.BottomSheetDialogWithTransparentStatusBar

class QuoteModalDialog : BottomSheetDialogWithTransparentStatusBar(), ViewModelHolder {
    private val viewModel: ScreenViewModel by FragmentViewModelHelper.lazyViewModel(this)

    /**
     * SYNCHRONIZED lets the first access come from any thread. Reading the value also forces the
     * ScreenViewModel delegate to create the view model.
     */
    private val lazyState: Lazy<Controller> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Controller.newInstance(viewModel = viewModel)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                QuoteModalContent(
                    viewModel = viewModel,
                    dismiss = ::dismiss,
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (lazyState.value as Presenter)
            .onDialogDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog?.window?.decorView?.findViewById<View>(android.R.id.content) as? ViewGroup)?.let {
            (lazyState.value as Presenter).onContentViewCreated(it)
        }
    }

    override fun getViewModel(): ScreenViewModel {
        return viewModel
    }
}
