/*
 * Replays one of eleven composable calls when Compose invokes it as a Function2 with a composer
 * and a changed value. A constructor stores the kind, up to five arguments in the slots arg0 to
 * arg4, and the caller's flags. invoke switches on kind, casts each slot to the type its target
 * expects, and calls that target with the same composer. Which slot holds which parameter differs
 * per kind, so a constructor and its case in invoke must agree on the slot layout. The changed
 * value passed to invoke is never read; every branch derives its flags from the stored flags
 * instead.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;

import app.util5.ItemType;

import app.collection.view.LoadState;

import app.pack.ui.ListItemsKt;

import app.playlist.picker.PlaylistSheetComposables;

import app.playlist3.SessionRowViewItem;

import app.practice.settings.Session;

import sessions.SessionComposables;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import app.ui.actions2.TintProvider;

import app.ui.compose8.UiComposablesKt;

import styling.TextSpec;

import app.work2.EnumEntriesFactory;

import executors.FlowableConverter;

import scaling.Scale;

import spacing.Padding;

import delegates.Delegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.quasania.presentation.common.models.reminders.ReminderViewItem;



import ui.iconbutton.IconButtonKt;

import playlists.PlaylistSheetState;

import androidx.compose.ui.graphics.painter.Painter;

import reorderitems.ReorderableItems;

import animation.AnimatedContents;
import animation.ContentEntry;
import animation.ContentJob;
import animation.ContentSlot;

import androidx.compose.ui.Modifier;

import app.carousel3.ArtworkCard;

public final class ComposableAdapter implements Function2 {

    /**
     * Selects the branch in invoke: 0 to 9 each pick a specific target, and any other value falls
     * through to the ArtworkCard.drawCard branch.
     */
    public final int kind;
    /**
     * The slots are untyped and their meaning depends on kind. A slot holding the wrong type for
     * its kind fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object arg0;
    public final Object arg2;
    public final Object arg1;
    public final Object arg3;
    public final Object arg4;
    /**
     * Changed flags captured from the original call. Most branches set the lowest bit before
     * passing them through ComposeHelpers.updateChangedFlags.
     */
    public final int flags;

    /**
     * Generic constructor for any kind. The fourth parameter fills arg2 and the fifth fills arg1,
     * so positional callers must follow that order rather than slot order.
     */
    public ComposableAdapter(int flags, int kind, Object arg0, Object arg2, Object arg1, Object arg3, Object arg4) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        switch (this.kind) {
            case 0: {
                ItemType item = (ItemType) this.arg0;
                Modifier modifier = (Modifier) this.arg2;
                Modifier modifier2 = (Modifier) this.arg3;
                ComposableLambda content = (ComposableLambda) this.arg4;
                Composer composer2 = (Composer) composer;
                // arg1 is passed uncast to ReorderableItemContent, so any object is accepted
                // there. With stored flags 4, the value handed to updateChangedFlags is 5.
                int changed = ComposeHelpers.updateChangedFlags(flags | 1);
                ReorderableItems.ReorderableItemContent(item, this.arg1, modifier, modifier2, content, composer2, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Session listItem = (Session) arg0;
                // Here the slots are in natural order: arg1 to arg4 are the four callbacks, in
                // that order.
                SessionComposables.sessionItem(listItem, (Function0) arg1, (Function0) arg2, (Function0) arg3, (Function0) arg4, (Composer) composer, ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                SessionRowViewItem listItem = (SessionRowViewItem) arg0;
                String string = (String) arg1;
                LoadState loadState = (LoadState) arg2;
                String string2 = (String) arg3;
                Function1 changeStatusIcon = (Function1) arg4;
                Composer composer2 = (Composer) composer;
                EnumEntriesFactory.sessionRow(listItem, string, loadState, string2, changeStatusIcon, composer2, ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Function2 content = (Function2) arg0;
                Function0 onClick = (Function0) arg1;
                ComposableLambda trailing = (ComposableLambda) arg4;
                Padding padding = (Padding) arg2;
                ReminderViewItem reminder = (ReminderViewItem) arg3;
                Composer composer2 = (Composer) composer;
                FlowableConverter.reminderRow(content, onClick, trailing, padding, reminder, composer2, ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                // FallbackImage takes the Modifier from arg2 and the Scale from arg1, so its
                // parameter order differs from slot order.
                Integer imageRes = (Integer) arg0;
                Modifier modifier = (Modifier) arg2;
                Scale scale = (Scale) arg1;
                Painter painter = (Painter) arg3;
                String contentDescription = (String) arg4;
                Composer composer2 = (Composer) composer;
                UiComposablesKt.FallbackImage(imageRes, modifier, scale, painter, contentDescription, composer2, ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ComposableLambda nested = (ComposableLambda) arg4;
                Composer composer2 = (Composer) composer;
                // Unlike the other branches, the lowest bit is set after updateChangedFlags rather
                // than before, so the result always has that bit set whatever the helper returns.
                int changed = ComposeHelpers.updateChangedFlags(flags) | 1;
                // The nested lambda receives arg1 before arg0, matching the kind 5 constructor,
                // which also takes arg1 before arg0.
                nested.invoke(arg1, arg0, arg2, arg3, composer2, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                TextSpec icon = (TextSpec) arg0;
                String string = (String) arg1;
                Function0 onClick = (Function0) arg3;
                TintProvider tint = (TintProvider) arg4;
                Modifier modifier = (Modifier) arg2;
                Composer composer2 = (Composer) composer;
                IconButtonKt.IconButton(icon, string, onClick, tint, modifier, composer2, ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier modifier = (Modifier) arg2;
                Function0 onItemClick = (Function0) arg0;
                Function0 onAddClicked = (Function0) arg1;
                Function2 emptyRowContent = (Function2) arg3;
                PlaylistSheetState state = (PlaylistSheetState) arg4;
                Composer composer2 = (Composer) composer;
                PlaylistSheetComposables.playlistBottomSheet(modifier, onItemClick, onAddClicked, emptyRowContent, state, composer2, ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Modifier modifier = (Modifier) arg2;
                String title = (String) arg0;
                String description = (String) arg1;
                Function0 onClick = (Function0) arg3;
                TextSpec graphic = (TextSpec) arg4;
                Composer composer2 = (Composer) composer;
                ListItemsKt.quaveViaItem(modifier, title, description, onClick, graphic, composer2, ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                ContentJob job = (ContentJob) arg0;
                ContentSlot slot = (ContentSlot) arg2;
                ContentEntry entry = (ContentEntry) arg4;
                Composer composer2 = (Composer) composer;
                int changed = ComposeHelpers.updateChangedFlags(flags | 1);
                // arg1 and arg3 are passed uncast, so animatedContent receives them as plain
                // objects.
                AnimatedContents.animatedContent(job, slot, arg1, arg3, entry, composer2, changed);
                return Unit.INSTANCE;
            }
            // Reached by any kind outside 0 to 9, not by one dedicated value. It expects Strings
            // in arg0, arg1 and arg3 and a Function0 in arg4.
            default: {
                Modifier modifier = (Modifier) arg2;
                String string = (String) arg0;
                String title = (String) arg1;
                String description = (String) arg3;
                Function0 onClick = (Function0) arg4;
                Composer composer2 = (Composer) composer;
                ArtworkCard.drawCard(modifier, string, title, description, onClick, composer2, ComposeHelpers.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores a Delegate in arg4 while the caller chooses the kind, so the Delegate must be usable
     * as whatever type that branch casts arg4 to.
     */
    public ComposableAdapter(Object arg0, Object arg1, Object arg2, Object arg3, Delegate delegate, int flags, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = delegate;
        this.flags = flags;
    }

    /**
     * Fixes kind to 3 and places trailing in arg4 and padding in arg2, the layout that case 3
     * reads back.
     */
    public ComposableAdapter(Function2 content, Function0 onClick, ComposableLambda trailing, Padding padding, ReminderViewItem reminder, int flags) {
        this.kind = 3;
        this.arg0 = content;
        this.arg1 = onClick;
        this.arg4 = trailing;
        this.arg2 = padding;
        this.arg3 = reminder;
        this.flags = flags;
    }

    /**
     * Fixes kind to 6, with onClick in arg3 and modifier in arg2, matching case 6.
     */
    public ComposableAdapter(TextSpec icon, String description, Function0 onClick, TintProvider tint, Modifier modifier, int flags) {
        this.kind = 6;
        this.arg0 = icon;
        this.arg1 = description;
        this.arg3 = onClick;
        this.arg4 = tint;
        this.arg2 = modifier;
        this.flags = flags;
    }

    /**
     * Fixes kind to 5. The nested composable lambda lives in arg4 and is the object case 5
     * invokes.
     */
    public ComposableAdapter(ComposableLambda nested, Object arg1, Object arg0, Object arg2, Object arg3, int flags) {
        this.kind = 5;
        this.arg4 = nested;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flags = flags;
    }

    /**
     * Puts the Modifier in arg2, the slot that cases 7, 8 and the default branch read as a
     * Modifier. The caller picks the kind.
     */
    public ComposableAdapter(Modifier modifier, Object arg0, Object arg1, Object arg3, Object arg4, int flags, int kind) {
        this.kind = kind;
        this.arg2 = modifier;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flags = flags;
    }
}
