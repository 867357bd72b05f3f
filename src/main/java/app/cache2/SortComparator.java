/*
 * Comparator whose variant picks which entity type and sort key it compares. Each call casts both
 * arguments to that type.
 */
package app.cache2;

import app.entity.AuthorForPackEntity;
import app.entity.PlaylistSessionEntity;
import app.backgroundaudio2.BackgroundAudioDataModel;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    /**
     * Fixed at construction. It must match the element type being sorted, or the casts throw
     * ClassCastException.
     */
    public final int variant;

    public SortComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Variants 0 and 1 order by author pack position, 2 and 3 by index, and 4 and any other value
        // by session playlist number. compareValues puts null before non-null values.
        switch (this.variant) {
            case 0:
                // Example: positions 2 and 5 give a negative result, so 2 sorts first; a null
                // position sorts before both.
                return ComparisonsKt.compareValues(((AuthorForPackEntity) obj).getAuthorPack().getPosition(), ((AuthorForPackEntity) obj2).getAuthorPack().getPosition());
            case 1:
                return ComparisonsKt.compareValues(((AuthorForPackEntity) obj).getAuthorPack().getPosition(), ((AuthorForPackEntity) obj2).getAuthorPack().getPosition());
            case 2:
                // Equal indexes return 0, which leaves their relative order to the sorting
                // routine.
                return ComparisonsKt.compareValues(((BackgroundAudioDataModel) obj).getIndex(), ((BackgroundAudioDataModel) obj2).getIndex());
            case 3:
                return ComparisonsKt.compareValues(((BackgroundAudioDataModel) obj).getIndex(), ((BackgroundAudioDataModel) obj2).getIndex());
            case 4:
                // Sorting sessions numbered 3, null and 1 yields null, 1, 3.
                return ComparisonsKt.compareValues(((PlaylistSessionEntity) obj).getSessionPlaylistNumber(), ((PlaylistSessionEntity) obj2).getSessionPlaylistNumber());
            default:
                return ComparisonsKt.compareValues(((PlaylistSessionEntity) obj).getSessionPlaylistNumber(), ((PlaylistSessionEntity) obj2).getSessionPlaylistNumber());
        }
    }
}
