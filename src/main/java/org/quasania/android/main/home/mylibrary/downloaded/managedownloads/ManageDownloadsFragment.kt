/*
 * Hosts a Compose list of cached audios inside a blurred bottom sheet. The view model's state
 * LiveData drives the screen. Most gestures become a single dispatchAction call with one named
 * argument set, so the view model owns every state change. Back goes to the activity's back
 * dispatcher instead. Deleting through the actions menu first asks for confirmation in a platform
 * dialog, and confirming can send two actions in a row.
 */
package org.quasania.android.main.home.mylibrary.downloaded.managedownloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import org.quasania.android.R
import org.quasania.presentationFeatures.base.BlurBaseBottomSheetDialogFragment

class ManageDownloadsFragment : BlurBaseBottomSheetDialogFragment() {

    /**
     * Koin scope bound to this fragment's lifecycle through fragmentScope().
     */
    override val scope: Scope by fragmentScope()

    val viewModel: ManageDownloadsViewModel by viewModel()

    @Suppress("UNUSED_VARIABLE")
    @Composable
    private fun ComposeContent() {
        val waupTypography = LocalTypography.current
        val waupColors = LocalColor.current
        val waupShapes = LocalShapes.current
        // observeAsState yields null until the LiveData first emits, so the screen below is
        // skipped until a state exists.
        val state by viewModel.state.observeAsState()

        WakeUpTheme(
            typography = waupTypography,
            localColor = waupColors,
            shapes = waupShapes
        ) {
            // apply lets the state's fields such as cachedAudios, searchQuery and filterType be
            // read unqualified in the arguments below.
            state?.apply {
                CachedAudiosScreen(
                    cachedAudios = cachedAudios.toImmutableList(),
                    onClickAudio = { selectedAudio ->
                        when {
                            // Branch order matters here. While online, a tap always toggles the
                            // selection and never plays, even when a local file exists.
                            isSmartPhoneOffline.not() -> viewModel.dispatchAction(toggleSelectedAudioId = selectedAudio.audioInfoId)
                            // When offline, only audios with a fileUri are played, and a tap on
                            // one without a file does nothing.
                            selectedAudio.fileUri != null -> viewModel.dispatchAction(playAudioEvidence = selectedAudio)
                        }
                    },
                    onDownload = { selectedAudio ->
                        viewModel.dispatchAction(downloadCachedAudio = selectedAudio)
                    },
                    onDelete = { selectedAudio ->
                        viewModel.dispatchAction(deleteCachedAudio = selectedAudio)
                    },
                    onClickAudioActions = { selectedAudio ->
                        showDeleteConfirmationDialog(selectedAudio)
                    },
                    onSearchQueryChanged = { query ->
                        viewModel.dispatchAction(changeSearchQuery = query)
                    },
                    searchQuery = searchQuery,
                    selectedCachedAudiosIds = selectedCachedAudiosIds.toImmutableList(),
                    searchBarVisibility = searchBarVisibility,
                    filterType = filterType,
                    onFilterTypeChanged = { type ->
                        viewModel.dispatchAction(changeFilterType = type)
                    },
                    onSelectAllClicked = {
                        viewModel.dispatchAction(selectAllAudios = Unit)
                    },
                    onDeleteSelectedClicked = {
                        viewModel.dispatchAction(deleteSelectedAudios = Unit)
                    },
                    onClearSelectionClicked = {
                        viewModel.dispatchAction(clearSelection = Unit)
                    },
                    onBackClicked = {
                        this@ManageDownloadsFragment.activity?.onBackPressedDispatcher?.onBackPressed()
                    },
                    onSelectedIdsChanged = { ids ->
                        viewModel.dispatchAction(updateSelectedAudioIds = ids)
                    },
                )
            }
        }
    }

    /**
     * Builds the UI in code and inflates no layout; the inflater and container go unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView is the whole dialog content, and ComposeContent is composed into it.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                    ComposeContent()
            }
        }
    }

    /**
     * Asks before deleting. Cancel dispatches nothing, and OK sends deleteCachedAudio first and
     * only then the optional view removal.
     */
    private fun showDeleteConfirmationDialog(selectedAudio: CachedAudio) {
        context?.alertDialog {
            setTitle(R.string.common_waup)
            setMessage("Delete from device")
            okButton {
                // Dispatched for every confirmed delete, whether or not the audio is saved in the
                // user's library.
                viewModel.dispatchAction(deleteCachedAudio = selectedAudio)
                // If the audio was removed from the device and is not saved in the user's library,
                // also remove it from view
                if (!selectedAudio.isSavedInUserLibrary) viewModel.dispatchAction(deleteAudioFromView = selectedAudio)
            }
            // The empty block means cancel only closes the dialog.
            cancelButton { }
        }
    }
}
