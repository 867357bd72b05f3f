/*
 * Captures every argument of ContentScreensKt.ItemDetailContent and replays the call when invoked
 * with a Composer. This lets the item detail screen be drawn again later with the same modifier,
 * callbacks and PackItem. invoke passes the stored fields in constructor order and adds the
 * Composer and two flag values made by ComposeHelpers.updateChangedFlags.
 */
package app.content.ui;

import app.pack.PackItem;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class TextFieldEditLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 action1;
    public final Function0 action2;
    public final Function0 action3;
    public final Function0 action4;
    public final Function0 action5;
    public final Function0 action6;
    public final Function0 action7;
    public final Function0 action8;
    public final Function1 handler1;
    public final Function1 handler2;
    public final Function1 handler3;
    public final Function1 handler4;
    public final PackItem item;
    /**
     * Stored flag value that is fed through updateChangedFlags on each invoke to form the last
     * argument.
     */
    public final int changedBits;

    public TextFieldEditLambda(Modifier modifier, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function1 function1, Function1 function12, Function1 function13, Function1 function14, PackItem packItem, int i, int i2) {
        this.modifier = modifier;
        this.action1 = function0;
        this.action2 = function02;
        this.action3 = function03;
        this.action4 = function04;
        this.action5 = function05;
        this.action6 = function06;
        this.action7 = function07;
        this.action8 = function08;
        this.handler1 = function1;
        this.handler2 = function12;
        this.handler3 = function13;
        this.handler4 = function14;
        this.item = packItem;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first flag argument is always derived from the constant 1, not from stored state,
        // while the second comes from changedBits.
        int changedBits2 = ComposeHelpers.updateChangedFlags(1);
        int changedBits3 = ComposeHelpers.updateChangedFlags(this.changedBits);
        ContentScreensKt.ItemDetailContent(this.modifier, this.action1, this.action2, this.action3, this.action4, this.action5, this.action6, this.action7, this.action8, this.handler1, this.handler2, this.handler3, this.handler4, this.item, composer, changedBits2, changedBits3);
        return Unit.INSTANCE;
    }
}
