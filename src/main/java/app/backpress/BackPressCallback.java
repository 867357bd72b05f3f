/*
 * Adapts back-navigation events to one of several handler objects, chosen by an integer mode that
 * fixes how the untyped target is cast. Every back press goes through handleOnBackPressed, which
 * dispatches on the mode. Only mode 2 also receives the predictive start, progress and cancel
 * events; the other modes leave those to the base class. Mode and target never change after
 * construction, and the target's runtime type must match the mode or the cast throws
 * ClassCastException.
 */
package app.backpress;

import androidx.fragment.app.FragmentActivity;

import compat.OnBackPressedAction;

import app.coroutine5.ComposeContainer;
import app.coroutine5.CourseViewModel;

import interop.PredictiveBackCallback;

import navhost.NavControllerHelper;

import app.navigation9.FragmentHost;

import org.quasania.android.R;

import app.state.ComposeHostController;
import app.state.HostContent;

// The mode selects which target type the back events are forwarded to.
public final class BackPressCallback extends OnBackPressedCallback {
    public final int mode;
    public final Object target;

    /**
     * Passes true to the base constructor, so this callback starts enabled.
     */
    public BackPressCallback(int i, Object value) {
        super(true);
        this.mode = i;
        this.target = value;
    }

    @Override
    public void handleOnBackCancelled() {
        // Mode 2 handles the cancel and returns before the base call; every other mode falls
        // through to the superclass, as in the start and progress handlers below.
        switch (mode) {
            case 2:
                PredictiveBackCallback predictiveBackCallback = (PredictiveBackCallback) target;
                predictiveBackCallback.onBackCancelled();
                return;
            default:
        }
        super.handleOnBackCancelled();
    }

    @Override
    public void handleOnBackStarted(BackEventCompat backEvent) {
        switch (mode) {
            case 2:
                PredictiveBackCallback predictiveBackCallback = (PredictiveBackCallback) target;
                predictiveBackCallback.onBackStarted();
                return;
            default:
        }
        super.handleOnBackStarted(backEvent);
    }

    @Override
    public void handleOnBackProgressed(BackEventCompat backEvent) {
        switch (mode) {
            case 2:
                PredictiveBackCallback predictiveBackCallback = (PredictiveBackCallback) target;
                predictiveBackCallback.onBackProgressed(backEvent);
                return;
            default:
        }
        super.handleOnBackProgressed(backEvent);
    }

    @Override
    public final void handleOnBackPressed() {
        int mode = this.mode;
        final Object target = this.target;
        switch (mode) {
            case 0:
                BackPressCallback callback = this;
                OnBackPressedAction action = (OnBackPressedAction) target;
                // Mode 0 passes this callback itself to the action, so the action can act on the
                // callback that fired.
                action.invoke(callback);
                return;
            case 1:
                HostContent content = ((ComposeHostController) target).content;
                // A null content, like a null view model in mode 3, leaves the press with no
                // effect.
                if (content != null) {
                    content.onBackPressed();
                    return;
                }
                return;
            case 2:
                PredictiveBackCallback predictiveBackCallback = (PredictiveBackCallback) target;
                predictiveBackCallback.onBackPressed();
                return;
            case 3:
                CourseViewModel viewModel = ((ComposeContainer) target).viewModel;
                if (viewModel != null) {
                    viewModel.onBackPressed();
                    return;
                }
                return;
            case 4:
                FragmentActivity fragmentActivity = (FragmentActivity) target;
                // Mode 4 asks the nav controller of the tab-bar container to go back; when
                // navigateBack returns false the activity is finished, and when it returns true
                // the activity stays open.
                if (!NavControllerHelper.findNavController(R.id.nav_tabbar_container, fragmentActivity).navigateBack()) {
                    fragmentActivity.finish();
                    return;
                }
                return;
            default:
                // Any mode outside 0 to 4 lands here and requires a FragmentHost target.
                final FragmentHost host = (FragmentHost) target;
                host.navigateBack();
        }
    }

    /**
     * Passes false to the base constructor, so this callback starts disabled, unlike the
     * two-argument form.
     */
    public BackPressCallback(Object value, boolean z, int i) {
        super(false);
        this.mode = i;
        this.target = value;
    }
}
