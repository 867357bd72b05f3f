/*
 * Packs eleven different composable calls into one two-argument callback. A selector field set by
 * the constructor chooses the case, f$0 and f$1 carry that case's two captured arguments, and f$2
 * carries an int. Each invoke takes the Composer from its first argument, casts the captured
 * objects back to the types its case expects, calls one composable function and returns Unit. Most
 * cases set the lowest bit of f$2 and pass it through ComposeHelpers.updateChangedFlags; case 1
 * instead passes f$2 as an ordinary argument and builds its flags from the constant 1.
 */
package app.textselection.dispatch;

import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.layout.Padding;

import app.support3.Wrapper;

import app.home2.HomeViewModel;

import app.card.ui.DailyCardComposables;

import app.collection.CollectionItem;
import app.collection.ui.ContentScreens;

import utils.ComposeUtils;

import app.navigation.NavControllerHelper;

import app.mapping.DomainMapper;

import app.sorting.SortRenderer;

import app.dalrozo.DalroZoViewItem;
import app.dalrozo.PlaylistSheetStore;

import app.practice.settings.TimeScrubItem;

import app.pack.ui.AuthorDomainMapper;
import app.pack.ui.ListItemsKt;

import app.review.ReviewSessionKt;

import app.jobs.ContentJob;

import androidx.compose.ui.Modifier;

import app.evririx.EvriRixViewItem;
import app.evririx.ui.EvriRixScreenKt;

public final class SelectionCallbackLambda implements Function2 {
    /**
     * Chooses the invoke case; the three constructors set it to 0, to the caller's value, or to 1.
     */
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final int f$2;

    public SelectionCallbackLambda(Padding padding, Padding padding2, int i) {
        this.$r8$classId = 0;
        this.f$0 = padding;
        this.f$1 = padding2;
        this.f$2 = i;
    }

    /**
     * General constructor where i2 picks the case. i2 must match the real types of obj and obj2,
     * or invoke throws ClassCastException when it casts them.
     */
    public SelectionCallbackLambda(Object obj, Object obj2, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = i;
    }

    /**
     * Fixes the case to 1 and ignores i2; here f$2 holds the int argument for showItem and f$1
     * holds the Integer.
     */
    public SelectionCallbackLambda(CollectionItem collectionItem, int i, Integer num, int i2) {
        this.$r8$classId = 1;
        this.f$0 = collectionItem;
        this.f$2 = i;
        this.f$1 = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any selector outside 0 to 9 reaches the default, which treats the captured values as an
        // EvriRixViewItem and a Function1.
        switch (this.$r8$classId) {
            case 0:
                Padding padding = (Padding) this.f$0;
                Padding padding2 = (Padding) this.f$1;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // For f$2 = 4, the flags passed on come from updateChangedFlags(5).
                ComposeUtils.SettingsDialogHost(padding, padding2, composer, ComposeHelpers.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 1:
                CollectionItem collectionItem = (CollectionItem) this.f$0;
                Integer num = (Integer) this.f$1;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other cases, the flag is built from 1 alone, and f$2 goes to showItem
                // as its second argument.
                ContentScreens.showItem(collectionItem, this.f$2, num, composer2, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                String str = (String) this.f$0;
                String str2 = (String) this.f$1;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                NavControllerHelper.render(str, str2, composer3, ComposeHelpers.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 3:
                HomeViewModel homeViewModel = (HomeViewModel) this.f$0;
                Wrapper wrapper = (Wrapper) this.f$1;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                DailyCardComposables.dailyCardScreen(homeViewModel, wrapper, composer4, ComposeHelpers.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 4:
                DomainMapper domainMapper = (DomainMapper) this.f$0;
                Function0 function0 = (Function0) this.f$1;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 4, 5 and 7 all render through SortRenderer, each with a different pair of
                // captured types.
                SortRenderer.renderMapped(domainMapper, function0, composer5, ComposeHelpers.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 5:
                TimeScrubItem timeScrubItem = (TimeScrubItem) this.f$0;
                Function1 function1 = (Function1) this.f$1;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                SortRenderer.renderTimeScrub(timeScrubItem, function1, composer6, ComposeHelpers.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 6:
                Modifier modifier2 = (Modifier) this.f$0;
                AuthorDomainMapper authorDomainMapper = (AuthorDomainMapper) this.f$1;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                ListItemsKt.contentContainer(modifier2, authorDomainMapper, composer7, ComposeHelpers.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 7:
                PlaylistSheetStore playlistSheetStore = (PlaylistSheetStore) this.f$0;
                DalroZoViewItem dalroZoViewItem = (DalroZoViewItem) this.f$1;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                SortRenderer.renderPlaylistSheet(playlistSheetStore, dalroZoViewItem, composer8, ComposeHelpers.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 8:
                Function0 action = (Function0) this.f$0;
                Modifier modifier3 = (Modifier) this.f$1;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // ReviewSession takes the flags first and the callback and modifier after the
                // Composer, so its argument order differs from the captured order.
                ReviewSessionKt.ReviewSession(ComposeHelpers.updateChangedFlags(this.f$2 | 1), composer9, action, modifier3);
                return Unit.INSTANCE;
            case 9:
                ContentJob contentJob = (ContentJob) this.f$0;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposeHelpers.updateChangedFlags(this.f$2 | 1);
                // f$1 goes to render uncast, so this case accepts any object as its payload.
                contentJob.render(this.f$1, composer10, changedFlags);
                return Unit.INSTANCE;
            default:
                EvriRixViewItem evriRixViewItem = (EvriRixViewItem) this.f$0;
                Function1 function12 = (Function1) this.f$1;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                EvriRixScreenKt.EvriRixContent(evriRixViewItem, function12, composer11, ComposeHelpers.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
        }
    }
}
