/*
 * Enumerates nine library filters, each carrying the display title shown for it; getEntries
 * returns a list built once at class load.
 */
package app.content.target;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum LibraryFilter {

	Practice("Practice"),
	Theory("Theory"),
	Life("Life"),
	Daily("Daily"),
	Moment("Moment"),
	/**
	 * Titles do not always match constant names: Clip shows "Clips" and Conversation shows
	 * "Conversations", so display code should read getTitle rather than name().
	 */
	Clip("Clips"),
	Downloaded("Downloaded"),
	Conversation("Conversations"),
	Played("Played");

	private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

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
