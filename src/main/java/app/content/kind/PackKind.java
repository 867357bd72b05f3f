/*
 * NamedEntry for the pack content kind, with a shared PACK constant; toString prints Pack, not the
 * label.
 */
package app.content.kind;

import app.zenmetro.NamedEntry;

public final class PackKind extends NamedEntry {
    public static final PackKind PACK = new PackKind("pack");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackKind)) {
            return false;
        }
        // Every PackKind equals every other regardless of label, which is why hashCode is a
        // constant.
        return true;
    }

    @Override
    public final int hashCode() {
        return -630248267;
    }

    @Override
    public final String toString() {
        return "Pack";
    }

    public PackKind(String label) {
        super(label);
    }
}
