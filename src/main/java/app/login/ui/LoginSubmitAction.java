/*
 * Click callback that starts Google sign-in for either the sign-in screen or the create-account
 * screen, chosen by mode. It casts the generic viewModel and state fields to that screen's loaded
 * state and view model, and reads isLoading from the loaded state's view item. It then wraps the
 * view model in a result handler and passes these, with the scope, context, enabled flag, launcher
 * and callback, to ComposeHelpers.signInWithGoogle. Mode 0 needs SignInLoadedState and
 * SignInViewModel; any other mode needs ViewLoadedState and CreateAccountViewModel. A mismatch
 * throws ClassCastException at click time.
 */
package app.login.ui;

import android.content.Context;

import app.activity.ResultLauncher;

import app.auth3.CreateAccountResultHandler;
import app.auth3.CreateAccountViewModel;
import app.auth3.ViewLoadedState;

import app.coroutines.CoroutineScope;

import app.flow3.BaseViewModel;
import app.flow3.ComposableScope;

import app.signin.SignInLoadedState;
import app.signin.SignInResultHandler;
import app.signin.SignInViewModel;

import app.ui.compose9.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoginSubmitAction implements Function0 {
    public final int mode;
    public final CoroutineScope navigator;
    public final Context context;
    public final boolean enabled;
    public final ComposableScope viewModel;
    public final ResultLauncher launcher;
    public final Function1 callback;
    public final BaseViewModel state;

    public LoginSubmitAction(CoroutineScope navigator, Context context, boolean enabled, ComposableScope viewModel, ResultLauncher launcher, Function1 callback, BaseViewModel state, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.context = context;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.launcher = launcher;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                SignInLoadedState loadedState = (SignInLoadedState) this.viewModel;
                SignInViewModel signInViewModel = (SignInViewModel) this.state;
                // isLoading is read on each click, so the helper gets the value at that moment,
                // and a new handler is built around the view model each time.
                boolean bl = loadedState.viewItem.isLoading;
                SignInResultHandler resultHandler = new SignInResultHandler(signInViewModel, 3);
                ComposeHelpers.signInWithGoogle(this.navigator, this.context, this.enabled, bl, resultHandler, this.launcher, this.callback);
                break;
            }
            default: {
                ViewLoadedState viewLoadedState = (ViewLoadedState) this.viewModel;
                CreateAccountViewModel createAccountViewModel = (CreateAccountViewModel) this.state;
                boolean bl = viewLoadedState.viewItem.isLoading;
                CreateAccountResultHandler resultHandler = new CreateAccountResultHandler(createAccountViewModel, 3);
                ComposeHelpers.signInWithGoogle(this.navigator, this.context, this.enabled, bl, resultHandler, this.launcher, this.callback);
            }
        }
        return Unit.INSTANCE;
    }
}
