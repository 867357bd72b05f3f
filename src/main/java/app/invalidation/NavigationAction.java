/*
 * Wraps a PlaylistLanderDependencies and an integer id into a no-argument callback. Each call to
 * invoke sends one fixed singleton action to the dependencies' onAction and returns Unit. The id
 * is fixed at construction, so this one class stands in for many distinct callbacks. Which action
 * is sent depends only on that id.
 */
package app.invalidation;

import app.playlist.CloseAction;
import app.playlist.DismissAction;
import app.playlist.FeatureAction;
import app.playlist.OpenLinkAction;
import app.playlist.PlaylistLanderDependencies;
import app.playlist.RefreshAction;
import app.playlist.ResetAction;
import app.playlist.SaveAction;
import app.playlist.ScreenAction;
import app.playlist.ShowDialogAction;
import app.playlist.ShowSheetAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    /**
     * Id mapping: 0 refresh, 1 screen, 2 close, 3 reset, 4 feature, 5 dismiss, 6 sheet, 7 link, 8
     * dialog. Ids 0, 9, 10 and 11 all send RefreshAction, and any other value sends SaveAction.
     */
    public final int switchingField;
    public final PlaylistLanderDependencies this$0;

    public NavigationAction(PlaylistLanderDependencies playlistLanderDependencies, int i) {
        this.switchingField = i;
        this.this$0 = playlistLanderDependencies;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each id forwards one fixed action to the dependencies.
        switch (this.switchingField) {
            case 0:
                this.this$0.onAction(RefreshAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.this$0.onAction(ScreenAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.this$0.onAction(CloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.this$0.onAction(ResetAction.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.this$0.onAction(FeatureAction.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.this$0.onAction(DismissAction.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.this$0.onAction(ShowSheetAction.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.this$0.onAction(OpenLinkAction.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.this$0.onAction(ShowDialogAction.INSTANCE);
                return Unit.INSTANCE;
            // Ids 9 through 11 repeat case 0 exactly, so changing one refresh case does not change
            // the others.
            case 9:
                this.this$0.onAction(RefreshAction.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.this$0.onAction(RefreshAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.this$0.onAction(RefreshAction.INSTANCE);
                return Unit.INSTANCE;
            // Any id outside 0 to 11 lands here, so 12 and -1 both send SaveAction.
            default:
                this.this$0.onAction(SaveAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
