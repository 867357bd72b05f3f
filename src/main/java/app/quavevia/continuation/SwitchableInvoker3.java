/*
 * A Function2 that replays one of three composable calls. Kind 0 calls ListFactory.horizontalList,
 * kind 1 calls SheetComposables.textSheet, and any other kind calls InputFields.valueField. The
 * first constructor takes kind from its caller and stores arguments in slot order. The second
 * always sets kind 1 and stores them in a rearranged order that case 1 reads back. invoke takes
 * the Composer from its first argument, ignores the second and returns Unit.
 */
package app.quavevia.continuation;

import app.functions.ScrollBehavior;
import app.functions2.ContentPadding;
import app.inputs.InputFields;
import app.layoutparams.HorizontalArrangement;
import app.layoutparams.ScopeUpdateScope;
import app.measure.ScaleOption;
import app.sheets.SheetColors;
import app.sheets.SheetComposables;
import app.sheets.SheetTitle;
import androidx.compose.runtime.Composer;
import app.store.RuntimeHelpers;
import app.text.StyleSpec;
import app.ui.ItemAlignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.common.ListFactory;

public final class SwitchableInvoker3 implements Function2 {
    public final int kind;
    /**
     * Stored in its own typed field and passed first to every target, so no case needs a cast for
     * it.
     */
    public final Modifier modifier;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Forwarded to each target right after the last object argument before it: after padding in
     * case 0, after padding in case 1, and after option in the default case.
     */
    public final boolean flag;
    public final Object seventh;
    /**
     * Lowest bit is set by invoke before RuntimeHelpers.updateChangedFlags, so 4 becomes 5.
     */
    public final int changed;
    public final int defaults;

    /**
     * Stores arguments in slot order. Cases 0 and the default cast them back by position, so the
     * caller must pass kind and argument types that match one of those cases.
     */
    public SwitchableInvoker3(Modifier modifier, Object first, Object second, Object third, Object fourth, Object fifth, boolean flag, Object sixth, Function1 seventh, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flag = flag;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * padding goes into second, and onClick, header and colors into third to fifth. Case 1 reads
     * them from those slots and passes them in textSheet's parameter order.
     */
    public SwitchableInvoker3(Modifier modifier, String title, Function0 onClick, SheetTitle header, SheetColors colors, ScopeUpdateScope padding, boolean flag, String label, String secondaryLabel, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = title;
        this.third = onClick;
        this.fourth = header;
        this.fifth = colors;
        this.second = padding;
        this.flag = flag;
        this.sixth = label;
        this.seventh = secondaryLabel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    // Slots first to seventh map directly to horizontalList's arguments after the
                    // modifier, with flag inserted after padding.
                    Schedule segment = (Schedule) this.first;
                    ScopeUpdateScope lazyListState = (ScopeUpdateScope) this.second;
                    HorizontalArrangement arrangement = (HorizontalArrangement) this.third;
                    ItemAlignment alignment = (ItemAlignment) this.fourth;
                    ContentPadding padding = (ContentPadding) this.fifth;
                    ScrollBehavior flingBehavior = (ScrollBehavior) this.sixth;
                    Function1 content = (Function1) this.seventh;
                    Composer composer = (Composer) p1;
                    int updatedFlags = RuntimeHelpers.updateChangedFlags(this.changed | 1);
                    ListFactory.horizontalList(this.modifier, segment, lazyListState, arrangement, alignment, padding, this.flag, flingBehavior, content, composer, updatedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String title = (String) this.first;
                    Function0 onClick = (Function0) this.third;
                    SheetTitle header = (SheetTitle) this.fourth;
                    SheetColors colors = (SheetColors) this.fifth;
                    ScopeUpdateScope padding = (ScopeUpdateScope) this.second;
                    String label = (String) this.sixth;
                    String secondaryLabel = (String) this.seventh;
                    Composer composer = (Composer) p1;
                    int updatedFlags = RuntimeHelpers.updateChangedFlags(this.changed | 1);
                    SheetComposables.textSheet(this.modifier, title, onClick, header, colors, padding, this.flag, label, secondaryLabel, composer, updatedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The casts accept null, so the minimum and maximum may be absent. first is
                    // passed uncast as the field's value.
                    Integer minValue = (Integer) this.second;
                    Integer maxValue = (Integer) this.third;
                    StyleSpec style = (StyleSpec) this.fourth;
                    ScaleOption option = (ScaleOption) this.fifth;
                    String label = (String) this.sixth;
                    Function1 onChange = (Function1) this.seventh;
                    Composer composer = (Composer) p1;
                    int updatedFlags = RuntimeHelpers.updateChangedFlags(this.changed | 1);
                    InputFields.valueField(this.modifier, this.first, minValue, maxValue, style, option, this.flag, label, onChange, composer, updatedFlags, this.defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
