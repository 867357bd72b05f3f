/*
 * Runs the media player as a full-height bottom-sheet dialog that can't be dragged or hidden, and
 * hosts five child fragments for speed, options, sleep timer, details and countdown. onViewCreated
 * hands the dialog's content view to the shared parent-view-group helper, and onDismiss trims that
 * helper's list so it falls back to the previous parent. onResume keeps the player open only while
 * a NowPageFragment entry is on the back stack. In that case it seeds or re-requests the view
 * model's state, resubscribes to connection updates and observes state against that entry, and
 * onPause removes the observer again.
 */
package org.quasania.android.main.player

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.media3.ui.TimeBar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.quasania.android.R
import org.quasania.android.main.player.countdown.CountdownFragment
import org.quasania.android.main.player.details.PlayerDetailsFragment
import org.quasania.android.main.player.options.container.PlayerOptionsContainerFragment
import org.quasania.android.main.player.playbackspeed.PlaybackSpeedFragment
import org.quasania.android.main.player.sleeptimer.SleepTimerCountdownFragment
import org.quasania.presentation.features.base.BaseBottomSheetDialogFragment
import D7.MviScreen
import Ng.PlayerDialog
import Ng.VisibilityAction
import P5.DisposableUtils
import S5.CallbackObserver
import Tl.StateObserver
import U7.ScreenComponent
import Xk.BackActionCallback
import bf.LegacyViewModelFactory
import d7.PlayerCleanupAction
import e8.DependencyProvider
import em.Logger
import gc.PlayerState
import gh.ComponentProvider
import hd.ErrorConsumer
import hk.PlayerDismissState
import ig.ActivePlayerState
import ig.ConsumerAdapter
import ig.InitialPlayerState
import ig.PlayerBottomSheetCallback
import ig.PlayerDismissActions
import ig.PlayerFragmentArgs
import ig.PlayerGestureListener
import ig.PlayerKeyListener
import ig.PlayerMediaData
import ig.PlayerSetupAction
import ig.PlayerViewModel
import ig.PlayerViewModelCallback
import jg.PlayerTrackerImpl
import mc.ParentViewGroupHolderImpl
import qc.EmptyPlayerRequest
import qc.MediaPlayerRequest
import qc.PlayerRequest
import w3.getFullHeight
import y7.composeOwnerLazy

@StabilityInferred(parameters = 0)
class PlayerFragment : BaseBottomSheetDialogFragment<PlayerState>(PlayerState::inflate), MviScreen {

    val componentHolder: Lazy<ScreenComponent> = composeOwnerLazy()
    val args: PlayerFragmentArgs by navArgs()

