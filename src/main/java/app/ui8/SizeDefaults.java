/*
 * Defines EmptySize, a constraints value packed from four zeros, which SizedLayoutNode uses to
 * seed its constraint holder before any measurement.
 */
package app.ui8;

import constraints.Checks;
import constraints.ConstraintFactory;

public abstract class SizeDefaults {
    public static final long EmptySize;
    public static final int DefaultFlags = 0;

    static {
        if ((1 & 1) != 0) {

        } else {
            Checks.failRequirement("width and height must be >= 0");
        }

        EmptySize = ConstraintFactory.pack(0, 0, 0, 0);
    }

}
