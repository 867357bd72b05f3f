/*
 * Shows a bookmark's current name in an editable field and sends the edited text to the view model
 * when save is tapped. While the view exists, an insets listener on the activity's decor view pads
 * the activity's bottom container by the keyboard height. The activity is held through a weak
 * reference so onDestroyView can remove that listener and reset the padding.
 */
package org.quasania.android.main.home.mylibrary.rename

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.android.common.KeyboardInputFragment
import java.lang.ref.WeakReference

class RenameBookmarkFragment :
  KeyboardInputFragment<RenameBookmarkBinding>(RenameBookmarkBinding::inflate) {

  override val adjustMode = AdjustMode.ADJUST_RESIZE

  private val args: RenameBookmarkFragmentArgs by navArgs()

  private val viewModel: RenameBookmarkViewModel by viewModel()

  private val analytics: AnalyticsManager by inject()

  private val snackbarDisplayer: SnackbarDisplayer by inject()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Each emission overwrites the field, so a late emission replaces text the user has already
    // typed.
    viewModel.loadBookmarkName(args.bookmarkId)
      .observe(viewLifecycleOwner) {
        binding.tvTitle.text = it
      }
    enableFeatureDiscoveryDoneButton {
      binding.btnSave.setOnClickListener {
        // Sends the text as shown at click time, with no trimming or empty check here.
        viewModel.notifyRenameClicked(binding.tvTitle.text.toString())
      }
    }

    // Kept weakly so the fragment does not keep the activity alive while still being able to reach
    // it during teardown.
    activityRef = WeakReference(activity)

    val myFragment = getActivity()
    if (myFragment != null) {
      val bottomViewsContainer: LinearLayout? = myFragment.findViewById(R.id.bottomViewsContainer)
      // The listener is set on the activity's decor view, so it is cleared in onDestroyView.
      myFragment.window?.decorView?.setOnApplyWindowInsetsListener { _, insets ->
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.ime())
        // Padding follows the keyboard's bottom inset; for example, a 900 px keyboard gives 900 px
        // of padding.
        bottomViewsContainer?.updatePadding(bottom = bottomInset.bottom)
        // The insets are returned unchanged, so other views still receive them.
        return@setOnApplyWindowInsetsListener insets
      }
    }
  }

  override fun onDestroyView() {
    activityRef?.get()?.let { act ->
      act.window?.decorView?.setOnApplyWindowInsetsListener(null)
      // Put back to zero so the container is not left raised after this screen closes.
      act.findViewById<LinearLayout>(R.id.bottomViewsContainer)?.updatePadding(bottom = 0)
    }
    super.onDestroyView()
  }

  /**
   * Null until onViewCreated runs, in which case teardown skips the cleanup.
   */
  private var activityRef: WeakReference<Activity>? = null
}
