/*
 * Holds a set of library entries whose object also serves as the lock for readers, plus a volatile
 * static slot for a shared instance. Every kind value, listed or not, starts with an empty set.
 */
package libversion;

import java.util.HashSet;

public final class VersionRegistry {
	public final HashSet libraries;
	public static volatile VersionRegistry defaultInstance;

	public VersionRegistry(int kind) {
		switch (kind) {
			case 1:
				this.libraries = new HashSet();
				break;
			case 2:
				this.libraries = new HashSet();
				break;
			case 3: {
				HashSet set = new HashSet();
				this.libraries = set;
				break;
			}
			case 4:
				this.libraries = new HashSet();
				break;
			default:
				this.libraries = new HashSet();
				break;
		}
	}
}
