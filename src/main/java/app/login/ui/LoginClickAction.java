/*
 * Click callback that forwards to onClick only while the CreateAccountViewItem is not loading, so
 * taps during loading do nothing.
 */
package app.login.ui;

import app.signin.CreateAccountViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginClickAction implements Function0 {
    public final int mode;
    public final CreateAccountViewItem state;
    public final Function0 onClick;

    public LoginClickAction(CreateAccountViewItem createAccountViewItem, Function0 function0, int n) {
        this.mode = n;
        this.state = createAccountViewItem;
        this.onClick = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // isLoading is read at click time rather than at construction, so the guard
                // follows the held item's current field value. Both modes apply the same check.
                boolean bl = this.state.isLoading;
                if (bl) break;
                this.onClick.invoke();
                break;
            }
            default: {
                boolean bl = this.state.isLoading;
                if (bl) break;
                this.onClick.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
