/*
 * Packages one call of MyLibraryViewKt.myLibraryLayout as a two-argument Kotlin function so that
 * it can be run again later with a new composer. The constructor captures the layout's state,
 * seven callbacks, the theme and three int flag words. invoke takes a ComposerHandle and an
 * Integer, recomputes one flag word through ComposeHelpers, and passes everything on in the order
 * the layout expects.
 */
package app.mylibrary.ui;

import app.library2.LibraryRootViewItem;

import app.store.ComposeHelpers;
import app.store.ComposerHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uimodifier.ElementModifier;

public final class ContentPanelInvoker implements Function2 {
    /**
     * $changed goes to myLibraryLayout unchanged, $changed1 is the word adjusted in invoke, and
     * $default is passed last, untouched.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;
    public final Function1 $onBookmarkClick;
    public final Function0 $onBrowseBookmarks;
    public final Function0 $onBrowseSuggestion;
    public final Function1 $onContinuePageViewsClick;
    public final Function1 $onPlayVideoClick;
    public final Function1 $onRecentActivityFirstClick;
    public final ElementModifier $state;
    public final LibraryRootViewItem $theme;

    public ContentPanelInvoker(ElementModifier state, Function0 onBrowseBookmarks, Function1 onBookmarkClick, Function0 onBrowseSuggestion, Function1 onContinuePageViewsClick, Function1 onPlayVideoClick, Function1 onRecentActivityFirstClick, LibraryRootViewItem theme, int changed, int changed1, int defaults) {
        this.$state = state;
        this.$onBrowseBookmarks = onBrowseBookmarks;
        this.$onBookmarkClick = onBookmarkClick;
        this.$onBrowseSuggestion = onBrowseSuggestion;
        this.$onContinuePageViewsClick = onContinuePageViewsClick;
        this.$onPlayVideoClick = onPlayVideoClick;
        this.$onRecentActivityFirstClick = onRecentActivityFirstClick;
        this.$theme = theme;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ComposerHandle composer = (ComposerHandle) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 of $changed1 is forced on before adjustment, so a stored 4 goes in as 5.
        int changedFlags = ComposeHelpers.adjustChangedFlags(this.$changed1 | 1);
        MyLibraryViewKt.myLibraryLayout(this.$state, this.$onBrowseBookmarks, this.$onBookmarkClick, this.$onBrowseSuggestion, this.$onContinuePageViewsClick, this.$onPlayVideoClick, this.$onRecentActivityFirstClick, this.$theme, this.$changed, composer, changedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
