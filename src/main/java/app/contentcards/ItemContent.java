/*
 * Renders one row of a lazy list for the Compose runtime, choosing the row kind from variant: sort
 * options, reminder repeat options, menu buttons, user avatars, bottom-sheet menu entries, or
 * series cards for any other value. Each call reads items at the given index and casts it to the
 * type its variant expects. In all variants but the reminder one, onItemClick is wrapped in a
 * click callback that is remembered in the composer and rebuilt only when the callback or item
 * changes. Every branch first folds receiver and index changes into the flags so the composer can
 * skip the row, and draws the row inside its own replace group.
 */
package app.contentcards;

import app.banner2.CardShape;
import bottomsheet.AnchorSelector;
import app.bottomsheet.BottomSheetMenuItem;
import app.ui.card.CardComposables;
import card.ContentKindMapping;
import card.ListItem;
import app.carousel2.CarouselCardKt;
import carousel.CarouselSize;
import app.ui.compose9.ComposeUtils;
import app.ui.compose9.Preconditions;
import androidx.compose.runtime.internal.ComposableLambda;
import composelambda.ComposableLambdaKt;
import app.quavevia.continuation.LazyItemScope;
import divider.HorizontalDivider;
import downloads.DownloadState;
import favorites.ContentInfoRepository;
import itemactions.ItemAction;
import layout.LayoutScope;
import lists.ListFactory;
import androidx.compose.ui.Modifier;

import pages.PageContent;
import app.reminder2.ReminderRepeatOptionViewItem;
import ui.semantics2.ClearAndSetSemanticsAction;
import fenvevia.ProgressStatus;
import fenvevia.FenveViaViewItem;
import sorting.SortOption;
import androidx.compose.runtime.Composer;
import useravatar.UserAvatarViewItem;
import ui.wrappers2.ResultBase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.quasania.android.R;

// Item content for several lazy lists; variant selects which kind of row is rendered.
public final class ItemContent implements PageContent {
    /**
     * Row data for every variant; it has no element type, so each branch casts the element at the
     * requested index, and a list whose contents do not match the variant fails with
     * ClassCastException.
     */
    public final List items;
    /**
     * Callback that receives the chosen item; most branches capture it inside a remembered wrapper
     * instead of passing it on directly.
     */
    public final Function1 onItemClick;
    /**
     * Selects the switch branch in invoke: 0 sort options, 1 reminder repeat options, 2 menu
     * items, 3 avatars, 4 bottom-sheet entries, and any other value series cards.
     */
    public final int variant;

    public ItemContent(List items, Function1 onItemClick, int variant) {
        this.variant = variant;
        this.items = items;
        this.onItemClick = onItemClick;
    }

