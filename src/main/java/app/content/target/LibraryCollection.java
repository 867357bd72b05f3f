/*
 * Enumerates three library collection kinds, each with a display title; getEntries returns a list
 * built once from values() at class load.
 */
package app.content.target;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum LibraryCollection {

	Playlist("Playlists"),
	Series("Series"),
	/**
	 * Downloaded also exists in ContentCategory and LibraryFilter, but those are separate enum
	 * types, so their constants never compare equal to this one.
	 */
	Downloaded("Downloaded");

	private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

	@NotNull
	public static final PackKindLookupKt Companion = new PackKindLookupKt();

	@NotNull
	public static EnumEntries getEntries() {
		return ENTRIES;
	}

	@NotNull
	private final String title;

	private LibraryCollection(String title) {
		this.title = title;
	}

	@NotNull
	public final String getTitle() {
		return this.title;
	}
}
