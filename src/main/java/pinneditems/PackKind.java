/*
 * Kind value named pack whose equals treats every PackKind as equal and whose hash is one fixed
 * constant, so any two instances match regardless of the constructor name.
 */
package pinneditems;

import app.zenmetro.NamedEntry;

public final class PackKind extends NamedEntry {
    public static final PackKind PACK = new PackKind("pack");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PackKind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -878660267;
    }

    @Override
    public final String toString() {
        // Returns Pack even when the instance was built with a different name.
        return "Pack";
    }

    public PackKind(String name) {
        super(name);
    }
}
