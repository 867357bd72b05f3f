/*
 * NamedEntry for the program content kind, offering a shared PROGRAM constant; toString returns
 * Program regardless of the label.
 */
package app.content.kind;

import app.zenmetro.NamedEntry;

public final class ProgramKind extends NamedEntry {
    public static final ProgramKind PROGRAM = new ProgramKind("program");

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramKind)) {
            return false;
        }
        // Any ProgramKind, including one built with another label, equals PROGRAM; the constant
        // hashCode matches this.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1926300056;
    }

    @Override
    public final String toString() {
        return "Program";
    }

    public ProgramKind(String label) {
        super(label);
    }
}
