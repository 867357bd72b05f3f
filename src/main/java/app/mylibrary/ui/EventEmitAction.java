/*
 * Wraps a BookmarksViewModel and a selector index as a no-argument Kotlin function. invoke calls
 * getBookmarkedPlaylist with one of three singleton arguments chosen by the index, then returns
 * Unit.
 */
package app.mylibrary.ui;

import app.library2.BookmarksViewModel;
import app.library2.CacheOwner;
import app.library2.ContentProgress;
import app.library2.ContentProgressDomainMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventEmitAction implements Function0 {
    public final int index;
    public final BookmarksViewModel emitter;

    public EventEmitAction(BookmarksViewModel bookmarksViewModel, int i) {
        this.index = i;
        this.emitter = bookmarksViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes 0, 1 and 2 pass CacheOwner.INSTANCE, and 3 passes ContentProgress.INSTANCE.
        // Index 4 and any other value, negatives included, pass
        // ContentProgressDomainMapper.INSTANCE, so index 7 falls to default.
        switch (this.index) {
            case 0:
                this.emitter.getBookmarkedPlaylist(CacheOwner.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.emitter.getBookmarkedPlaylist(CacheOwner.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.emitter.getBookmarkedPlaylist(CacheOwner.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.emitter.getBookmarkedPlaylist(ContentProgress.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.emitter.getBookmarkedPlaylist(ContentProgressDomainMapper.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.emitter.getBookmarkedPlaylist(ContentProgressDomainMapper.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
