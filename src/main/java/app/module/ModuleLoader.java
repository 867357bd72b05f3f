/*
 * A contract for loading a named module, using a ModuleVersionSource, into an sg_2 result.
 */
package app.module;

import android.content.Context;

import com.google.android.gms.internal.measurement.sg_2;

public interface ModuleLoader {
    sg_2 loadModule(Context context, String moduleName, ModuleVersionSource moduleVersionSource);
}