    /**
     * Called once per row with the list scope, row index, composer and changed flags; it returns
     * Unit whether the row was drawn or skipped.
     */
    @Override
    public final Object invoke(Object receiver, Object indexValue, Object composerValue, Object flagsValue) {
        ComposableLambda downloadContent;
        switch (this.variant) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) receiver;
                int index = ((Number) indexValue).intValue();
                Composer composer = (Composer) composerValue;
                int flags = ((Number) flagsValue).intValue();
                // Bits 2 and 4 of flags record whether the receiver is known unchanged (2) or
                // changed (4); when neither is set, the composer is asked and the answer is filled
                // in.
                if ((flags & 6) == 0) {
                    flags |= ((Composer) composer).changed(lazyItemScope) ? 4 : 2;
                }
                // The index uses the next pair of bits in the same way: 16 means unchanged and 32
                // means changed.
                if ((flags & 48) == 0) {
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // Skip the item when the composer reports that nothing has to be recomposed
                Composer composerImpl = (Composer) composer;
                // (flags & 147) equals 146 only when bit 1 is clear and bits 2, 16 and 128 are
                // set; for example, flags 146 gives 146 and lets the composer skip, while a
                // changed receiver or index, or bit 1, forces the body to run.
                if (!composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
                    composerImpl.skipToGroupEnd();
                    break;
                }
                // List.get throws when index is outside the list, so the list's row count must
                // match items.
                SortOption sortOption = (SortOption) this.items.get(index);
                Composer composerImpl2 = (Composer) composer;
                composerImpl2.startReplaceGroup(-698401135);
                boolean changed = composerImpl2.changed(this.onItemClick);
                Object remembered = composerImpl2.rememberedValue();
                // The wrapper is rebuilt only when onItemClick changed or nothing is remembered in
                // this slot yet, so the same instance survives recompositions and sortOptionRow
                // receives a stable callback.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ContentProgress(this.onItemClick, 0);
                    composerImpl2.updateRememberedValue(remembered);
                }
                Function1 onSelect = (Function1) remembered;
                SortRenderer.sortOptionRow(sortOption, onSelect, composer, 0);
                composerImpl2.endReplaceGroup();
                break;
            case 1:
                LazyItemScope lazyItemScope2 = (LazyItemScope) receiver;
                int index2 = ((Number) indexValue).intValue();
                Composer composer2 = (Composer) composerValue;
                int flags2 = ((Number) flagsValue).intValue();
                if ((flags2 & 6) == 0) {
                    flags2 |= ((Composer) composer2).changed(lazyItemScope2) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= ((Composer) composer2).changed(index2) ? 32 : 16;
                }
                Composer composerImpl3 = (Composer) composer2;
                if (!composerImpl3.shouldExecute((flags2 & 147) != 146, flags2 & 1)) {
                    composerImpl3.skipToGroupEnd();
                    break;
                }
                ReminderRepeatOptionViewItem reminderRepeatOptionViewItem = (ReminderRepeatOptionViewItem) this.items.get(index2);
                ((Composer) composer2).startReplaceGroup(-122881339);
                // Here onItemClick is passed straight through with the item and its selected flag,
                // so this branch remembers no wrapper.
                HorizontalDivider.repeatOptionRow(this.onItemClick, reminderRepeatOptionViewItem.isSelected, reminderRepeatOptionViewItem, composer2, 0);
                ((Composer) composer2).endReplaceGroup();
                break;
            case 2:
                LazyItemScope lazyItemScope3 = (LazyItemScope) receiver;
                int index3 = ((Number) indexValue).intValue();
                Composer composer3 = (Composer) composerValue;
                int flags3 = ((Number) flagsValue).intValue();
                if ((flags3 & 6) == 0) {
                    flags3 |= ((Composer) composer3).changed(lazyItemScope3) ? 4 : 2;
                }
                if ((flags3 & 48) == 0) {
                    flags3 |= ((Composer) composer3).changed(index3) ? 32 : 16;
                }
                Composer composerImpl4 = (Composer) composer3;
                if (!composerImpl4.shouldExecute((flags3 & 147) != 146, flags3 & 1)) {
                    composerImpl4.skipToGroupEnd();
                    break;
                }
                menu.MenuItem menuItem = (menu.MenuItem) this.items.get(index3);
                ((Composer) composer3).startReplaceGroup(-1566613304);
                Composer composerImpl5 = (Composer) composer3;
                // The non-short-circuit | runs both change checks every time, which keeps the
                // composer's recorded slots in step; either a new callback or a different menu
                // item instance rebuilds the click action.
                boolean changed3 = composerImpl5.changed(this.onItemClick) | composerImpl5.changedInstance(menuItem);
                Object remembered3 = composerImpl5.rememberedValue();
                if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new ItemAction(1, this.onItemClick, menuItem);
                    composerImpl5.updateRememberedValue(remembered3);
                }
                // The remembered action fires the button, and the menu item's title is its text.
                CardComposables.button(null, (Function0) remembered3, menuItem.title, null, null, com.bumptech.glide.g_2.P(R.drawable.ic_cast, composer3, 6), null, null, 0.0f, 0.0f, null, null, ListItem.Ghost, null, 0L, 0.0f, ContentKindMapping.Small, null, null, false, false, composer3, 0, 100687872, 0, 8110009);
                ((Composer) composer3).endReplaceGroup();
                break;
            case 3:
                // This branch receives a LayoutScope instead of a LazyItemScope, but it uses the
                // scope only for the change check on the flags.
                LayoutScope layoutScope = (LayoutScope) receiver;
                int index4 = ((Number) indexValue).intValue();
                Composer composer4 = (Composer) composerValue;
                int flags4 = ((Number) flagsValue).intValue();
                if ((flags4 & 6) == 0) {
                    flags4 |= ((Composer) composer4).changed(layoutScope) ? 4 : 2;
                }
                if ((flags4 & 48) == 0) {
                    flags4 |= ((Composer) composer4).changed(index4) ? 32 : 16;
                }
                Composer composerImpl6 = (Composer) composer4;
                if (!composerImpl6.shouldExecute((flags4 & 147) != 146, flags4 & 1)) {
                    composerImpl6.skipToGroupEnd();
                    break;
                }
                UserAvatarViewItem userAvatarViewItem = (UserAvatarViewItem) this.items.get(index4);
                ((Composer) composer4).startReplaceGroup(-1363321440);
                Composer composerImpl7 = (Composer) composer4;
                boolean changed4 = composerImpl7.changed(this.onItemClick) | composerImpl7.changedInstance(userAvatarViewItem);
                Object remembered4 = composerImpl7.rememberedValue();
                if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                    remembered4 = new ItemAction(4, this.onItemClick, userAvatarViewItem);
                    composerImpl7.updateRememberedValue(remembered4);
                }
                // The avatar row gets the remembered click action together with the item it was
                // built from.
                Preconditions.avatarRow((Function0) remembered4, userAvatarViewItem, composer4, 0);
                ((Composer) composer4).endReplaceGroup();
                break;
            case 4:
                LazyItemScope lazyItemScope4 = (LazyItemScope) receiver;
                int index5 = ((Number) indexValue).intValue();
                Composer composer5 = (Composer) composerValue;
                int flags5 = ((Number) flagsValue).intValue();
                if ((flags5 & 6) == 0) {
                    flags5 |= ((Composer) composer5).changed(lazyItemScope4) ? 4 : 2;
                }
                if ((flags5 & 48) == 0) {
                    flags5 |= ((Composer) composer5).changed(index5) ? 32 : 16;
                }
                Composer composerImpl8 = (Composer) composer5;
                if (!composerImpl8.shouldExecute((flags5 & 147) != 146, flags5 & 1)) {
                    composerImpl8.skipToGroupEnd();
                    break;
                }
                BottomSheetMenuItem bottomSheetMenuItem = (BottomSheetMenuItem) this.items.get(index5);
                ((Composer) composer5).startReplaceGroup(-1845069533);
                Integer titleRes;
                // For download actions the title follows the download state: a null state gives
                // null, ordinal 0 or 1 keeps the item's description, ordinal 3 shows the
                // remove-from-download string, and any other ordinal shows the downloading string.
                if (bottomSheetMenuItem.isDownloadAction()) {
                    DownloadState downloadState = bottomSheetMenuItem.getDownloadState();
                    if (downloadState != null) {
                        int ordinal = downloadState.ordinal();
                        if (ordinal == 0 || ordinal == 1) {
                            titleRes = Integer.valueOf(bottomSheetMenuItem.getDescription());
                        } else {
                            titleRes = ordinal != 3 ? Integer.valueOf(R.string.bottom_sheet_action_downloading) : Integer.valueOf(R.string.bottom_sheet_action_remove_from_download);
                        }
                    } else {
                        titleRes = null;
                    }
                } else if (bottomSheetMenuItem.isSelected()) {
                    titleRes = bottomSheetMenuItem.getDescriptionIsSelected();
                } else {
                    titleRes = Integer.valueOf(bottomSheetMenuItem.getDescription());
                }
                // The resolved title becomes both the visible label and the accessibility text set
                // below.
                String label = ComposeUtils.integerToString(titleRes, composer5);
                Modifier taggedModifier = ListFactory.testTag(Modifier.Companion, bottomSheetMenuItem.testTag);
                Composer composerImpl9 = (Composer) composer5;
                // The index counts as changed when its flag bits hold 32; when they hold 16
                // (unchanged), 16 ^ 48 is 32, which is not above 32, so the composer is not asked
                // again and only a new label rebuilds the semantics action.
                boolean changed5 = (((flags5 & 112) ^ 48) > 32 && composerImpl9.changed(index5) || (flags5 & 48) == 32) | composerImpl9.changed(label);
                Object remembered5 = composerImpl9.rememberedValue();
                if (changed5 || remembered5 == Composer.Companion.getEmpty()) {
                    remembered5 = new ClearAndSetSemanticsAction(index5, label);
                    composerImpl9.updateRememberedValue(remembered5);
                }
                // Semantics are layered on top of the test-tagged modifier, so both the tag and
                // the cleared semantics apply to the entry.
                Modifier semanticsModifier = ListFactory.semantics(taggedModifier, (Function1) remembered5);
                Integer iconRes;
                if (bottomSheetMenuItem.isDownloadAction()) {
                    DownloadState downloadState2 = bottomSheetMenuItem.getDownloadState();
                    // A null state maps to -1, which, like any mapped value other than 1, 2 or 3,
                    // leaves the entry without an icon; 1 or 2 selects the download-off icon and 3
                    // the download-on icon.
                    int mappedState = downloadState2 == null ? -1 : AnchorSelector.$SwitchMap$downloads$DownloadState[downloadState2.ordinal()];
                    Integer downloadIcon;
                    if (mappedState != 1 && mappedState != 2) {
                        if (mappedState != 3) {
                            downloadIcon = null;
                        } else {
                            downloadIcon = Integer.valueOf(R.drawable.ic_download_on);
                        }
                    } else {
                        downloadIcon = Integer.valueOf(R.drawable.ic_download_off);
                    }
                    iconRes = downloadIcon;
                } else {
                    // Outside downloads the icon follows selection, in the same way as the title.
                    iconRes = bottomSheetMenuItem.isSelected() ? bottomSheetMenuItem.getIconIsSelected() : Integer.valueOf(bottomSheetMenuItem.getIcon());
                }
                boolean selected = bottomSheetMenuItem.isSelected();
                // Each branch opens its own replace group, even the empty one, so the values
                // remembered afterwards keep the same slot position whichever branch ran; only
                // download actions get the extra content lambda, which is built from the item.
                if (bottomSheetMenuItem.isDownloadAction()) {
                    composerImpl9.startReplaceGroup(-1844365338);
                    downloadContent = ComposableLambdaKt.composableLambda(1139187301, new ContentInfoRepository(4, bottomSheetMenuItem), composer5);
                    composerImpl9.endReplaceGroup();
                } else {
                    composerImpl9.startReplaceGroup(-1844225156);
                    composerImpl9.endReplaceGroup();
                    downloadContent = null;
                }
                // The item is compared with changed rather than changedInstance, so an equal item
                // also reuses the remembered click action.
                boolean changed6 = composerImpl9.changed(this.onItemClick) | composerImpl9.changed(bottomSheetMenuItem);
                Object remembered6 = composerImpl9.rememberedValue();
                if (changed6 || remembered6 == Composer.Companion.getEmpty()) {
                    remembered6 = new ItemAction(7, this.onItemClick, bottomSheetMenuItem);
                    composerImpl9.updateRememberedValue(remembered6);
                }
                Function0 onClick = (Function0) remembered6;
                // The modifier, label, icon, selection, optional download content and click action
                // computed above all go into this single call, and the remaining arguments stay at
                // null or zero.
                com.bumptech.glide.h_2.g(semanticsModifier, label, iconRes, selected, downloadContent, onClick, null, 0L, 0L, 0L, composer5, 0);
                composerImpl9.endReplaceGroup();
                break;
            default:
                LazyItemScope lazyItemScope5 = (LazyItemScope) receiver;
                int index6 = ((Number) indexValue).intValue();
                Composer composer6 = (Composer) composerValue;
                int flags6 = ((Number) flagsValue).intValue();
                if ((flags6 & 6) == 0) {
                    flags6 |= ((Composer) composer6).changed(lazyItemScope5) ? 4 : 2;
                }
                if ((flags6 & 48) == 0) {
                    flags6 |= ((Composer) composer6).changed(index6) ? 32 : 16;
                }
                Composer composerImpl10 = (Composer) composer6;
                if (!composerImpl10.shouldExecute((flags6 & 147) != 146, flags6 & 1)) {
                    composerImpl10.skipToGroupEnd();
                    break;
                }
                FenveViaViewItem fenveViaViewItem = (FenveViaViewItem) this.items.get(index6);
                ((Composer) composer6).startReplaceGroup(2079958127);
                // Series cards are always drawn at the large size with the default shape.
                CarouselSize carouselSize = CarouselSize.Large;
                ResultBase resultBase = fenveViaViewItem.image;
                String seriesLabel = fenveViaViewItem.label;
                String overline = fenveViaViewItem.overline;
                String title = fenveViaViewItem.title;
                String subtitle = fenveViaViewItem.subtitle;
                CardShape cardShape = CardShape.Default;
                float progress = fenveViaViewItem.progressBarPercent;
                // The finished flag is true only when the progress status is Finished; the
                // progress percentage is passed on unchanged.
                boolean finished = fenveViaViewItem.progressStatus == ProgressStatus.Finished;
                Composer composerImpl11 = (Composer) composer6;
                // As in the other branches, the click action is keyed on both the callback and the
                // item instance.
                boolean changed7 = composerImpl11.changed(this.onItemClick) | composerImpl11.changedInstance(fenveViaViewItem);
                Object remembered7 = composerImpl11.rememberedValue();
                if (changed7 || remembered7 == Composer.Companion.getEmpty()) {
                    remembered7 = new ItemAction(9, this.onItemClick, fenveViaViewItem);
                    composerImpl11.updateRememberedValue(remembered7);
                }
                // The empty string and the fixed booleans are the same for every card; only the
                // item's image, texts, progress and finished flag vary.
                CarouselCardKt.seriesCard((Function0) remembered7, carouselSize, resultBase, true, seriesLabel, false, overline, title, subtitle, null, false, cardShape, false, false, false, false, false, progress, "", finished, false, composer6, 199728, 102460854, 6, 512);
                ((Composer) composer6).endReplaceGroup();
                break;
        }
        return Unit.INSTANCE;
    }
}
