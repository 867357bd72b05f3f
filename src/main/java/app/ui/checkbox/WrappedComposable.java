/*
 * Stores one of six composable calls together with its arguments and replays it when invoked with
 * a Composer and a changed-flags Integer, with caseId choosing the callee. Each constructor fixes
 * caseId and spreads its arguments over the shared fields modifier, firstArg, secondArg and
 * thirdArg, so the type of each field depends on the case. invoke casts the fields back in the
 * same layout and passes enabled, visible and the stored flags, with bit 1 set, through
 * updateChangedFlags.
 */
package app.ui.checkbox;

import androidx.compose.runtime.internal.ComposableLambda;

import app.favorites.FavoriteItemState;
import app.favorites.FavoritesKt;

import androidx.compose.ui.Modifier;

import app.ui.card.CardComposables;

import app.ui.series.PinnedListScreens;

import app.ui.player.PlayPauseButton;
import app.player.PlayerState;



import fenvevia.FenveViaViewItem;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.utility.UtilityCardKt;
import app.utility.UtilityCardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WrappedComposable implements Function2 {

    /**
     * Holds a Modifier in cases 0, 1, 2, 3 and 5 but the top content lambda in case 4. firstArg,
     * secondArg and thirdArg also change type from case to case.
     */
    public final /* synthetic */ Object modifier;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ boolean visible;
    public final /* synthetic */ int caseId;
    /**
     * The caller's changed flags. Every case sets bit 1 before calling updateChangedFlags, and the
     * incoming Integer is only unboxed.
     */
    public final /* synthetic */ int flags;
    public final /* synthetic */ Object firstArg;
    public final /* synthetic */ Object secondArg;
    public final /* synthetic */ Object thirdArg;

    /**
     * Case 2, for FavoritesKt.FavoritesScreen: the content Function2 goes into secondArg and the
     * FavoriteItemState into thirdArg.
     */
    public /* synthetic */ WrappedComposable(boolean enabled, Function1 onChange, Modifier modifier, Function2 content, boolean visible, FavoriteItemState itemState, int nodeFlags) {
        this.caseId = 2;
        this.enabled = enabled;
        this.firstArg = onChange;
        this.modifier = modifier;
        this.secondArg = content;
        this.visible = visible;
        this.thirdArg = itemState;
        this.flags = nodeFlags;
    }

    /**
     * Case 3, for PinnedListScreens.ListItemRow: modifier holds the first Modifier and secondArg
     * the row Modifier, and they are passed to the callee in that order.
     */
    public /* synthetic */ WrappedComposable(Modifier modifier, Modifier rowModifier, Function1 onClick, boolean enabled, FenveViaViewItem itemData, boolean visible, int nodeFlags) {
        this.caseId = 3;
        this.modifier = modifier;
        this.secondArg = rowModifier;
        this.firstArg = onClick;
        this.enabled = enabled;
        this.thirdArg = itemData;
        this.visible = visible;
        this.flags = nodeFlags;
    }

    /**
     * Case 4, for CardComposables.ContentWithMoreOptions: the content lambda is stored in
     * modifier, the title in secondArg and the dismiss callback in thirdArg.
     */
    public /* synthetic */ WrappedComposable(ComposableLambda content, Function2 actions, Function0 onDismiss, boolean enabled, String title, boolean visible, int nodeFlags) {
        this.caseId = 4;
        this.modifier = content;
        this.firstArg = actions;
        this.thirdArg = onDismiss;
        this.enabled = enabled;
        this.secondArg = title;
        this.visible = visible;
        this.flags = nodeFlags;
    }

    /**
     * Case 5, for UtilityCardKt.ActionButton: the label goes into secondArg, the callback into
     * firstArg and the card state into thirdArg.
     */
    public /* synthetic */ WrappedComposable(String label, Function0 onClick, UtilityCardState cardState, boolean enabled, boolean visible, Modifier modifier, int nodeFlags) {
        this.caseId = 5;
        this.secondArg = label;
        this.firstArg = onClick;
        this.thirdArg = cardState;
        this.enabled = enabled;
        this.visible = visible;
        this.modifier = modifier;
        this.flags = nodeFlags;
    }

    /**
     * Case 0, for CheckboxKt.checkboxWithText: checked is stored in visible and passed as the
     * fourth argument to the callee.
     */
    public WrappedComposable(Modifier r, Function1 onCheckedChange, boolean enabled, boolean checked, String label, String description, int nodeFlags) {

        this.caseId = 0;
        SortRenderer direction = SortRenderer.Right;

        this.modifier = r;
        this.firstArg = onCheckedChange;
        this.enabled = enabled;
        this.visible = checked;
        this.secondArg = label;
        this.thirdArg = description;
        this.flags = nodeFlags;
    }

    /**
     * Case 1, for PlayPauseButton: enabled carries isHighlighted and visible carries useGroupId.
     */
    public WrappedComposable(PlayerState playerState, String key, Function0 onClick, Modifier modifier, boolean isHighlighted, boolean useGroupId, int nodeFlags) {

        this.caseId = 1;
        this.firstArg = playerState;
        this.secondArg = key;
        this.thirdArg = onClick;
        this.modifier = modifier;
        this.enabled = isHighlighted;
        this.visible = useGroupId;
        this.flags = nodeFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // Each branch casts the shared fields back to the types its constructor stored and calls
        // one callee. A field holding a different type throws ClassCastException.
        switch (this.caseId) {
            case 0: {
                Modifier primary = (Modifier) modifier;
                Function1 secondary = (Function1) firstArg;
                SortRenderer sortAlgo = SortRenderer.Right;
                String label = (String) secondArg;
                String description = (String) thirdArg;
                ((Integer) p1).intValue();
                int i = ComposeHelpers.updateChangedFlags(flags | 1);
                CheckboxKt.checkboxWithText(primary, secondary, enabled, visible, label, description, (Composer) p0, i);
                return Unit.INSTANCE;
            }

            case 1: {
                PlayerState playerState2 = (PlayerState) firstArg;
                String temp4 = (String) secondArg;
                Function0 block = (Function0) thirdArg;
                Modifier fullWidth = (Modifier) modifier;
                ((Integer) p1).intValue();

                int i2 = ComposeHelpers.updateChangedFlags(flags | 1);
                PlayPauseButton.PlayPauseButton(playerState2, temp4, block, fullWidth, enabled, visible, (Composer) p0, i2);
                return Unit.INSTANCE;
            }

            case 2: {
                Function1 function3 = (Function1) firstArg;
                Modifier rowModifier = (Modifier) modifier;
                Function2 content = (Function2) secondArg;
                FavoriteItemState left = (FavoriteItemState) thirdArg;
                ((Integer) p1).intValue();

                int i3 = ComposeHelpers.updateChangedFlags(this.flags | 1);

                FavoritesKt.FavoritesScreen(enabled, function3, rowModifier, content, this.visible, left, (Composer) p0, i3);
                return Unit.INSTANCE;
            }

            case 3: {
                Modifier modifier10 = (Modifier) modifier;
                Modifier modifier11 = (Modifier) this.secondArg;
                Function1 onClick2 = (Function1) firstArg;
                FenveViaViewItem itemData = (FenveViaViewItem) thirdArg;
                ((Integer) p1).intValue();

                int i4 = ComposeHelpers.updateChangedFlags(this.flags | 1);
                PinnedListScreens.ListItemRow(modifier10, modifier11, onClick2, enabled, itemData, visible, (Composer) p0, i4);
                return Unit.INSTANCE;
            }

            case 4: {
                ComposableLambda topContent = (ComposableLambda) modifier;
                Function2 actions = (Function2) firstArg;
                Function0 onDismissActions = (Function0) thirdArg;
                String title = (String) secondArg;
                ((Integer) p1).intValue();
                int i5 = ComposeHelpers.updateChangedFlags(this.flags | 1);

                CardComposables.ContentWithMoreOptions(topContent, actions, onDismissActions, enabled, title, visible, (Composer) p0, i5);
                return Unit.INSTANCE;
            }

            // Case 5 and any caseId not handled above land here, so they are all treated as the
            // utility action button.
            case 5:
            default: {
                String string3 = (String) this.secondArg;
                Function0 function0 = (Function0) this.firstArg;
                UtilityCardState state = (UtilityCardState) this.thirdArg;
                Modifier cardModifier = (Modifier) this.modifier;

                ((Integer) p1).intValue();

                int i9 = ComposeHelpers.updateChangedFlags(this.flags | 1);
                UtilityCardKt.ActionButton(string3, function0, state, enabled, visible, cardModifier, (Composer) p0, i9);
                return Unit.INSTANCE;
            }
        }
    }
}
