/*
 * Re-invokes one of two composables with captured arguments, chosen by mode: the first constructor
 * sets mode 0 and targets e_2.d, the second sets mode 1 and targets
 * ComposeButtonsKt.ProgressButton. The modes share fields, so payload, extra and value hold
 * different types in each. invoke casts them back, passes the Composer and flags | 1 through
 * ComposeHelpers.updateChangedFlags, and returns Unit.INSTANCE; its changed argument is unboxed
 * and dropped.
 */
package app.ui.lazyrow;

import com.bumptech.glide.e_2;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.ui.actions2.ComposeButtonsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class StateCallbackAction implements Function2 {
    // selects which composable is re-invoked
    public final int mode;
    public final float elevation;
    public final Modifier scope;
    public final int flags;
    /**
     * Typed Serializable because it holds the ArrayList of mode 0 or the String of mode 1, and
     * both implement that interface.
     */
    public final Serializable extra;
    /**
     * Holds a Function1 in mode 0 and a String in mode 1.
     */
    public final Object payload;
    public final Function0 onDismiss;
    public final Object value;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Any mode other than 0 takes the ProgressButton branch; the constructors set only 0 or 1.
        switch (this.mode) {
            case 0:
                Composer $composer = (Composer) composer;
                ((Number) changed).intValue();
                e_2.d(this.scope, (Function1) this.payload, this.onDismiss, (ArrayList) this.extra, (List) this.value, this.elevation, $composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) composer;
                ((Number) changed).intValue();
                ComposeButtonsKt.ProgressButton(this.scope, (String) this.payload, this.elevation, this.onDismiss, (String) this.extra, (String) this.value, $composer2, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    public StateCallbackAction(Modifier scope, Function1 payload, Function0 onDismiss, ArrayList extra, List value, float elevation, int flags) {
        this.mode = 0;
        this.scope = scope;
        this.payload = payload;
        this.onDismiss = onDismiss;
        this.extra = extra;
        this.value = value;
        this.elevation = elevation;
        this.flags = flags;
    }

    public StateCallbackAction(Modifier scope, String payload, float elevation, Function0 onDismiss, String extra, String value, int flags) {
        this.mode = 1;
        this.scope = scope;
        this.payload = payload;
        this.extra = extra;
        this.value = value;
        this.onDismiss = onDismiss;
        this.elevation = elevation;
        this.flags = flags;
    }
}
