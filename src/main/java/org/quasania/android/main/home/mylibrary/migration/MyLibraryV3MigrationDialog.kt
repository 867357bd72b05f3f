/*
 * Shows a bottom sheet the user cannot cancel, whose Compose content gets an activity-shared view
 * model, an injected dismiss helper, the nav controller and the host activity. Style is set in
 * onCreate, content is built in onCreateView, and blur is applied in onStart, once the dialog
 * object exists.
 */
package org.quasania.android.main.home.mylibrary.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialogs.DialogBlurUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.android.activity.MainActivity

class MyLibraryV3MigrationDialog : BottomSheetDialogFragment() {
    /**
     * Owned by the activity, so the same view model instance is shared with other screens of that
     * activity and outlives this dialog.
     */
    private val viewModel by viewModel<MyLibraryV3MigrationViewModel>(ownerProducer = { requireActivity() })
    private val dismissHelper by inject<DismissAllDialogHelper>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Add custom style
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false

        val navController = findNavController()
        // Null when the host is not a MainActivity; that null is passed on to the content as is.
        val activity = (activity as? MainActivity)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                MigrationContent(viewModel, dismissHelper, navController, activity)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            DialogBlurUtils.applyBlur(dialog)
        }
    }
}
