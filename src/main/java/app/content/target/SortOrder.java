/*
 * Enumerates the same three sort orders and titles as ListSortOrder, but as a separate type with
 * its own companion.
 */
package app.content.target;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SortOrder {

	Recents("Recents"),
	/**
	 * The title "Recently Added" contains a space that the constant name lacks, so getTitle and
	 * name() differ for this entry.
	 */
	RecentlyAdded("Recently Added"),
	Alphabetical("Alphabetical");

	private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

	@NotNull
	public static final ProgramKindLookupKt Companion = new ProgramKindLookupKt();

	@NotNull
	public static EnumEntries getEntries() {
		return ENTRIES;
	}

	@NotNull
	private final String title;

	private SortOrder(String title) {
		this.title = title;
	}

	@NotNull
	public final String getTitle() {
		return this.title;
	}
}
