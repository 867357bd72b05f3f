/*
 * Autofill hint source backed by the given set of types, stored as passed.
 */
package autofill;

import java.util.Set;

public final class AutofillHintSet implements AutofillHintSource {
    public final Set types;

    public AutofillHintSet(Set set) {
        this.types = set;
    }
}
