/*
 * Holds the context, a pixel margin read from a dimension resource, and a lazily created cache
 * subdirectory that QuoteImageTask uses for its output.
 */
package jalvalin

import android.content.Context
import app.subscription2.Preferences
import java.io.File
import org.quasania.android.R

internal class QuoteImageStorage constructor(
    val context: Context,
    private val cacheDirectory: Preferences
) {
    val margin: Int = context.resources.getDimensionPixelSize(R.dimen.vertical_x)

    /**
     * Created on first access under the app cache directory, named by the preferences'
     * directoryName.
     */
    val cacheFile: Lazy<File> = lazy {
        File(context.cacheDir, cacheDirectory.directoryName).apply { mkdirs() }
    }

}
