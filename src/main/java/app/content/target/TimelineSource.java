/*
 * Reads a date range, an earliest date and a title from an instance of one of three target
 * subclasses: pack, playlist or program. Each getter branches by instanceof and throws
 * ExhaustiveError for any other subclass. Program targets carry no dates, so every date getter
 * returns null for them.
 */
package app.content.target;

import app.bookmark2.BookmarkedItem;
import app.week.DateUtils2;
import formatting.DateFormatter;
import contentinfo.ContentItem;
import runtime.ExhaustiveError;
import clock.ClockSource;
import kotlinx.datetime.Instant;

import java.util.Iterator;

public abstract class TimelineSource {

	public final Instant getStartDate() {
		if (this instanceof PackTarget) {
			return ((PackTarget) this).pack.startDate;
		}
		if (this instanceof PlaylistTarget) {
			return ((PlaylistTarget) this).playlist.startDate;
		}
		if (this instanceof ProgramTarget) {
			return null;
		}
		throw new ExhaustiveError(0);
	}

	public final Instant getEndDate() {
		if (this instanceof PackTarget) {
			return ((PackTarget) this).pack.endDate;
		}
		if (this instanceof PlaylistTarget) {
			return ((PlaylistTarget) this).playlist.getEndDate();
		}
		if (this instanceof ProgramTarget) {
			return null;
		}
		throw new ExhaustiveError(0);
	}

	/**
	 * For packs the stored value is returned; for playlists the result is computed from the items'
	 * timestamps.
	 */
	public final Instant getEarliestDate() {
		Instant epoch;
		Instant timestamp;
		if (this instanceof PackTarget) {
			return ((PackTarget) this).pack.earliestDate;
		}
		if (this instanceof PlaylistTarget) {
			ContentItem item = ((PlaylistTarget) this).playlist;
			item.getClass();
			DateFormatter formatter = DateUtils2.formatter;
			ClockSource clockSource = Instant.ZERO;
			// The epoch replaces missing item timestamps, so compareTo never receives null.
			epoch = ClockSource.fromMillis(0L);
			Iterator iterator = item.items.iterator();
			// A playlist with no items yields null.
			if (!iterator.hasNext()) {
				timestamp = null;
			} else {
				BookmarkedItem item2 = (BookmarkedItem)iterator.next();
				timestamp = item2.getTimestamp();
				if (timestamp == null) {
					timestamp = epoch;
				}
				while (iterator.hasNext()) {
					BookmarkedItem item3 = (BookmarkedItem)iterator.next();
					Instant timestamp2 = item3.getTimestamp();
					if (timestamp2 == null) {
						timestamp2 = epoch;
					}
					// Keeps the later of the two timestamps, so the loop ends with the maximum;
					// for example, timestamps [null, t5, t3] become [epoch, t5, t3] and give t5.
					if (timestamp.compareTo(timestamp2) < 0) {
						timestamp = timestamp2;
					}
				}
			}
			// If the maximum equals the epoch, every item lacked a timestamp or held exactly the
			// epoch, and that case is also reported as null.
			if (timestamp != null && timestamp.compareTo(epoch) != 0) {
				return timestamp;
			} else {
				return null;
			}
		}
		if (!(this instanceof ProgramTarget)) {
			throw new ExhaustiveError(0);
		} else {
			return null;
		}
	}

	public final String getTitle() {
		if (this instanceof PackTarget) {
			String c = ((PackTarget) this).pack.title;
			// A null pack title is mapped to an empty string, so getTitle never returns null for
			// packs.
			return c == null ? "" : c;
		}
		if (this instanceof PlaylistTarget) {
			return ((PlaylistTarget) this).playlist.title;
		}
		if (this instanceof ProgramTarget) {
			return ((ProgramTarget) this).program.title;
		}
		throw new ExhaustiveError(0);
	}
}
