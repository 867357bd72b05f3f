package app.content.target;

import app.work2.EnumEntriesFactory;

import enumentries.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Library categories in declaration order; no display title is attached.
 */
public enum ContentCategory {

	Practice,
	Theory,
	Life,
	Daily,
	Moment,
	Clip,
	Downloaded,
	Conversation;

	private static final EnumEntries ENTRIES = EnumEntriesFactory.of(values());

	@NotNull
	public static final LibrarySectionCompanion Companion = new LibrarySectionCompanion();

	@NotNull
	public static EnumEntries getEntries() {
		return ENTRIES;
	}

}
