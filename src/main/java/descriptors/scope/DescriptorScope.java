/*
 * Scope contract for listing descriptors under a kind filter and a name filter, and for finding a
 * classifier by name.
 */
package descriptors.scope;

import java.util.Collection;

import app.naming.Name;
import kotlin.jvm.functions.Function1;
import lookup.LookupLocation;
import my.ClassifierRef;

public interface DescriptorScope {
    Collection getContributedDescriptors(KindFilters kindFilter, Function1 nameFilter);

    ClassifierRef getClassifier(Name name, LookupLocation location);
}
