/*
 * Replays one of eleven composable branches from stored arguments. Each constructor writes its
 * arguments into the shared fields subject, extra, action, target, flag and changed, and fixes
 * kind. invoke(composer, int) switches on kind, casts the fields back and calls the matching
 * composable. Most branches call it with changed ORed with 1 and passed through
 * updateChangedFlags, so the instance serves as the restart body for that call. Kind 4 differs: it
 * builds a full-width row node inline and emits content for the subject, optionally the first
 * item, then the remaining items two at a time. Kinds 0 and 8 can only come from the constructor
 * that takes an explicit kind.
 */
package app.flow;

import app.buttons.ButtonStyle;
import app.buttons.Buttons;
import androidx.compose.runtime.internal.ComposableLambda;
import app.content.ContentModel;
import app.content.ContentScreens;
import app.content.ContentState;
import app.items.ItemRows;
import app.items.ItemState;
import app.labels.LabelKind;
import app.labels.Labels;
import app.layout.Arrangements;
import app.layout.LayoutHelper;
import app.layout.Padding;
import app.layout.RowMeasurePolicies;
import app.layout.RowPolicy;
import app.layout.SizeModifiers;
import app.material.SurfaceColors;
import app.material.Surfaces;
import app.options.OptionDialogs;
import app.options.OptionGroup;
import app.rows.PairRows;
import app.selection.SelectionLists;
import app.settings.SettingItem;
import app.settings.SettingRows;
import app.shape.CornerShape;
import app.state.ToggleState;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import app.store.CompositionLocalMap;
import app.timer.TimerBars;
import app.timer.TimerState;
import app.ui.Alignment;
import app.ui.ComposedModifier;
import androidx.compose.ui.Modifier;

import app.ui.typography.CustomDimensions;
import app.ui.typography.ShapeDefaults;
import androidx.compose.ui.node.ComposeUiNode;

