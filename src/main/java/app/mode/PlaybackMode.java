/*
 * Lists three playback modes, each with a type string equal to its name in lowercase, such as
 * Sleep to "sleep"; Companion refers to the PlayerTypeLookup singleton.
 */
package app.mode;


import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PlaybackMode {

	Standard("standard"),
	Sleep("sleep"),
	Reflection("reflection");

	private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

	@NotNull
	public static final PlayerTypeLookup Companion = PlayerTypeLookup.INSTANCE;

	@NotNull
	public static EnumEntries getEntries() {
		return ENTRIES;
	}

	@NotNull
	private final String type;

	private PlaybackMode(String type) {
		this.type = type;
	}

	@NotNull
	public final String getType() {
		return this.type;
	}

}
