/*
 * Shows a set of actions for one content item taken from navigation arguments, and sends each tap
 * through one shared click listener to the view model. Most actions also pass the current value of
 * the live content data carried in those arguments. While the dialog is resumed, it watches
 * navigation destination changes and dismisses itself when the current back stack entry's saved
 * state holds a close flag. Private helpers set the check box and its text colour, the download
 * option's opacity, and the mark-played label from playback state.
 */
package org.quasania.android.main.player.options.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import fv.ContentOptionsDialogArgs
import fv.ContentOptionsViewModel
import nm.DialogContentOptionsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.quasania.android.R
import org.quasania.presentation.features.base.BaseDialogFragment
import uq.ContentType
import wq.ContentItem
import wq.PlaybackProgress
import xp.ColorResolver

class ContentOptionsDialog :
    BaseDialogFragment<DialogContentOptionsBinding>(DialogContentOptionsBinding::inflate) {

    val viewModel: ContentOptionsViewModel by viewModel()

    private val navArgs by navArgs<ContentOptionsDialogArgs>()

    val args: ContentOptionsDialogArgs
        get() = navArgs

    /**
     * The live data is taken from the args once, on first access. Its value is still read at every
     * click, so each action gets the latest posted value, which may be null.
     */
    private val lazyLiveData by lazy {
        args.liveContentLiveData
    }
    lateinit var contentLiveData: LiveData<*>

    private val clickHandler =
        View.OnClickListener { view ->
            when (view.id) {
                R.id.downloadOptionView -> {
                    // An opacity of 0.3 or lower means updateDownloadEnabled dimmed the option, so
                    // taps are ignored without changing the view's enabled state.
                    if (view.alpha <= 0.3F) return@OnClickListener

                    viewModel.onDownloadClicked(
                        args.contentItem,
                        args.contentItem.pendingDownload,
                        lazyLiveData?.value,
                    )
                }

                R.id.markAsPlayedView -> {
                    viewModel.onMarkPlayedClicked(
                        args.contentItem,
                        lazyLiveData?.value,
                    )
                }

                R.id.addToListOptionView -> {
                    viewModel.onAddToListClicked(args.contentItem, lazyLiveData?.value)
                }

                R.id.markAsConquerView -> {
                    viewModel.onMarkConquerClicked(
                        args.contentItem,
                        lazyLiveData?.value,
                    )
                }

                R.id.shareOptionView -> {
                    viewModel.onShareContentClicked(args.contentItem)
                }

                R.id.infoView -> {
                    val liveContent = lazyLiveData?.value

                    // A tap is blocked only when a live value exists and is disabled. With a null
                    // value the view model is still called.
                    if (liveContent?.disabled == true) {
                        return@OnClickListener
                    }

                    viewModel.onHeartButtonClicked(
                        args.contentItem,
                        args.contentId,
                        liveContent,
                    )
                }

                R.id.closeButton -> {
                    viewModel.onCloseClicked()
                }
            }
        }

    override fun onPause() {
        super.onPause()

        // Removing the listener here balances the add in onResume, so no dismissal can happen
        // while the dialog is paused.
        findNavController().removeOnDestinationChangedListener(destinationListener)
    }

    override fun onResume() {
        super.onResume()

        // The listener is added again on every resume so it follows the dialog's visible lifetime.
        findNavController().addOnDestinationChangedListener(destinationListener)
    }

    // Dismisses the dialog once the current back stack entry asks for the content description to close.
    private val destinationListener: NavController.OnDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, _, _ ->
            if (isCloseContentDescriptionRequested) {
                dismiss()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The block runs against the binding's views, which is why their fields are used without a
        // qualifier.
        dispatch {
            closeButton.setOnClickListener(clickHandler)

            downloadOptionView.setOnClickListener(clickHandler)
            addToListOptionView.setOnClickListener(clickHandler)
            markAsPlayedView.setOnClickListener(clickHandler)
            shareOptionView.setOnClickListener(clickHandler)
            infoView.setOnClickListener(clickHandler)
            // The conquer option is a nested binding, so the listener goes on its root. The
            // handler then matches on that root's id.
            markAsConquerView.root.setOnClickListener(clickHandler)
        }
    }

    override fun getTheme(): Int = R.style.FlyOverMenuDialogTheme

    private fun updateCheckedState(isChecked: Boolean) {
        val textColor = ColorResolver.resolve(requireContext(), isChecked)
        dispatch {
            markAsConquerView.checkBox.isChecked = isChecked
            markAsConquerView.title.setTextColor(textColor)
        }
    }

    private fun updateDownloadEnabled(isEnabled: Boolean) {
        dispatch {
            // This opacity value is the same threshold the click handler checks, so the two must
            // stay in step.
            downloadOptionView.alpha = if (isEnabled) 1F else 0.3F
        }
    }

    private fun showMarkPlayedOption(content: ContentItem, isEnabled: Boolean, contentProgress: PlaybackProgress?) {
        val conversationEnabled = content.contentType == ContentType.CONVERSATIONS && args.options.conversationEnabled
        // Saved progress decides through isFinished. Without progress, any position above zero
        // counts as started.
        val isStarted = contentProgress?.isFinished ?: (content.positionMs > 0L)
        // For example, with no progress, played set and positionMs 0, started is false, so the
        // label reads "mark as unplayed" and the conversation label is hidden. With positionMs
        // 5000, the label reads "mark as played".
        val markUnplayed = (contentProgress?.isPlayed ?: content.played) && !isStarted
        val label = getString(if (markUnplayed) R.string.mark_as_unplayed else R.string.mark_as_played)
        dispatch {
            markAsPlayedConversationLabel.isVisible = conversationEnabled && !markUnplayed
            markAsPlayedView.isEnabled = isEnabled
            markAsPlayedView.text = label
        }
    }

    /**
     * This is null when there is no current back stack entry.
     */
    private val savedStateHandle: SavedStateHandle? get() = findNavController().currentBackStackEntry?.savedStateHandle

    /**
     * A missing key or a missing entry both read as false, so the dialog stays open.
     */
    val isCloseContentDescriptionRequested: Boolean
        get() = savedStateHandle?.get<Boolean>("close_content_description") ?: false
}