import ui.layout.NodeFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Branch selector for invoke. Values 0 through 9 pick the matching case, and any other value,
     * such as the 10 set by the option-dialog constructor, reaches the default branch.
     */
    public final int kind;
    /**
     * The four Object slots change meaning per kind; for example, subject is a ButtonStyle for
     * kind 2 but a nullable leading item for kind 4. Each case's casts must match the constructor
     * that wrote the slots.
     */
    public final Object subject;
    public final Object extra;
    public final Object action;
    public final Object target;
    /**
     * Passed to each callee as its boolean argument; in kind 4 it instead decides whether the
     * first list item is emitted on its own before the pairs.
     */
    public final boolean flag;
    /**
     * Changed bitmask captured from the original call. Most branches pass changed | 1 through
     * updateChangedFlags, kind 7 passes it untouched as an extra argument, and kind 4 derives its
     * children's flags from it.
     */
    public final int changed;

    /**
     * Builds kind 2, which calls Buttons.button with the stored style, label, click action,
     * modifier and flag, plus a fixed true argument.
     */
    public ComposeLambdaDispatcher(ButtonStyle style, String label, Function0 onClick, Modifier modifier,
            boolean flag, int changed) {
        kind = 2;
        subject = style;
        extra = label;
        action = onClick;
        this.target = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    ToggleState state = (ToggleState) subject;
                    Function0 onClick = (Function0) action;
                    Modifier modifier = (Modifier) this.target;
                    ToggleColors colors = (ToggleColors) extra;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // Setting bit 0 makes the callee run instead of skipping, the same bit kind 4
                    // reads from o2 as its force flag.
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    Checkboxes.triStateCheckbox(state, onClick, modifier, this.flag, colors, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.target;
                    ItemState state = (ItemState) subject;
                    Function1 onChange = (Function1) action;
                    String label = (String) extra;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    ItemRows.itemRow(modifier, state, this.flag, onChange, label, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ButtonStyle style = (ButtonStyle) subject;
                    String label = (String) extra;
                    Function0 onClick = (Function0) action;
                    Modifier modifier = (Modifier) this.target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    // The true passed after flag is fixed here and is not stored in any field.
                    Buttons.button(style, label, onClick, modifier, this.flag, true, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CornerShape shape = (CornerShape) subject;
                    Function0 onClick = (Function0) action;
                    SurfaceColors colors = (SurfaceColors) this.target;
                    ComposableLambda content = (ComposableLambda) extra;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    // flag goes first here, matching the constructor that also takes it first.
                    Surfaces.selectableSurface(this.flag, shape, onClick, colors, content, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ComposableLambda content = (ComposableLambda) action;
                    Function1 handler = (Function1) this.target;
                    List items = (List) extra;
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    // The body runs unless the low two bits of o2 are exactly 2. For example, o2 =
                    // 2 allows skipping, while 0, 1 or 3 run the body, and bit 0 is passed on as
                    // the force flag.
                    boolean shouldRun = (intValue & 3) != 2;
                    int forceFlag = intValue & 1;
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                        Modifier companion = Modifier.Companion;
                        // The row spans the full incoming width (fraction 1.0) and places children
                        // from the start, vertically centered.
                        Modifier rowModifier = SizeModifiers.fillMaxWidth(companion, 1.0F);
                        RowPolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.start,
                                Alignment.centerVertically, composer, 0);
                        // The 64-bit compound key hash is folded to an int for the node's
                        // composite-key-hash setter.
                        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifier.materialize(composer, rowModifier);
                        ComposeUiNode.Companion.Companion.getClass();
                        NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                        // A reusable node is opened here and closed by endNode after all children.
                        // On first composition the node is created from the factory; otherwise the
                        // existing one is reused.
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        // The node setters run in this order on each pass: measure policy, locals
                        // and key hash come before initNode, and the materialized modifier is
                        // applied after it.
                        ComposeHelpers.update(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        ComposeHelpers.update(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        ComposeHelpers.update(composer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
                        ComposeHelpers.applyBlock(composer, ComposeUiNode.Companion.initNode);
                        ComposeHelpers.update(composer, materialized, ComposeUiNode.Companion.getSetModifier());
                        Object subject = this.subject;
                        int changedFlags = changed;
                        // A null subject emits nothing but still opens a replace group with a
                        // different key, so the present and absent cases keep separate slot
                        // groups.
                        if (subject != null) {
                            composerImpl.startReplaceGroup(1782582202);
                            CompositionLocal dimensionsLocal = ShapeDefaults.localDimensions;
                            // The subject gets a modifier whose only non-zero padding value is the
                            // fourth one, taken from itemSpacing of the current CustomDimensions
                            // local.
                            content.invoke(subject,
                                    LayoutHelper.paddingDefault(companion, 0.0F, 0.0F, 0.0F,
                                            ((CustomDimensions) ((Composer) composer).consume(dimensionsLocal))
                                                    .itemSpacing,
                                            7),
                                    handler, composer, changedFlags >> 6 & 8);
                        } else {
                            composerImpl.startReplaceGroup(1779677533);
                        }
                        composerImpl.endReplaceGroup();
                        boolean flag = this.flag;
                        if (flag) {
                            composerImpl.startReplaceGroup(1782800597);
                            // CollectionsKt.first throws on an empty list, so flag true requires
                            // items to hold at least one element.
                            Object firstItem = CollectionsKt.first(items);
                            CompositionLocal dimensionsLocal = ShapeDefaults.localDimensions;
                            content.invoke(firstItem,
                                    LayoutHelper.paddingDefault(companion, 0.0F, 0.0F, 0.0F,
                                            ((CustomDimensions) ((Composer) composer).consume(dimensionsLocal))
                                                    .itemSpacing,
                                            7),
                                    handler, composer, changedFlags >> 6 & 8);
                        } else {
                            composerImpl.startReplaceGroup(1779677533);
                        }
                        composerImpl.endReplaceGroup();
                        // With flag set, the first item was already emitted, so it is dropped; for
                        // example, five items with flag leave four, giving two pairs.
                        List remaining = flag ? CollectionsKt.drop(items, 1) : items;
                        composerImpl.startReplaceGroup(473160998);
                        // Remaining items are laid out two per row.
                        for (List pair : (ArrayList<List>) CollectionsKt.chunked(remaining, 2)) {
                            // For an odd count the final chunk has one element, so first and last
                            // return the same item; [a, b, c] yields pairRow(a, b) and then
                            // pairRow(c, c).
                            Object left = CollectionsKt.first(pair);
                            Object right = CollectionsKt.last(pair);
                            // changed >> 6 & 8 keeps a single bit: changed = 0x200 gives 8, and
                            // changed = 0x100 gives 0. The same value goes to the subject and
                            // first-item content calls.
                            int itemFlags = changedFlags >> 6 & 8;
                            // The kept bit is repeated three positions higher, so 8 becomes 8 | 64
                            // = 72 for pairRow.
                            PairRows.pairRow(left, right, handler, content, composer, itemFlags | itemFlags << 3);
                        }
                        composerImpl.endReplaceGroup();
                        composerImpl.endNode();
                    } else {
                        // When skipping, no node is opened, so the endNode call is never reached
                        // on this path.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Function1 onSelect = (Function1) subject;
                    ArrayList entries = (ArrayList) action;
                    Function1 onChange = (Function1) this.target;
                    String label = (String) extra;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    SelectionLists.selectionList(onSelect, entries, this.flag, onChange, label, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Padding outerPadding = (Padding) subject;
                    Padding innerPadding = (Padding) action;
                    ContentState state = (ContentState) this.target;
                    ContentModel model = (ContentModel) extra;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    ContentScreens.contentScreen(outerPadding, innerPadding, this.flag, state, model, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    SettingItem item = (SettingItem) subject;
                    String label = (String) this.target;
                    Function0 onClick = (Function0) action;
                    Function1 onChange = (Function1) extra;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // Only the force bit goes through updateChangedFlags here; the stored changed
                    // value reaches settingRow unchanged as its last argument.
                    int updatedChanged = ComposeHelpers.updateChangedFlags(1);
                    SettingRows.settingRow(item, label, this.flag, onClick, onChange, composer, updatedChanged,
                            changed);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    LabelKind labelKind = (LabelKind) subject;
                    String title = (String) action;
                    String subtitle = (String) this.target;
                    Float fraction = (Float) extra;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    Labels.label(labelKind, title, subtitle, this.flag, fraction, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Function0 firstAction = (Function0) action;
                    Function0 secondAction = (Function0) subject;
                    TimerState state = (TimerState) this.target;
                    Function0 thirdAction = (Function0) extra;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    TimerBars.timerBar(firstAction, secondAction, state, thirdAction, this.flag, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for kind 10 from the option-dialog constructor and for any other
                    // kind without a case.
                    String title = (String) subject;
                    Function0 onDismiss = (Function0) action;
                    OptionGroup group = (OptionGroup) this.target;
                    Function1 onSelect = (Function1) extra;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).intValue();
                    int updatedChanged = ComposeHelpers.updateChangedFlags(changed | 1);
                    OptionDialogs.optionDialog(title, onDismiss, group, onSelect, this.flag, composer,
                            updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds kind 6, with the inner padding in action and the model in extra, as case 6 reads them
     * back.
     */
    public ComposeLambdaDispatcher(Padding outerPadding, Padding innerPadding, boolean flag, ContentState state,
            ContentModel model, int changed) {
        kind = 6;
        subject = outerPadding;
        action = innerPadding;
        this.flag = flag;
        this.target = state;
        extra = model;
        this.changed = changed;
    }

    /**
     * Builds kind 7, storing the label in target and the change callback in extra.
     */
    public ComposeLambdaDispatcher(SettingItem item, String label, boolean flag, Function0 onClick,
            Function1 onChange, int changedFlags, int changed) {
        kind = 7;
        subject = item;
        this.target = label;
        this.flag = flag;
        action = onClick;
        extra = onChange;
        this.changed = changed;
    }

    /**
     * The only constructor that takes kind from the caller and the only source of kinds 0 and 8,
     * whose branches cast subject to ToggleState or LabelKind. The caller must pair kind with
     * matching field types, or invoke throws ClassCastException.
     */
    public ComposeLambdaDispatcher(Enum subject, Object action, Object target, boolean flag, Object extra,
            int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.action = action;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Builds kind 4. subject is the optional leading item and content renders each item. handler
     * goes to every content and pairRow call, and items feeds the first-item and paired sections.
     */
    public ComposeLambdaDispatcher(Object subject, ComposableLambda content, Function1 handler, int changed,
            boolean flag, List items) {
        kind = 4;
        this.subject = subject;
        action = content;
        this.target = handler;
        this.changed = changed;
        this.flag = flag;
        extra = items;
    }

    /**
     * Builds kind 10, which has no case of its own and runs the default option-dialog branch.
     */
    public ComposeLambdaDispatcher(String title, Function0 onDismiss, OptionGroup group, Function1 onSelect,
            boolean flag, int changed) {
        kind = 10;
        subject = title;
        action = onDismiss;
        this.target = group;
        extra = onSelect;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Builds kind 9; the first action goes into action and the second into subject, matching how
     * case 9 reads them back.
     */
    public ComposeLambdaDispatcher(Function0 firstAction, Function0 secondAction, TimerState state,
            Function0 thirdAction, boolean flag, int changed) {
        kind = 9;
        action = firstAction;
        subject = secondAction;
        this.target = state;
        extra = thirdAction;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Builds kind 5 for the selection list, with onSelect in subject and the entries list in
     * action.
     */
    public ComposeLambdaDispatcher(Function1 onSelect, ArrayList entries, boolean flag, Function1 onChange,
            String label, int changed) {
        kind = 5;
        subject = onSelect;
        action = entries;
        this.flag = flag;
        this.target = onChange;
        extra = label;
        this.changed = changed;
    }

    /**
     * Builds kind 1 for an item row, with the modifier stored in target and the state in subject.
     */
    public ComposeLambdaDispatcher(Modifier modifier, ItemState state, boolean flag, Function1 onChange,
            String label, int changed) {
        kind = 1;
        this.target = modifier;
        subject = state;
        this.flag = flag;
        action = onChange;
        extra = label;
        this.changed = changed;
    }

    /**
     * Builds kind 3 for a selectable surface; the colors sit in target and the content lambda in
     * extra.
     */
    public ComposeLambdaDispatcher(boolean flag, CornerShape shape, Function0 onClick, SurfaceColors colors,
            ComposableLambda content, int changed) {
        kind = 3;
        this.flag = flag;
        subject = shape;
        action = onClick;
        this.target = colors;
        extra = content;
        this.changed = changed;
    }
}
