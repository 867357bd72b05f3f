/*
 * Screen item carrying the reflection card once it has been built.
 */
package app.reflection

import home.cards.ReflectionItem

data class ViewLoaded(val viewItem: ReflectionItem) : CompletionScreenItem()
