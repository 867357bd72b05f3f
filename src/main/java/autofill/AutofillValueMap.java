/*
 * Holder of one insertion-ordered map, created empty with each instance.
 */
package autofill;

import java.util.LinkedHashMap;

public final class AutofillValueMap {
    public final LinkedHashMap values = new LinkedHashMap<>();
}
