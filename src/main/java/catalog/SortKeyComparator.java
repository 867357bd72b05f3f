/*
 * Orders ClassClassifier objects by the sort keys that ClassifierLookup provides, leaving the
 * actual key comparison to OrderUtil.compareKeys.
 */
package catalog;

import app.classifiers.ClassifierLookup;
import app.ordering.OrderUtil;
import classifier.ClassClassifier;
import java.util.Comparator;

public final class SortKeyComparator implements Comparator {

    @Override
    public final int compare(Object o, Object o1) {
        // Both arguments must be ClassClassifier instances, or the casts throw ClassCastException.
        return OrderUtil.compareKeys(ClassifierLookup.of((ClassClassifier) o).getSortKey(), ClassifierLookup.of((ClassClassifier) o1).getSortKey());
    }
}
