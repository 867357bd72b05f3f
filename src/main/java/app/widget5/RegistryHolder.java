/*
 * sharedRegistry is the same map object as registry, not a copy.
 */
package app.widget5;

import java.util.LinkedHashMap;

public abstract class RegistryHolder {
   public static final LinkedHashMap registry = new LinkedHashMap();
   public static final LinkedHashMap sharedRegistry = registry;

}
