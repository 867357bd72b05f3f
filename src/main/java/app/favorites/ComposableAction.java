/*
 * Packs six different composable calls behind one two-argument function. The constructor used
 * fixes caseIndex. invoke switches on it, casts the shared Object slots back to the types that
 * branch expects, and forwards them with the Composer it receives to one target composable. The
 * incoming int is cast to Number and unboxed, but its value is never used. The changed bits sent
 * on are always the stored flagBits with bit 0 set, passed through ComposeHelpers.withChangedBits.
 * Every branch returns Unit.INSTANCE.
 */
package app.favorites;

import app.lambdas4.TopBarKt;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.ui.actions2.TitledActionCard;
import app.ui.text.TextValue;
import androidx.glance.appwidget.protobuf.a1_2;
import app.delegate.Delegate;
import app.graphics.ColorValue;
import app.graphics.ContentColors;
import app.interaction.Collector;
import app.layout.Padding;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.itemrow.ItemRowComposables;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableAction implements Function2 {
    /**
     * Selects the branch of invoke: 0 to 4 pick their own case, and any other value reaches the
     * default MenuTitleRow branch.
     */
    public final int caseIndex;
    /**
     * Generic argument slots whose content depends on caseIndex; invoke casts each back for its
     * branch, so a slot holding another type throws ClassCastException there.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * The one boolean every branch forwards unchanged, in whatever position its target composable
     * takes it.
     */
    public final boolean flag;
    public final Object arg5;
    /**
     * Stored changed bits; invoke sends flagBits | 1 through ComposeHelpers.withChangedBits, so
     * for flagBits 6 the helper receives 7.
     */
    public final int flagBits;

    /**
     * Fixes caseIndex 0 for ItemType.renderItem, filling the slots so that case 0's casts line up,
     * for example the Padding lands in arg4 and the content lambda in arg5.
     */
    public ComposableAction(Function0 arg2, Modifier arg0, boolean flag, ContentColors arg1, Listener arg3, ItemType itemType, Padding arg4, ComposableLambda arg5, int flagBits) {
        this.caseIndex = 0;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.flagBits = flagBits;
    }

    /**
     * Fixes caseIndex 1 for SliderComposables.slider; the first lambda goes to arg5 and the second
     * to arg4, and invoke passes arg5 before arg4, so slider receives them in constructor order.
     */
    public ComposableAction(SliderState arg2, Modifier arg0, boolean flag, SliderColors arg1, Collector arg3, ComposableLambda arg5, ComposableLambda arg4, int flagBits) {
        this.caseIndex = 1;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.flag = flag;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg4 = arg4;
        this.flagBits = flagBits;
    }

    /**
     * The only constructor taking caseIndex from the caller, used for case 2 and the default
     * branch; its declared types are wider than those branches cast to, so arg3 must also be a
     * Function1 for case 2 or a Function0 for the default, and arg4 and arg5 must match the chosen
     * branch.
     */
    public ComposableAction(Object arg0, String arg1, boolean flag, Function0 arg2, Delegate arg3, Object arg4, Object arg5, int flagBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.flag = flag;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.flagBits = flagBits;
    }

    /**
     * Fixes caseIndex 3 for TitledActionCard.TitledCard; the first two strings land in arg1 and
     * arg3 and reach TitledCard as its first and second arguments.
     */
    public ComposableAction(String arg1, String arg3, Function0 arg2, Modifier arg0, boolean flag, String arg4, String arg5, int flagBits) {
        this.caseIndex = 3;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.flag = flag;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.flagBits = flagBits;
    }

    /**
     * Fixes caseIndex 4 for ItemRowComposables.ItemRow; the three strings map in order to arg3,
     * arg4 and arg5, which invoke passes to ItemRow in that same order.
     */
    public ComposableAction(int flagBits, String arg3, String arg4, String arg5, Function0 arg2, TextValue arg1, Modifier arg0, boolean flag) {
        this.caseIndex = 4;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flag = flag;
        this.arg5 = arg5;
        this.flagBits = flagBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.caseIndex) {
            case 0:
                Function0 function0 = (Function0) this.arg2;
                Modifier modifier2 = (Modifier) this.arg0;
                ContentColors contentColors = (ContentColors) this.arg1;
                Listener listener = (Listener) this.arg3;
                Padding padding = (Padding) this.arg4;
                ComposableLambda composableLambda = (ComposableLambda) this.arg5;
                // invoke's first argument is the Composer and its second the changed-bits int,
                // which every branch unboxes and then discards in favour of the stored flagBits.
                Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                ItemType.renderItem(function0, modifier2, this.flag, contentColors, listener, null, padding, composableLambda, composer, ComposeHelpers.withChangedBits(this.flagBits | 1));
                return Unit.INSTANCE;
            case 1:
                SliderState sliderState = (SliderState) this.arg2;
                Modifier modifier22 = (Modifier) this.arg0;
                SliderColors sliderColors = (SliderColors) this.arg1;
                Collector collector = (Collector) this.arg3;
                ComposableLambda composableLambda2 = (ComposableLambda) this.arg5;
                ComposableLambda composableLambda3 = (ComposableLambda) this.arg4;
                Composer composer2 = (Composer) arg0;
                ((Number) arg1).intValue();
                SliderComposables.slider(sliderState, modifier22, this.flag, sliderColors, collector, composableLambda2, composableLambda3, composer2, ComposeHelpers.withChangedBits(this.flagBits | 1));
                return Unit.INSTANCE;
            case 2:
                List list = (List) this.arg0;
                String str = (String) this.arg1;
                Function0 function02 = (Function0) this.arg2;
                Function1 function1 = (Function1) this.arg3;
                String str2 = (String) this.arg4;
                Function1 function12 = (Function1) this.arg5;
                Composer composer3 = (Composer) arg0;
                ((Number) arg1).intValue();
                a1_2.n(list, str, this.flag, function02, function1, str2, function12, composer3, ComposeHelpers.withChangedBits(this.flagBits | 1));
                return Unit.INSTANCE;
            case 3:
                String str3 = (String) this.arg1;
                String str4 = (String) this.arg3;
                Function0 function03 = (Function0) this.arg2;
                Modifier modifier23 = (Modifier) this.arg0;
                String str5 = (String) this.arg4;
                String str6 = (String) this.arg5;
                Composer composer4 = (Composer) arg0;
                ((Number) arg1).intValue();
                TitledActionCard.TitledCard(str3, str4, function03, modifier23, this.flag, str5, str6, composer4, ComposeHelpers.withChangedBits(this.flagBits | 1));
                return Unit.INSTANCE;
            case 4:
                Modifier modifier24 = (Modifier) this.arg0;
                TextValue textValue = (TextValue) this.arg1;
                Function0 function04 = (Function0) this.arg2;
                String str7 = (String) this.arg3;
                String str8 = (String) this.arg4;
                String str9 = (String) this.arg5;
                Composer composer5 = (Composer) arg0;
                ((Number) arg1).intValue();
                // ItemRow takes the changed bits and Composer first and the flag last, unlike the
                // other targets, so argument order here differs from the slot order.
                ItemRowComposables.ItemRow(ComposeHelpers.withChangedBits(this.flagBits | 1), composer5, str7, str8, str9, function04, textValue, modifier24, this.flag);
                return Unit.INSTANCE;
            // Reached for every caseIndex outside 0 to 4, for example 5, and always treats the
            // slots as MenuTitleRow arguments.
            default:
                Modifier modifier25 = (Modifier) this.arg0;
                String str10 = (String) this.arg1;
                Function0 function05 = (Function0) this.arg2;
                Function0 function06 = (Function0) this.arg3;
                Function2 function2 = (Function2) this.arg4;
                ColorValue colorValue = (ColorValue) this.arg5;
                Composer composer6 = (Composer) arg0;
                ((Number) arg1).intValue();
                TopBarKt.MenuTitleRow(modifier25, str10, this.flag, function05, function06, function2, colorValue, composer6, ComposeHelpers.withChangedBits(this.flagBits | 1));
                return Unit.INSTANCE;
        }
    }
}
