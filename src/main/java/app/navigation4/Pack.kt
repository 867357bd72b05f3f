/*
 * Holds a pack id and its navigation source, which the overrides x and w return.
 */
package app.navigation4

import com.bumptech.glide.h_2
import org.quasania.presentation.analytics.NavigationSource

data class Pack(
    val id: String,
    val dataSource: NavigationSource
): h_2()
{
    override fun w(): NavigationSource = dataSource

    override fun x(): String = id
}
