/*
 * Wraps a one-argument action and a Context into a no-argument callback. On invoke it builds a
 * Subscribe from a WeakReference to the context, or to null when the context is not an Activity,
 * plus a boolean chosen by kind. It hands that Subscribe to the action and returns Unit. Kinds 0
 * and 2 pass true, while 1 and any other value pass false; subscriptionBanner builds kind 0 and
 * kind 1 instances as its native and web purchase callbacks.
 */
package app.billing.ui;

import android.app.Activity;
import android.content.Context;

import app.telterio.Subscribe;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityLauncherCallback implements Function0 {
    /**
     * Selects the boolean given to Subscribe and is fixed at construction.
     */
    public final int kind;
    public final Function1 action;
    public final Context context;

    public ActivityLauncherCallback(Function1 action, Context context, int kind) {
        this.kind = kind;
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context ctx = context;
                Subscribe act = new Subscribe(new WeakReference<>(ctx instanceof Activity ? (Activity) ctx : null), true);
                action.invoke(act);
                return Unit.INSTANCE;
            }
            case 1: {
                Context ctx = context;
                Subscribe act = new Subscribe(new WeakReference<>(ctx instanceof Activity ? (Activity) ctx : null), false);
                action.invoke(act);
                return Unit.INSTANCE;
            }
            case 2: {
                Context ctx = context;
                Subscribe act = new Subscribe(new WeakReference<>(ctx instanceof Activity ? (Activity) ctx : null), true);
                action.invoke(act);
                return Unit.INSTANCE;
            }
            default: {
                Context ctx = context;
                Subscribe act = new Subscribe(new WeakReference<>(ctx instanceof Activity ? (Activity) ctx : null), false);
                action.invoke(act);
                return Unit.INSTANCE;
            }
        }
    }
}
