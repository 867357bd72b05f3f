/*
 * Draws one row of a lazy Compose list in one of two forms picked by kind: 0 renders a playlist
 * checkbox for the DomainMapper at the row index, and any other value renders a search term row.
 * invoke takes the item scope, the index, the Composer and a changed-flags int. It uses the flags
 * to decide whether the row can be skipped, and otherwise emits the row inside a replaceable
 * group. The search row caches its click action in the composition and rebuilds it only when its
 * inputs change.
 */
package app.playlist.picker;

import com.bumptech.glide.g_2;

import app.content7.SnackbarAction;
import app.functions.PageContent;
import app.quavevia.continuation.LazyItemScope;
import app.playlists.DomainMapper;
import androidx.compose.runtime.Composer;
import app.ui.card.CardComposables;
import app.ui.card.ContentKindMapping;
import app.ui.card.ListItem;
import androidx.compose.ui.Modifier;

import app.ui.layout.LayoutHelper;
import app.ui.layout.ModifierHelper;
import app.ui.layout.PaddingValues;
import app.ui.semantics.ListFactory;
import app.ui.text.Painter;
import app.ui.typography.CustomDimensions;
import app.ui.typography.ShapeDefaults;
import app.ui.unit.Formatter2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.quasania.android.R;

public final class SearchLambda implements PageContent {
    /**
     * Selects the row form: 0 for playlist checkboxes, any other value for search terms.
     */
    public final int kind;
    public final List items;
    public final Function2 onItemClick;

    /**
     * Both switch branches store the same list and callback, so kind changes only what invoke
     * renders.
     */
    public SearchLambda(int kind, List list, Function2 callback) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.items = list;
                this.onItemClick = callback;
                break;
            default:
                this.items = list;
                this.onItemClick = callback;
                break;
        }
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        int index;
        Composer composer;
        int indexInGroup;
        int focusedChild;
        switch (this.kind) {
            case 0: {
                LazyItemScope $this$items = (LazyItemScope) arg1;
                index = ((Number) arg2).intValue();
                composer = (Composer) arg3;
                int changed = ((Number) arg4).intValue();

                // Bits 2 and 4 describe the item scope; when the caller left both clear, the
                // composer is asked, and 4 is set if the scope changed, 2 if not.
                if ((changed & 6) == 0) {
                    focusedChild = changed | (!((Composer) composer).changed($this$items) ? 2 : 4);
                } else {
                    focusedChild = changed;
                }

                // Same check for the index in bits 16 and 32, merged on top of the scope bits.
                if ((changed & 48) == 0) {
                    indexInGroup = focusedChild | (((Composer) composer).changed(index) ? 32 : 16);
                } else {
                    indexInGroup = focusedChild;
                }

                // Skipping needs bits 2, 16 and 128 set and bit 1 clear. Example: changed 128 with
                // an unchanged scope and index gives 128|2|16 = 146, so the row is skipped;
                // changed 0 gives 18, so the row always runs.
                boolean skipping = (indexInGroup & 147) == 146;
                int groupIndex = indexInGroup & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(!skipping, groupIndex)) {
                    // items is read only when the row executes, and index must lie within the
                    // list.
                    DomainMapper playlist = (DomainMapper) this.items.get(index);

                    composerImpl.startReplaceableGroup(829836688);
                    PlaylistSheetComposables.playlistCheckbox(this.onItemClick, playlist, composer, 0);
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default: {
                LazyItemScope $this$items = (LazyItemScope) arg1;
                index = ((Number) arg2).intValue();
                composer = (Composer) arg3;
                int changed = ((Number) arg4).intValue();

                if ((changed & 6) == 0) {
                    focusedChild = changed | (!((Composer) composer).changed($this$items) ? 2 : 4);
                } else {
                    focusedChild = changed;
                }

                if ((changed & 48) == 0) {
                    focusedChild |= (((Composer) composer).changed(index) ? 32 : 16);
                }

                boolean skipping = (focusedChild & 147) == 146;
                int groupIndex = focusedChild & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(!skipping, groupIndex)) {
                    String term = (String) this.items.get(index);

                    composerImpl.startReplaceableGroup(-293922617);
                    Modifier.Companion companion = Modifier.Companion;
                    // Each search row has height 44 and carries the test tag searchTermItem.
                    Modifier modifier = ModifierHelper.height(companion, 44);
                    Modifier testTagModifier = ListFactory.testTag(modifier, "searchTermItem");

                    Painter searchIcon = g_2.P(R.drawable.ic_search, composer, 6);
                    // mdSize, sm3Size and md2Size below all come from the CustomDimensions that
                    // composerImpl.consume returns for ShapeDefaults.defaultShapes.
                    float mdSize = ((CustomDimensions) composerImpl.consume(ShapeDefaults.defaultShapes)).mdSize;
                    float sm3 = ((CustomDimensions) composerImpl.consume(ShapeDefaults.defaultShapes)).sm3Size;

                    ListItem itemType = ListItem.Ghost;
                    PaddingValues padding = LayoutHelper.paddingValues(((CustomDimensions) composerImpl.consume(ShapeDefaults.defaultShapes)).md2Size, 0.0f, 2);
                    ContentKindMapping size = ContentKindMapping.Small;

                    // The index counts as changed only when its slot reads 32: slot 32 gives 32^48
                    // = 16, not above 32, but (flags&48)==32 then holds; slot 16 gives 16^48 = 32,
                    // so changed(index) is not asked and this part is false. The plain | makes the
                    // onItemClick and term checks both run.
                    boolean updated = composerImpl.changed(this.onItemClick)
                            | ((((focusedChild & 112) ^ 48) > 32 && composerImpl.changed(index)) || (focusedChild & 48) == 32 ? true : false)
                            | composerImpl.changed(term);

                    // A new SnackbarAction capturing index, term and onItemClick is created and
                    // stored only when an input changed or the slot is still empty; otherwise the
                    // stored action is reused.
                    Object itemClickAction = composerImpl.rememberedValue();
                    if (updated || itemClickAction == Composer.Companion.getEmpty()) {
                        SnackbarAction action = new SnackbarAction(index, term, this.onItemClick);
                        composerImpl.updateRememberedValue(action);
                        itemClickAction = action;
                    }

                    // The remembered action is passed as the Function0 argument, with the search
                    // icon and the term as the label.
                    CardComposables.ListItemLayout(
                            testTagModifier,
                            (Function0) itemClickAction,
                            term,
                            "searchTermItem.label",
                            null,
                            searchIcon,
                            null,
                            null,
                            mdSize,
                            0.0f,
                            "searchTermItem.icon",
                            null,
                            itemType,
                            null,
                            0L,
                            0.0f,
                            size,
                            padding,
                            new Formatter2(sm3),
                            false,
                            false,
                            composer,
                            3072,
                            100688256,
                            0,
                            6532016
                    );

                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
