/*
 * Builds a space-separated list of name/version entries. The set given at construction is joined
 * once and kept, and getDescription appends the registry's current entries when it has any. For
 * example, libraries a/1 and b/2 give "a/1 b/2".
 */
package libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionFormatter {
	public final String versionString;
	public final VersionRegistry registry;

	public LibraryVersionFormatter(Set<LibraryVersion> libraries, VersionRegistry registry) {
		this.versionString = joinVersions(libraries);
		this.registry = registry;
	}

	/**
	 * Entries come in the set's iteration order, and a space goes only between entries, so an
	 * empty set gives an empty string.
	 */
	public static String joinVersions(Set<LibraryVersion> libraries) {
		StringBuilder builder = new StringBuilder();
		Iterator<LibraryVersion> iterator = libraries.iterator();
		while (iterator.hasNext()) {
			LibraryVersion library = iterator.next();
			builder.append(library.libraryName);
			builder.append('/');
			builder.append(library.version);
			if (iterator.hasNext()) {
				builder.append(' ');
			}
		}
		return builder.toString();
	}

	/**
	 * Returns the joined versions, followed by those in the registry when it has any.
	 */
	public final String getDescription() {
		String base = this.versionString;
		VersionRegistry registry = this.registry;

		Set<LibraryVersion> libraries;
		// The registry's set serves as the lock; unmodifiableSet returns a view of that set, not a
		// copy.
		synchronized (registry.libraries) {
			libraries = (Set<LibraryVersion>) Collections.unmodifiableSet(registry.libraries);
		}

		// With an empty registry the base string is returned as is, with no trailing space.
		if (libraries.isEmpty()) {
			return base;
		}

		StringBuilder builder = new StringBuilder();
		builder.append(base);
		builder.append(' ');

		// The registry set is wrapped again to build the suffix after the separating space.
		synchronized (this.registry.libraries) {
			libraries = (Set<LibraryVersion>) Collections.unmodifiableSet(this.registry.libraries);
		}

		builder.append(joinVersions(libraries));
		return builder.toString();
	}
}
