package app.entity;


import app.image.HashUtils;

/**
 * Value type with eight counts; equals and hashCode both use all of them, so adding a field means
 * updating both, plus toString.
 */
public final class PlaybackHistoryStatisticsData {
    public final int clipCount;
    public final int dailyCount;
    public final int momentCount;
    public final int lifeCount;
    public final int theoryCount;
    public final int meditationCount;
    public final int downloadedCount;
    public final int conversationCount;

    public PlaybackHistoryStatisticsData(int clipCount, int dailyCount, int momentCount, int lifeCount, int theoryCount, int meditationCount, int downloadedCount, int conversationCount) {
        this.clipCount = clipCount;
        this.dailyCount = dailyCount;
        this.momentCount = momentCount;
        this.lifeCount = lifeCount;
        this.theoryCount = theoryCount;
        this.meditationCount = meditationCount;
        this.downloadedCount = downloadedCount;
        this.conversationCount = conversationCount;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity check first; for null or another type, instanceof fails and the method returns
        // false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackHistoryStatisticsData)) {
            return false;
        }
        PlaybackHistoryStatisticsData other = (PlaybackHistoryStatisticsData) obj;
        // Fields are compared in declaration order and the first mismatch stops the check.
        if (this.clipCount != other.clipCount) {
            return false;
        }
        if (this.dailyCount != other.dailyCount) {
            return false;
        }
        if (this.momentCount != other.momentCount) {
            return false;
        }
        if (this.lifeCount != other.lifeCount) {
            return false;
        }
        if (this.theoryCount != other.theoryCount) {
            return false;
        }
        if (this.meditationCount != other.meditationCount) {
            return false;
        }
        if (this.downloadedCount != other.downloadedCount) {
            return false;
        }
        return this.conversationCount == other.conversationCount;
    }

    @Override
    public final int hashCode() {
        // The first field is multiplied by 31, then each later field is folded in with factor 31,
        // ending with conversationCount added last. The nesting order matches the field order, so
        // reordering the calls changes the hash values.
        int i = Integer.hashCode(this.clipCount) * 31;
        return Integer.hashCode(this.conversationCount) + HashUtils.combine(this.downloadedCount, HashUtils.combine(this.meditationCount, HashUtils.combine(this.theoryCount, HashUtils.combine(this.lifeCount, HashUtils.combine(this.momentCount, HashUtils.combine(this.dailyCount, i, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The text is built in pieces: the helper writes the first two fields, each h call adds
        // two more, and e adds the last two and the closing parenthesis.
        StringBuilder sb = new StringBuilder("PlaybackHistoryStatisticsData(clipCount=").append(this.clipCount).append(", dailyCount=").append(this.dailyCount).append(", momentCount=");
        sb.append(this.momentCount).append(", lifeCount=").append(this.lifeCount).append(", theoryCount=");
        sb.append(this.theoryCount).append(", meditationCount=").append(this.meditationCount).append(", downloadedCount=");
        return sb.append(this.downloadedCount).append(", conversationCount=").append(this.conversationCount).append(")").toString();
    }
}
