package app.content.target;

import app.work2.EnumEntriesFactory;

import enumentries.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Filters with display titles; Clip and Conversation are shown in the plural, and Played has no
 * ContentCategory counterpart.
 */
public enum LibraryFilter {

	Practice("Practice"),
	Theory("Theory"),
	Life("Life"),
	Daily("Daily"),
	Moment("Moment"),
	Clip("Clips"),
	Downloaded("Downloaded"),
	Conversation("Conversations"),
	Played("Played");

	private static final EnumEntries ENTRIES = EnumEntriesFactory.of(values());

	@NotNull
	public static final PlaylistKindLookupKt Companion = new PlaylistKindLookupKt();

	@NotNull
	public static EnumEntries getEntries() {
		return ENTRIES;
	}

	@NotNull
	private final String title;

	private LibraryFilter(String title) {
		this.title = title;
	}

	@NotNull
	public final String getTitle() {
		return this.title;
	}

}
