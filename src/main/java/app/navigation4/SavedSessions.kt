/*
 * Holds an id and navigation source, which x and w return, plus an untyped list stored alongside
 * them.
 */
package app.navigation4

import com.bumptech.glide.h_2
import org.quasania.presentation.analytics.NavigationSource

data class SavedSessions(
    val id: String,
    val dataSource: NavigationSource,
    val downloadableContentIds: ArrayList<*>
) : h_2()
{
    override fun w(): NavigationSource = dataSource

    override fun x(): String = id
}
