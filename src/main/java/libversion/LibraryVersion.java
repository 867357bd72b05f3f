/*
 * Value pair of a library name and a version. A null version throws NullPointerException with the
 * message "Null version", while the name is stored as given. equals compares both strings.
 */
package libversion;

import app.format.StringFormatter;

public final class LibraryVersion {
	public final String libraryName;
	public final String version;

	public LibraryVersion(String libraryName, String version) {
		this.libraryName = libraryName;
		if (version == null) {
			throw new NullPointerException("Null version");
		} else {
			this.version = version;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		} else if (!(obj instanceof LibraryVersion)) {
			return false;
		} else {
			LibraryVersion libraryVersion = (LibraryVersion) obj;
			return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
		}
	}

	@Override
	public final int hashCode() {
		// Mixes the two hashes: the name hash is XORed with 1000003 and multiplied by 1000003,
		// then XORed with the version hash.
		return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("LibraryVersion{libraryName=");
		stringBuilder.append(this.libraryName);
		stringBuilder.append(", version=");
		// The version and the closing brace are handed to StringFormatter.appendValueAndClose
		// after the name part.
		return StringFormatter.appendValueAndClose(stringBuilder, this.version, "}");
	}
}
