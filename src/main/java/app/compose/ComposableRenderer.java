/*
 * Captures the arguments of one of four composable calls and replays that call when invoked with a
 * Composer as its first argument. Each constructor fixes kind at 0, 1, 2 or 3 and stores its
 * parameters into the shared Object fields, whose runtime types differ from kind to kind. invoke
 * switches on kind and casts each field back to the type that constructor took, so a field's
 * contents and kind must always stay in step. Kind 0 replays ModuleScreen.setSelectedSection, kind
 * 1 MyLibraryViewKt.viewItemRow, kind 2 RecentlyPlayedHistory.HistoryScreen and kind 3 the a1_2
 * call.
 */
package app.compose;

import androidx.glance.appwidget.protobuf.a1_2;

import app.favorites.SheetState;
import app.history.ui.RecentlyPlayedHistory;
import app.module.ModuleScreen;
import app.mylibrary.MyLibrarySeriesViewItem;
import app.mylibrary.ui.MyLibraryViewKt;
import app.navigation3.NavigationItem;
import app.navigation9.FragmentHost;
import app.store.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.tags.TagValue;
import app.ui.layout.ClickHandler;
import androidx.compose.ui.Modifier;
import ui.pillbar.PillBarViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRenderer implements Function2 {
    /**
     * Set only by the constructors, to 0, 1, 2 or 3, and final, so it picks the same branch of
     * invoke every time.
     */
    public final int kind;
    public final Modifier theme;
    public final Object state;
    /**
     * Holds a String for kinds 0 and 3 but a Function0 for kinds 1 and 2; the other Object fields
     * likewise change type with kind, so read them only through the casts in invoke.
     */
    public final Object title;
    public final Object onClick;
    public final Object subtitle;
    public final Object icon;
    public final Object action;
    public final Object extra;
    public final Object trailing;
    /**
     * Kinds 0, 2 and 3 turn flags into the change mask in invoke; kind 1 instead passes it to
     * viewItemRow as an ordinary argument.
     */
    public final int flags;

    public ComposableRenderer(FragmentHost state, String title, Modifier theme, ClickHandler onClick, Function1 subtitle, Function1 icon, Function1 action, Function1 extra, Function1 trailing, int flags) {
        this.kind = 0;
        this.state = state;
        this.title = title;
        this.theme = theme;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.extra = extra;
        this.trailing = trailing;
        this.flags = flags;
    }

    /**
     * Builds kind 1, whose arguments are replayed to MyLibraryViewKt.viewItemRow in this same
     * order; title, for example, receives a Function0 here.
     */
    public ComposableRenderer(Modifier theme, Function0 state, Function1 subtitle, Function0 title, Function1 icon, Function0 onClick, Function1 action, MyLibrarySeriesViewItem extra, PillBarViewItem trailing, int flags, int ignored) {
        this.kind = 1;
        this.theme = theme;
        this.state = state;
        this.subtitle = subtitle;
        this.title = title;
        this.icon = icon;
        this.onClick = onClick;
        this.action = action;
        this.extra = extra;
        this.trailing = trailing;
        this.flags = flags;
    }

    /**
     * Builds kind 2; title and onClick both hold Function0 values here, placed where HistoryScreen
     * expects them rather than where their names suggest.
     */
    public ComposableRenderer(Modifier theme, Function0 state, Function1 subtitle, Function1 icon, Function0 title, Function1 action, Function0 onClick, NavigationItem extra, TagValue trailing, int flags) {
        this.kind = 2;
        this.theme = theme;
        this.state = state;
        this.subtitle = subtitle;
        this.icon = icon;
        this.title = title;
        this.action = action;
        this.onClick = onClick;
        this.extra = extra;
        this.trailing = trailing;
        this.flags = flags;
    }

    public ComposableRenderer(Modifier theme, SheetState state, Function0 onClick, String title, String subtitle, String icon, Function0 action, String extra, Function0 trailing, int flags) {
        this.kind = 3;
        this.theme = theme;
        this.state = state;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.extra = extra;
        this.trailing = trailing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object here, Object there) {
        switch (kind) {
            case 0: {
                Composer composer5 = (Composer) here;
                // Bit 0 is forced on before updateChangedFlags, so flags 4 becomes 5 and flags 5
                // stays 5.
                int changedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                ModuleScreen.setSelectedSection((FragmentHost) state, (String) title, theme, (ClickHandler) onClick, (Function1) subtitle, (Function1) icon, (Function1) action, (Function1) extra, (Function1) trailing, composer5, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer5 = (Composer) here;
                // Only the constant 1 goes through updateChangedFlags here; flags itself reaches
                // viewItemRow unchanged as its own argument.
                int changedFlags = ComposeHelpers.updateChangedFlags(1);
                MyLibraryViewKt.viewItemRow(theme, (Function0) state, (Function1) subtitle, (Function0) title, (Function1) icon, (Function0) onClick, (Function1) action, (MyLibrarySeriesViewItem) extra, (PillBarViewItem) trailing, flags, composer5, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer5 = (Composer) here;
                int changedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                RecentlyPlayedHistory.HistoryScreen(theme, (Function0) state, (Function1) subtitle, (Function1) icon, (Function0) title, (Function1) action, (Function0) onClick, (NavigationItem) extra, (TagValue) trailing, composer5, changedFlags);
                return Unit.INSTANCE;
            }
            // Reached only by kind 3, since every constructor sets kind to 0, 1, 2 or 3 and the
            // field is final.
            default: {
                Composer composer5 = (Composer) here;
                int changedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
                a1_2.c(theme, (SheetState) state, (Function0) onClick, (String) title, (String) subtitle, (String) icon, (Function0) action, (String) extra, (Function0) trailing, composer5, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
