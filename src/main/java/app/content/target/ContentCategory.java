/*
 * Enumerates eight content categories with no per-constant data; ENTRIES is the Kotlin entries
 * list built once from values() at class load.
 */
package app.content.target;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentCategory {

	Practice,
	Theory,
	Life,
	Daily,
	Moment,
	Clip,
	Downloaded,
	Conversation;

	private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

	@NotNull
	public static final LibrarySectionCompanion Companion = new LibrarySectionCompanion();

	@NotNull
	public static EnumEntries getEntries() {
		return ENTRIES;
	}

}
