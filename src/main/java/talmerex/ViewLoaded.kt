/*
 * A ComposableScope value holding a mapped TalmeRexViewItem together with its navigation source.
 */
package talmerex

import org.quasania.presentation.analytics.NavigationSource
import app.flow3.ComposableScope

data class ViewLoaded(
    val viewItem: TalmeRexViewItem,
    val source: NavigationSource
) : ComposableScope
