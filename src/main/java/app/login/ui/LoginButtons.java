/*
 * Composable body that draws one of two login button layouts from the same three callbacks and
 * CreateAccountViewItem. Mode 0 calls QualifierFactory.LoginOptions, and any other mode calls
 * ComposeScreens.LoginPromptScreen. Both pass flags computed from 1 rather than the incoming
 * value, so neither path checks for skipping here.
 */
package app.login.ui;

import app.signin.CreateAccountViewItem;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.ui.compose7.ComposeScreens;
import app.ui.compose7.QualifierFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginButtons implements Function2 {
    public final int mode;
    public final Function0 primary;
    public final Function0 secondary;
    public final Function0 tertiary;
    public final CreateAccountViewItem state;

    public LoginButtons(Function0 function0, Function0 function02, Function0 function03, CreateAccountViewItem createAccountViewItem, int n, int n2) {
        this.mode = n2;
        this.primary = function0;
        this.secondary = function02;
        this.tertiary = function03;
        this.state = createAccountViewItem;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                n = ComposeHelpers.updateChangedFlags(1);
                QualifierFactory.LoginOptions(this.primary, this.secondary, this.tertiary, this.state, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).getClass();
                n = ComposeHelpers.updateChangedFlags(1);
                ComposeScreens.LoginPromptScreen(this.primary, this.secondary, this.tertiary, this.state, composer, n);
                return Unit.INSTANCE;
            }
        }
    }
}
