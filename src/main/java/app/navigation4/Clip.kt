/*
 * Clip data record whose w and x overrides return its dataSource and id.
 */
package app.navigation4

import org.quasania.presentation.analytics.NavigationSource
import com.bumptech.glide.h_2

data class Clip(
    val id: String,
    val dataSource: NavigationSource,
    val courseId: String,
) : h_2() {
    override fun w(): NavigationSource = dataSource

    override fun x(): String = id
}
