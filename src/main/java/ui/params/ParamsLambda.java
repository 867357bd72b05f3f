/*
 * Deferred call to one of two composables: each constructor captures a full argument list, and
 * invoke later replays it with the composer. Kind 0 forwards to ComposeFunctions.ContentBlock,
 * kind 1 to MyLibraryComposables.MyLibraryLayout. The generic Object fields hold different types
 * depending on kind, so invoke casts them back following the constructor that filled them.
 */
package ui.params;

import app.compose.ComposeFunctions;
import app.defaults.MyLibraryComposables;
import app.mylibrary.MyLibrarySavedSessionViewItem;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.text.TextConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {
    public final Function0 onStart;
    /**
     * These Object fields, like first, second, third and holder, are untyped because each kind
     * stores different types in them; see the casts in invoke.
     */
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Modifier content;
    public final Function0 onEnd;
    public final Object third;
    /**
     * flags is ORed with 1 and passed through updateChangedFlags before each call; extraFlags goes
     * through unchanged as the last argument.
     */
    public final int flags;
    public final int extraFlags;
    public final Object first;
    public final Object second;
    public final Object holder;
    public final Function0 onClick;

    public final int kind;

    /**
     * Always sets kind 1: the Function arguments and the saved session item are kept for
     * MyLibraryLayout.
     */
    public ParamsLambda(Function0 onStart, Function0 onEnd, Function0 onClick, Function0 first, Function0 second, Function1 third, Function0 fourth, Function1 fifth, Function1 sixth, Function1 seventh, Modifier content, MyLibrarySavedSessionViewItem holder, int n, int n2) {
        this.kind = 1;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onClick = onClick;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.content = content;
        this.holder = holder;
        this.flags = n;
        this.extraFlags = n2;
    }

    /**
     * Always sets kind 0. The arguments land in fields in a shuffled order, for example config in
     * third, string2 in fifth and modifier2 in first; invoke reads them back from those same
     * fields.
     */
    public ParamsLambda(Modifier content, TextConfig config, String string2, Function0 onStart, TextConfig config2, String string3, Function0 onEnd, ParamsHolder paramsHolder, Function0 onClick, String string4, Modifier modifier2, Modifier modifier22, int n, int n2) {
        this.kind = 0;
        this.content = content;
        this.third = config;
        this.fifth = string2;
        this.onStart = onStart;
        this.fourth = config2;
        this.sixth = string3;
        this.onEnd = onEnd;
        this.holder = paramsHolder;
        this.onClick = onClick;
        this.seventh = string4;
        this.first = modifier2;
        this.second = modifier22;
        this.flags = n;
        this.extraFlags = n2;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0: {
                // These casts mirror the kind-0 constructor's assignments; storing another type in
                // any of these fields would raise ClassCastException here, at composition time.
                TextConfig text2 = (TextConfig) this.third;
                String category2 = (String) this.fifth;
                TextConfig language2 = (TextConfig) this.fourth;
                String subcategory2 = (String) this.sixth;
                ParamsHolder holder = (ParamsHolder) this.holder;
                String description = (String) this.seventh;
                Modifier modifier3 = (Modifier) this.first;
                Modifier size2 = (Modifier) this.second;
                Composer composer = (Composer) composerArg;
                // Example: flags 6 becomes 6 | 1 = 7 before updateChangedFlags.
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ComposeFunctions.ContentBlock(this.content, text2, category2, this.onStart, language2, subcategory2, this.onEnd, holder, this.onClick, description, modifier3, size2, composer, changed, this.extraFlags);
                return Unit.INSTANCE;
            }
            // Reached only for kind 1, since no constructor sets any other value; the casts mirror
            // the first constructor's assignments.
            default: {
                Function0 first = (Function0) this.first;
                Function0 second = (Function0) this.second;
                Function1 third = (Function1) this.third;
                Function0 fourth = (Function0) this.fourth;
                Function1 fifth = (Function1) this.fifth;
                Function1 sixth = (Function1) this.sixth;
                Function1 seventh = (Function1) this.seventh;
                MyLibrarySavedSessionViewItem savedSession = (MyLibrarySavedSessionViewItem) this.holder;
                Composer composer = (Composer) composerArg;
                int changed = ComposeHelpers.updateChangedFlags(this.flags | 1);
                MyLibraryComposables.MyLibraryLayout(this.onStart, this.onEnd, this.onClick, first, second, third, fourth, fifth, sixth, seventh, this.content, savedSession, composer, changed, this.extraFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
