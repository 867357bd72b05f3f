package media.cues;

import app.sync3.CueInfo;
import lists.CueImmutableList;

/**
 * Time-indexed set of cue entries: add and prune entries, list the cues active at a time, and find
 * boundary times around a time.
 */
public interface CueTimeline {
  long getPreviousTime(long timeUs);

  boolean addCue(CueInfo cueInfo, long timeUs);

  CueImmutableList getCues(long timeUs);

  void clear();

  long getNextTime(long timeUs);

  void removeBefore(long timeUs);
}
