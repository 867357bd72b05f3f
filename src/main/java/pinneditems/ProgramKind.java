/*
 * Kind value named program whose equals treats every ProgramKind as equal and whose hash is one
 * fixed constant, so any two instances match regardless of the constructor name.
 */
package pinneditems;

import app.zenmetro.NamedEntry;

public final class ProgramKind extends NamedEntry {
    public static final ProgramKind PROGRAM = new ProgramKind("program");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProgramKind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2139541048;
    }

    @Override
    public final String toString() {
        // Returns Program even when the instance was built with a different name.
        return "Program";
    }

    public ProgramKind(String name) {
        super(name);
    }
}
