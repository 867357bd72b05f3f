/*
 * Immutable record that pairs a class with the FileEncoder kept for it.
 */
package app.reflect;

import app.imaging.FileEncoder;

public final class TypeMapping {
    public final Class type;
    public final FileEncoder converter;

    public TypeMapping(Class cls, FileEncoder encoder) {
        this.type = cls;
        this.converter = encoder;
    }
}