    /**
     * NONE mode skips locking, so the view model must first be read from a single thread. The
     * viewModel getter below forces this Lazy.
     */
    val playerViewModel: Lazy<PlayerViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        LegacyViewModelFactory(this, ComponentProvider(this, 5), 12)
    )

    val viewModel: PlayerViewModel
        get() = playerViewModel.value

    /**
     * Both lazies are synchronized. dialogHelper is cast to ParentViewGroupHolderImpl wherever it
     * is used.
     */
    val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 17))

    val dialogHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 18))

    /**
     * Holds the distinct view of the state LiveData registered in onResume, so onPause and the
     * next onResume can remove playerObserver from it. It stays null until a resume finds the
     * NowPageFragment entry.
     */
    var playerState: LiveData<*>? = null
    /**
     * Set by the first onStart that has a dialog. Later starts only set window animations.
     */
    var layoutConfigured = false
    var scrubListener: TimeBar.OnScrubListener? = null
    var gestureDetector: GestureDetector? = null
    /**
     * One shared instance, so removeObserver matches exactly the observer that onResume
     * registered.
     */
    val playerObserver = StateObserver(this, 3)

    override val scope: ScreenComponent
        get() = componentHolder.value

    /**
     * --------------------------------------------------------------------------------------------
     * Lifecycle
     * --------------------------------------------------------------------------------------------
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads theme from it.
        setStyle(
            STYLE_NORMAL,
            2132017399
        )
        // Built once per fragment instance, not once per view, so it survives view recreation.
        gestureDetector =
            GestureDetector(
                requireContext(),
                PlayerGestureListener(this)
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return PlayerDialog(requireContext(), theme, 2)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Releases and resets the helper before the parent list is trimmed below.
        val helper = dialogHelper as ParentViewGroupHolderImpl
        helper.release()
        helper.reset()
        // Drop the top parent and fall back to the previous one
        val parents = helper.parentViewGroups
        if (parents.size >= 1) {
            if (parents.isNotEmpty()) {
                parents.removeAt(parents.lastIndex)
            }
        }
        // With parents [a, b], b is removed and a becomes the parent. With [a], the list empties
        // and the parent becomes null, and an empty list also gives null.
        helper.parentViewGroup = parents.lastOrNull()
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        // dismissAllowingStateLoss still works after state was saved, where a plain dismiss would
        // throw.
        dismissAllowingStateLoss()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The same cleanup action also runs in onPause.
        applyAction(
            PlayerCleanupAction(this, 29)
        )
        // Writes the same Dismissed value as setPlayerVisible(false), so destroying the view
        // counts as a dismissal.
        viewModel.dismissState.update(PlayerDismissState.Dismissed)
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.onFragmentPaused()
        // The state stops reaching this fragment while it is paused, and onResume registers the
        // observer again.
        playerState?.removeObserver(playerObserver)
        applyAction(
            PlayerCleanupAction(this, 29)
        )
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val navController = findNavController()
        // getBackStackEntry throws when no such destination is on the back stack, so the back
        // queue is searched first.
        val previousDestination = navController.backQueue
            .lastOrNull { it.destination.id == R.id.NowPageFragment }
        val backStackEntry = previousDestination?.let {
            navController.getBackStackEntry(R.id.NowPageFragment)
        }
        // Without that entry there is no lifecycle owner to observe against, so the view model is
        // notified and the dialog closes.
        if (backStackEntry == null) {
            viewModel.onFragmentResumedAfterCleanup()
            dismissAllowingStateLoss()
        } else {
            // The LiveData is replaced further down, so the observer is removed from the old one
            // first and a repeated resume never leaves two registrations.
            playerState?.removeObserver(playerObserver)
            Logger.log("Player fragment resumed get state " + args.playerInput)
            val model = viewModel
            val playerInput = args.playerInput
            val state = model.playerState
            // A null state marks the first start. Seeding it and starting the tracker happen only
            // then, so later resumes don't restart tracking.
            if (state.value == null) {
                state.value = InitialPlayerState(model.initialData())
                (model.playerTracker as PlayerTrackerImpl).start()
            }
            // A request is sent unless the state is an ActivePlayerState other than
            // InitialPlayerState. A state just seeded above therefore always triggers one.
            if (state.value !is ActivePlayerState || state.value is InitialPlayerState) {
                // Without input the empty request is used. Otherwise PlayerMediaData.EMPTY is
                // copied with five fields taken from the input, and the rest keep their EMPTY
                // values.
                val request: PlayerRequest = if (playerInput == null) {
                    EmptyPlayerRequest
                } else {
                    MediaPlayerRequest(
                        PlayerMediaData.EMPTY.copy(
                            isCaldeLix = playerInput.isCaldeLix,
                            imageUri = playerInput.imageUri,
                            type = playerInput.type,
                            isDownloaded = playerInput.isDownloaded,
                            isBookmarked = playerInput.isBookmarked
                        )
                    )
                }
                // The view model gets the same pause call as onPause before it handles the new
                // request.
                model.onFragmentPaused()
                model.handleRequest(request)
            }
            model.refreshState()
            // The previous subscription is disposed first, so repeated resumes keep exactly one
            // subscription to connection updates.
            model.playbackSubscription?.let { DisposableUtils.dispose(it) }
            val updates = model.playerConnection.updates
            val observer = CallbackObserver(
                ConsumerAdapter(PlayerViewModelCallback(model, 3), 19),
                ErrorConsumer(16, false)
            )
            // Subscribes the observer, and storing it on the model lets the next resume dispose
            // it.
            updates.c(observer)
            model.playbackSubscription = observer
            // Observing with backStackEntry ties delivery to the NowPageFragment entry's lifecycle
            // instead of this dialog's.
            playerState = state
                .distinctUntilChanged()
                .apply { observe(backStackEntry, playerObserver) }
        }
    }

    /**
     * --------------------------------------------------------------------------------------------
     * Setup
     * --------------------------------------------------------------------------------------------
     */

    override fun onStart() {
        super.onStart()
        if (layoutConfigured) {
            // Animations are set only on later starts, so the first appearance runs without them.
            dialog?.window?.setWindowAnimations(2132017623)
        } else {
            // A null dialog leaves layoutConfigured false, so setup is tried again on the next
            // start.
            dialog?.let {
                layoutConfigured = true
                // Outside taps can't cancel the dialog, and the key listener set below handles key
                // input instead.
                it.setCanceledOnTouchOutside(false)

                val bottomSheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet.clipChildren = true
                bottomSheet.clipToPadding = true
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                // Expanded, not hideable, not draggable and skipping the collapsed state, the
                // sheet stays open at full height. The peek height is the full height as well.
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isFitToContents = true
                behavior.skipCollapsed = true
                behavior.isHideable = false
                behavior.isDraggable = false
                behavior.setPeekHeight(getFullHeight())

                // The parent layout is stretched to the same full height, so the content fills the
                // sheet.
                bottomSheet.findViewById<LinearLayout>(R.id.design_bottom_sheet_parent)
                    .updateLayoutParams<FrameLayout.LayoutParams> {
                        height = getFullHeight()
                    }
                behavior.setBottomSheetCallback(PlayerBottomSheetCallback(behavior, it))
                it.setOnKeyListener(
                    PlayerKeyListener(this, 0)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a ViewGroup content view is handed to the helper, whose parent list onDismiss later
        // trims.
        val viewGroup = dialog?.window?.decorView?.findViewById<View>(android.R.id.content) as? ViewGroup
        if (viewGroup != null) {
            (dialogHelper as ParentViewGroupHolderImpl).setParentViewGroup(viewGroup)
        }
        val playerPlaybackSpeedFragment = PlaybackSpeedFragment()
        val playerOptionsContainerFragment = PlayerOptionsContainerFragment()
        val playerSleepTimerFragment = SleepTimerCountdownFragment()
        val playerDetailsFragment = PlayerDetailsFragment()
        // Without playerInput the countdown child gets no argument and stays hidden.
        val playerInput = args.playerInput
        val playerCountDownFragment = CountdownFragment()
        if (playerInput != null) playerCountDownFragment.putArgument(playerInput, "PLAYER_INPUT")
        // replace swaps out any children left from an earlier view instead of stacking them.
        // commitAllowingStateLoss commits even after state was saved.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_playerOptionsSleepTimer, playerSleepTimerFragment)
            replace(R.id.fragment_playerOptionsPlaybackSpeed, playerPlaybackSpeedFragment)
            replace(R.id.fragment_playerOptionsNavigation, playerOptionsContainerFragment)
            replace(R.id.fragment_playerOptionsTimelineAndButtons, playerDetailsFragment)
            replace(R.id.fragment_playerOptionsCountDown, playerCountDownFragment)
        }.commitAllowingStateLoss()
        // Set on the same instance that was just committed, so the details fragment calls back
        // into this fragment.
        playerDetailsFragment.onBackAction = BackActionCallback(this, 8)
        applyAction(
            PlayerSetupAction(this)
        )
    }

    /**
     * --------------------------------------------------------------------------------------------
     * Helpers
     * --------------------------------------------------------------------------------------------
     */

    fun closePlayer() {
        // Runs in a fixed order: reset, close, hide, then pop the back stack.
        applyAction(
            PlayerDismissActions.RESET_PLAYER
        )
        applyAction(
            PlayerDismissActions.CLOSE_PLAYER
        )
        setPlayerVisible(false)
        // Popping throws when no NavController is reachable. The error is logged and the player
        // stays hidden.
        try {
            applyAction(
                PlayerDismissActions.POP_BACK_STACK
            )
        } catch (exception: Exception) {
            Logger.error("Couldn't pop backstack, NavController is not available")
        }
    }

    fun setPlayerVisible(isPlayerVisible: Boolean) {
        applyAction(
            VisibilityAction(isPlayerVisible, 3)
        )
        // Only hiding updates dismissState. Showing the player leaves it unchanged.
        if (!isPlayerVisible) {
            viewModel.dismissState.update(PlayerDismissState.Dismissed)
        }
    }
}
