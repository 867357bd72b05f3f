/*
 * Runs a wrapped lambda by type code: 2 passes it to d1_2.a, 14 checks the returned File, and any
 * other code runs it and returns Unit.
 */
package storage.datastore

import app.core2.d1_2
import java.io.File

class CaseAction(val type: Int, val action: () -> Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            2 -> {
                return d1_2.a(action)
            }
            14 -> {
                val file = action() as File
                // A file named settings.preferences_pb passes, but settings.pb throws before any
                // path is returned.
                if (file.extension != "preferences_pb") {
                    throw IllegalStateException(
                        "File extension for file: $file does not match required extension for Preferences " +
                                "file: preferences_pb"
                    )
                }
                return file.absoluteFile
            }
            else -> {
                action()
            }
        }
        return Unit
    }
}
