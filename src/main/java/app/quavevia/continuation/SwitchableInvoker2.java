/*
 * A Function2 that replays one of three composable calls using captured arguments. The constructor
 * used sets kind: 0 calls ListFactory.verticalList, 1 calls SheetComposables.imageSheet, and 2
 * calls ExitDialogs.exitTypeDialog. invoke casts the generic slots back to the types that
 * constructor stored. It takes the Composer from its first argument, ignores the second and always
 * returns Unit. Slot assignments in each constructor and in the matching invoke case must change
 * together, or a cast fails.
 */
package app.quavevia.continuation;

import app.exit.ExitDialogs;
import app.functions.ScrollBehavior;
import app.functions2.ContentPadding;
import app.graphics.ImageSource;
import app.layoutparams.ScopeUpdateScope;
import app.layoutparams.VerticalArrangement;
import androidx.compose.runtime.internal.ComposableLambda;
import app.sheets.SheetBody;
import app.sheets.SheetComposables;
import app.sheets.SheetHeader;
import app.sheets.SheetStyle;
import androidx.compose.runtime.Composer;
import app.store.RuntimeHelpers;
import app.text.TextSpec;
import app.ui.ContentAlignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.common.ListFactory;

public final class SwitchableInvoker2 implements Function2 {
    /**
     * Selects the switch case in invoke. The constructors only ever set 0, 1 or 2.
     */
    public final int kind;
    /**
     * The slots first to eighth hold different types per kind. For example, third is the content
     * Function1 for kind 0, a TextSpec for kind 1 and onExitTypeSelected for kind 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * The two flags are forwarded in the positions the target composable expects, which differ per
     * kind.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * The caller's changed bitmask. invoke ORs in 1 before passing it through
     * RuntimeHelpers.updateChangedFlags, so 6 becomes 7.
     */
    public final int changed;
    /**
     * Passed to the target composable unchanged.
     */
    public final int defaults;

    /**
     * Kind 0 layout: the boolean verticalArrangement goes into firstFlag and is passed right after
     * lazyListState. reverseLayout goes into secondFlag and is passed after padding. content sits
     * in third, not in slot order.
     */
    public SwitchableInvoker2(Modifier modifier, Schedule segment, ScopeUpdateScope lazyListState, boolean verticalArrangement, VerticalArrangement horizontalArrangement, ContentAlignment verticalAlignment, ContentPadding horizontalAlignment, boolean reverseLayout, ScrollBehavior flingBehavior, Function1 content, int changed, int defaults) {
        this.kind = 0;
        this.first = modifier;
        this.second = segment;
        this.fourth = lazyListState;
        this.firstFlag = verticalArrangement;
        this.fifth = horizontalArrangement;
        this.sixth = verticalAlignment;
        this.seventh = horizontalAlignment;
        this.secondFlag = reverseLayout;
        this.eighth = flingBehavior;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 1 layout: layoutDirection goes into fourth and insets into third. invoke passes them as
     * imageSheet's third and ninth arguments, with keepScreenOn and tabletMode in between and
     * after.
     */
    public SwitchableInvoker2(Modifier modifier, ImageSource measureResult, Function0 layoutDirection, SheetHeader side, SheetBody edge, SheetStyle sheetStyle, String label, boolean keepScreenOn, TextSpec insets, boolean tabletMode, int changed, int defaults) {
        this.kind = 1;
        this.first = modifier;
        this.second = measureResult;
        this.fourth = layoutDirection;
        this.fifth = side;
        this.sixth = edge;
        this.seventh = sheetStyle;
        this.eighth = label;
        this.firstFlag = keepScreenOn;
        this.third = insets;
        this.secondFlag = tabletMode;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 2 layout: the String first is the dialog title. Both visibility flags are passed right
     * after it, ahead of every stored object.
     */
    public SwitchableInvoker2(String modifier, boolean freeToRiderInfoVisible, boolean freeToDownloadInfoVisible, Function0 onDismiss, Function1 onExitTypeSelected, Function0 onExitTypeListAppeared, String errorText, String goToRiderButtonText, Function0 goToRiderButtonClick, ComposableLambda exitTypeIcon, int changed, int defaults) {
        this.kind = 2;
        this.first = modifier;
        this.firstFlag = freeToRiderInfoVisible;
        this.secondFlag = freeToDownloadInfoVisible;
        this.second = onDismiss;
        this.third = onExitTypeSelected;
        this.fourth = onExitTypeListAppeared;
        this.fifth = errorText;
        this.sixth = goToRiderButtonText;
        this.seventh = goToRiderButtonClick;
        this.eighth = exitTypeIcon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.first;
                    Schedule segment = (Schedule) this.second;
                    ScopeUpdateScope lazyListState = (ScopeUpdateScope) this.fourth;
                    VerticalArrangement arrangement = (VerticalArrangement) this.fifth;
                    ContentAlignment alignment = (ContentAlignment) this.sixth;
                    ContentPadding padding = (ContentPadding) this.seventh;
                    ScrollBehavior flingBehavior = (ScrollBehavior) this.eighth;
                    Function1 content = (Function1) this.third;
                    Composer composer = (Composer) o1;
                    // Sets the lowest bit of changed before the flags are recomputed. Each case
                    // does the same.
                    int updatedFlags = RuntimeHelpers.updateChangedFlags(this.changed | 1);
                    ListFactory.verticalList(modifier, segment, lazyListState, this.firstFlag, arrangement, alignment, padding, this.secondFlag, flingBehavior, content, composer, updatedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.first;
                    ImageSource image = (ImageSource) this.second;
                    Function0 onClick = (Function0) this.fourth;
                    SheetHeader header = (SheetHeader) this.fifth;
                    SheetBody body = (SheetBody) this.sixth;
                    SheetStyle style = (SheetStyle) this.seventh;
                    String label = (String) this.eighth;
                    TextSpec text = (TextSpec) this.third;
                    Composer composer = (Composer) o1;
                    int updatedFlags = RuntimeHelpers.updateChangedFlags(this.changed | 1);
                    SheetComposables.imageSheet(modifier, image, onClick, header, body, style, label, this.firstFlag, text, this.secondFlag, composer, updatedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Only kind 2 reaches this case, since no constructor sets any other value.
                    String title = (String) this.first;
                    Function0 onDismiss = (Function0) this.second;
                    Function1 onExitTypeSelected = (Function1) this.third;
                    Function0 onExitTypeListAppeared = (Function0) this.fourth;
                    String errorText = (String) this.fifth;
                    String buttonText = (String) this.sixth;
                    Function0 buttonClick = (Function0) this.seventh;
                    ComposableLambda exitTypeIcon = (ComposableLambda) this.eighth;
                    Composer composer = (Composer) o1;
                    int updatedFlags = RuntimeHelpers.updateChangedFlags(this.changed | 1);
                    ExitDialogs.exitTypeDialog(title, this.firstFlag, this.secondFlag, onDismiss, onExitTypeSelected, onExitTypeListAppeared, errorText, buttonText, buttonClick, exitTypeIcon, composer, updatedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
