/*
 * Immutable record that pairs a data class with the SizedFileEncoder kept for it.
 */
package app.reflect;

import app.imaging.SizedFileEncoder;

public final class LoaderEntry {
    public final Class dataClass;
    public final SizedFileEncoder encoder;

    public LoaderEntry(Class cls, SizedFileEncoder encoder) {
        this.dataClass = cls;
        this.encoder = encoder;
    }
}
