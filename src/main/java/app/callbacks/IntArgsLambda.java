/*
 * Stores the arguments of one of three composable calls and replays them when invoked with a
 * Composer and an Integer mask. Kinds 0 and 1 come from the first constructor and build a time row
 * from a Function2, a String and two ints, using one of two renderers. Kind 2 renders the library
 * root view. The incoming mask is only unboxed, and the callee's mask is built from a stored int
 * ORed with 1.
 */
package app.callbacks;

import app.mylibrary.ui.MyLibraryViewKt;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui.Modifier;

import executors.FlowableConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IntArgsLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ int third;
    public final /* synthetic */ int fourth;
    public final /* synthetic */ int fifth;

    /**
     * third and fourth are passed to the time row as plain values, while fifth seeds its change
     * mask.
     */
    public IntArgsLambda(Function2 function2, String str, int third, int fourth, int fifth, int kind) {
        this.kind = kind;
        this.first = function2;
        this.second = str;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 2: the int third comes before the Function1. fourth seeds the change mask, while fifth
     * is passed unchanged as the last argument.
     */
    public IntArgsLambda(Modifier modifier, int third, Function1 function1, int fourth, int fifth) {
        this.kind = 2;
        this.first = modifier;
        this.third = third;
        this.second = function1;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                Function2 function2 = (Function2) this.first;
                String str = (String) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // For example, fifth 0 gives updateChangedFlags(1) and fifth 6 gives
                // updateChangedFlags(7).
                int changedFlags = ComposeHelpers.updateChangedFlags(this.fifth | 1);
                ReminderComposablesKt.TimeSelectionRow(function2, str, this.third, this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 function2 = (Function2) this.first;
                String str = (String) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int changedFlags = ComposeHelpers.updateChangedFlags(this.fifth | 1);
                // Takes the same arguments as kind 0 but sends them to a different row renderer.
                FlowableConverter.renderTimeRow(function2, str, this.third, this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int changedFlags = ComposeHelpers.updateChangedFlags(this.fourth | 1);
                MyLibraryViewKt.myLibraryRootView(modifier, this.third, function1, composer, changedFlags, this.fifth);
                return Unit.INSTANCE;
            }
        }
    }
}
