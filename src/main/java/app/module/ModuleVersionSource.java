/*
 * A contract that supplies module version numbers for a context and module name.
 */
package app.module;

import android.content.Context;

public interface ModuleVersionSource {
    int selectVersion(Context context, String moduleName, boolean flag);

    int getRemoteVersion(Context context, String moduleName);
}
