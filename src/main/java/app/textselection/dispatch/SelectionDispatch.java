/*
 * Maps a fixed index to one intent singleton and sends it to a ContentKindMapping through
 * onIntent. It returns Unit so the object works as a no-argument callback, and indexes 0 to 3 each
 * pick a named intent.
 */
package app.textselection.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.player.presentation.AuthorDomainMapper;
import app.player.presentation.BackgroundColorMapper;
import app.player.presentation.ContentProgress;
import app.player.presentation.CacheOwner;
import app.player.presentation.CollectionItem;
import app.player.presentation.ContentKindMapping;

public final class SelectionDispatch implements Function0 {
    /**
     * Fixed at construction, so each instance sends the same intent every time.
     */
    public final int index;
    public final ContentKindMapping target;

    public SelectionDispatch(ContentKindMapping contentKindMapping, int i) {
        this.index = i;
        this.target = contentKindMapping;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                target.onIntent(CacheOwner.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                target.onIntent(CollectionItem.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                target.onIntent(ContentProgress.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                target.onIntent(AuthorDomainMapper.INSTANCE);
                return Unit.INSTANCE;
            // Index 4 and every value outside 0 to 3, negatives included, send
            // BackgroundColorMapper.
            default:
                target.onIntent(BackgroundColorMapper.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
