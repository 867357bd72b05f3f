/*
 * Keeps cue entries in a list ordered by start time and answers time queries over it. Queries
 * return the cues active at a moment and the cue boundaries nearest to a moment. addCue inserts
 * each entry at its sorted position. The query and pruning loops walk from the front and stop at
 * the first cue starting after the queried time, so they depend on that ordering. getCues also
 * reorders the active entries with EMPTY_CUES before returning their cue objects.
 */
package media.cues;

import app.bundle.BundleMapper;
import app.sync3.CueInfo;
import app.ui.compose9.Preconditions;
import java.util.ArrayList;
import lists.CueFieldEntry;
import lists.CueFieldKey;
import lists.CueImmutableList;
import lists.CueListBuilder;
import lists.CueMapping;
import lists.RegularCueList;

public final class CueTimelineImpl implements CueTimeline {
  /**
   * Sentinel for an unset time, equal to Long.MIN_VALUE + 1, which leaves Long.MIN_VALUE free as a
   * separate return value.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  /**
   * Passed to CueImmutableList.copyOf in getCues to order the active cues; it pairs a START entry
   * with an END entry.
   */
  public static final CueMapping EMPTY_CUES =
      new CueMapping(
          new CueFieldEntry(new BundleMapper(5), CueFieldKey.START),
          new CueFieldEntry(new BundleMapper(6), CueFieldKey.END));
  /**
   * Entries sorted by startTimeUs, with equal starts kept in insertion order.
   */
  public final ArrayList cueInfos = new ArrayList();

  /**
   * Returns the first time after timeUs at which the active set changes. This is the smaller of
   * the earliest end among cues covering timeUs and the start of the first cue beginning after
   * timeUs, or Long.MIN_VALUE if neither exists. Example: cues [0,10) and [5,20) at 7 give 10;
   * cues [0,10) and [12,20) at 11 give 12.
   */
  @Override // media.cues.CueTimeline
  public final long getPreviousTime(long timeUs) {
    long result = TIME_UNSET;
    for (int i = 0; i < this.cueInfos.size(); i++) {
      long startTimeUs = ((CueInfo) this.cueInfos.get(i)).startTimeUs;
      long endTimeUs = ((CueInfo) this.cueInfos.get(i)).endTimeUs;
      if (timeUs >= startTimeUs && timeUs < endTimeUs) {
        if (result == TIME_UNSET) {
          result = endTimeUs;
        } else {
          result = Math.min(result, endTimeUs);
        }
      } else if (timeUs < startTimeUs) {
        if (result == TIME_UNSET) {
          result = startTimeUs;
        } else {
          result = Math.min(result, startTimeUs);
        }
        // Later entries start later still, so the first cue past timeUs is the only start that can
        // matter.
        break;
      }
    }
    return result != TIME_UNSET ? result : Long.MIN_VALUE;
  }

  /**
   * Inserts cueInfo after the last entry whose start is at or before its own and returns whether
   * the cue covers timeUs. Example: starts [0,5,5,9] plus a new 5 give [0,5,5,new 5,9].
   */
  @Override // media.cues.CueTimeline
  public final boolean addCue(CueInfo cueInfo, long timeUs) {
    // Both the start time and positionUs must be set; TIME_UNSET in either fails the check.
    Preconditions.checkArgument(cueInfo.startTimeUs != TIME_UNSET);
    Preconditions.checkArgument(cueInfo.positionUs != TIME_UNSET);
    long startTimeUs = cueInfo.startTimeUs;
    boolean active = startTimeUs <= timeUs && timeUs < cueInfo.endTimeUs;
    // Scanning from the end finds the spot in one comparison when the new cue starts no earlier
    // than the current last one.
    for (int size = this.cueInfos.size() - 1; size >= 0; size--) {
      if (startTimeUs >= ((CueInfo) this.cueInfos.get(size)).startTimeUs) {
        this.cueInfos.add(size + 1, cueInfo);
        return active;
      }
    }
    // No entry starts at or before this cue, so it goes first; this also covers an empty list.
    this.cueInfos.add(0, cueInfo);
    return active;
  }

  /**
   * Returns the cues with start <= timeUs < end, ordered by EMPTY_CUES, or the shared empty list
   * when none can match.
   */
  @Override // media.cues.CueTimeline
  public final CueImmutableList getCues(long timeUs) {
    // With no entries, or a time before the first start, no cue can be active, so the scan is
    // skipped.
    if (!this.cueInfos.isEmpty() && timeUs >= ((CueInfo) this.cueInfos.get(0)).startTimeUs) {
      ArrayList matching = new ArrayList();
      for (int i = 0; i < this.cueInfos.size(); i++) {
        CueInfo cueInfo = (CueInfo) this.cueInfos.get(i);
        if (timeUs >= cueInfo.startTimeUs && timeUs < cueInfo.endTimeUs) {
          matching.add(cueInfo);
        }
        // The list is sorted by start, so once a cue starts after timeUs no later entry can match.
        if (timeUs < cueInfo.startTimeUs) {
          break;
        }
      }
      // Copies the active entries into an immutable list ordered by EMPTY_CUES before their cue
      // objects are extracted.
      RegularCueList sorted = CueImmutableList.copyOf(EMPTY_CUES, matching);
      CueListBuilder builder = CueImmutableList.builder();
      for (int i = 0; i < sorted.size; i++) {
        builder.add(((CueInfo) sorted.get(i)).cue);
      }
      return builder.build();
    }
    return RegularCueList.EMPTY;
  }

  @Override // media.cues.CueTimeline
  public final void clear() {
    this.cueInfos.clear();
  }

  /**
   * Returns the latest boundary at or before timeUs: the greatest end already passed, or the
   * greatest start of a cue still active. Returns TIME_UNSET for an empty list or a time before
   * the first start. Example: cues [0,10) and [5,20) at 7 give 5; cues [0,10) and [15,20) at 12
   * give 10.
   */
  @Override // media.cues.CueTimeline
  public final long getNextTime(long timeUs) {
    if (!this.cueInfos.isEmpty() && timeUs >= ((CueInfo) this.cueInfos.get(0)).startTimeUs) {
      long result = ((CueInfo) this.cueInfos.get(0)).startTimeUs;
      for (int i = 0; i < this.cueInfos.size(); i++) {
        long startTimeUs = ((CueInfo) this.cueInfos.get(i)).startTimeUs;
        long endTimeUs = ((CueInfo) this.cueInfos.get(i)).endTimeUs;
        if (endTimeUs <= timeUs) {
          result = Math.max(result, endTimeUs);
        } else if (startTimeUs > timeUs) {
          return result;
        } else {
          result = Math.max(result, startTimeUs);
        }
      }
      return result;
    }
    return TIME_UNSET;
  }

  /**
   * Drops cues that start and end strictly before timeUs, so a cue ending exactly at timeUs is
   * kept. The walk stops at the first cue starting after timeUs.
   */
  @Override // media.cues.CueTimeline
  public final void removeBefore(long timeUs) {
    int i = 0;
    while (i < this.cueInfos.size()) {
      long startTimeUs = ((CueInfo) this.cueInfos.get(i)).startTimeUs;
      if (timeUs > startTimeUs && timeUs > ((CueInfo) this.cueInfos.get(i)).endTimeUs) {
        this.cueInfos.remove(i);
        // Steps back so the i++ below lands on the entry that shifted into slot i.
        i--;
      } else if (timeUs < startTimeUs) {
        return;
      }
      i++;
    }
  }
}
