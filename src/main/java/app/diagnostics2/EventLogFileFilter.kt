/*
 * Accepts regular files named events.log or matching events-*.log, such as events-2.log;
 * directories never match.
 */
package app.diagnostics2

import java.io.File
import java.io.FileFilter

public class EventLogFileFilter : FileFilter {
    public override fun accept(file: File): Boolean {
        val isAcceptedFile = file.isFile &&
                (file.name == "events.log" ||
                        file.name.startsWith("events-") && file.name.endsWith(".log"))
        return isAcceptedFile
    }
}
