/*
 * Descriptor scope that also looks up functions and variables by name and location, and lists the
 * function, variable and classifier names it holds.
 */
package descriptors.scope;

import java.util.Collection;
import java.util.Set;

import app.naming.Name;
import lookup.LookupLocation;

public interface MemberScope
   extends DescriptorScope {

   Marker DEFAULT_FILTER = Marker.INSTANCE;

   Collection getContributedFunctions(Name name, LookupLocation location);

   Set getClassifierNames();

   Collection getContributedVariables(Name name, LookupLocation location);

   Set getVariableNames();

   Set getFunctionNames();
}
