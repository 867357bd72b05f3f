/*
 * Enumerates three list sort orders, each with a display title, exposed as a list built once at
 * class load.
 */
package app.content.target;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ListSortOrder {

	Recents("Recents"),
	/**
	 * The title differs from name() here: RecentlyAdded displays as "Recently Added", so UI text
	 * must come from getTitle.
	 */
	RecentlyAdded("Recently Added"),
	Alphabetical("Alphabetical");

	private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

	@NotNull
	public static final MediaKindLookupKt Companion = new MediaKindLookupKt();

	@NotNull
	public static EnumEntries getEntries() {
		return ENTRIES;
	}

	@NotNull
	private final String title;

	private ListSortOrder(String title) {
		this.title = title;
	}

	@NotNull
	public final String getTitle() {
		return this.title;
	}
}
