/*
 * Holds defaultLookup, the Version returned by VersionedDescriptor.initialVersion(), which is set
 * once when the class loads.
 */
package app.types.lookup;

import metadata.version.Version;
import metadata.version.VersionedDescriptor;

public abstract class StandardIds {

   public static final Version defaultLookup = VersionedDescriptor.initialVersion();
}
