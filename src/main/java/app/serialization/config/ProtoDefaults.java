/*
 * Subclass of j_2 whose shared DEFAULT instance passes 3 and false to the parent constructor.
 */
package app.serialization.config;

import androidx.datastore.preferences.protobuf.j_2;

public final class ProtoDefaults extends j_2 {
    public static final ProtoDefaults DEFAULT = new ProtoDefaults(3, false);

    public ProtoDefaults(int i, boolean z) {
        super(i, z);
    }
}
