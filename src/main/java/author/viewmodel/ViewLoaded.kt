/*
 * Holds the fully built screen view item and implements ComposableScope.
 */
package author.viewmodel

import app.flow3.ComposableScope

public data class ViewLoaded(val viewItem: AuthorDetailsScreenViewItem) : ComposableScope
