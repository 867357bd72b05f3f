/*
 * Lists ten content types, each with a string type. Its Companion is the shared ProgressTypeLookup
 * singleton rather than a new instance.
 */
package app.mode;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum ContentType {

	/**
	 * Every type string is the constant's name in lowercase, for example SELFTIMER maps to
	 * "selftimer", so a new entry should keep that pattern.
	 */
	COURSE("course"),
	SELFTIMER("selftimer"),
	GROUP("group"),
	MANUAL("manual"),
	ADMIN("admin"),
	PACK("pack"),
	MOMENT("moment"),
	DAILY("daily"),
	CLIP("clip"),
	PROGRAM("program");

	private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

	@NotNull
	public static final ProgressTypeLookup Companion = ProgressTypeLookup.INSTANCE;

	@NotNull
	public static EnumEntries getEntries() {
		return ENTRIES;
	}

	@NotNull
	private final String type;

	private ContentType(String type) {
		this.type = type;
	}

	@NotNull
	public final String getType() {
		return this.type;
	}

}
