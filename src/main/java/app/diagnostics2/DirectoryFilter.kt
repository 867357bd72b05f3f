/*
 * Accepts only directories whose name differs from the owner's excludedName, which is read again
 * on each call.
 */
package app.diagnostics2

import app.sort.SortOwner
import java.io.File
import java.io.FileFilter

internal class DirectoryFilter(
    @JvmField val owner: SortOwner
) : FileFilter {
    override fun accept(file: File): Boolean {
        return file.isDirectory && file.name != owner.excludedName as String?
    }
}
