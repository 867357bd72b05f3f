/*
 * Final subclass of k_2 that passes two files and a string straight to the parent constructor,
 * adding nothing.
 */
package app.datastore.files;

import java.io.File;

public final class PreferencesProtoStore extends androidx.datastore.preferences.protobuf.k_2 {
    public PreferencesProtoStore(File file, File otherFile, String text) {
        super(file, otherFile, text);
    }
}
