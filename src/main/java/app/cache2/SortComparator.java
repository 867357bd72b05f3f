package app.cache2;

import app.entity.AuthorForPackEntity;
import app.entity.PlaylistSessionEntity;
import app.backgroundaudio2.BackgroundAudioDataModel;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * One comparator class serves several entity types, chosen by variant. Casting fails if the
 * variant does not match the element type.
 */
public final class SortComparator implements Comparator {
    public final int variant;

    public SortComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Variants 0 and 1 order by author pack order, 2 and 3 by index, and 4 and any other value
        // by session playlist number. compareValues puts null before non-null values.
        switch (this.variant) {
            case 0:
                return ComparisonsKt.compareValues(((AuthorForPackEntity) obj).authorPack.order, ((AuthorForPackEntity) obj2).authorPack.order);
            case 1:
                return ComparisonsKt.compareValues(((AuthorForPackEntity) obj).authorPack.order, ((AuthorForPackEntity) obj2).authorPack.order);
            case 2:
                return ComparisonsKt.compareValues(((BackgroundAudioDataModel) obj).index, ((BackgroundAudioDataModel) obj2).index);
            case 3:
                return ComparisonsKt.compareValues(((BackgroundAudioDataModel) obj).index, ((BackgroundAudioDataModel) obj2).index);
            case 4:
                return ComparisonsKt.compareValues(((PlaylistSessionEntity) obj).sessionPlaylistNumber, ((PlaylistSessionEntity) obj2).sessionPlaylistNumber);
            default:
                return ComparisonsKt.compareValues(((PlaylistSessionEntity) obj).sessionPlaylistNumber, ((PlaylistSessionEntity) obj2).sessionPlaylistNumber);
        }
    }
}
