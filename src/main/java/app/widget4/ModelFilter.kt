package app.widget4

import app.compose.modifier.ModifierNode
import layout.ContentKindMapping
import layout.Platform

/**
 * Folding helpers for a chain of modifier nodes: each returns the node when it matches its kind,
 * else the value accumulated so far.
 */
object ModelFilter {

	// Keeps the last element of the wanted kind, otherwise the accumulated value.
	val PRIMARY: (Any?, ModifierNode) -> Any? = { model, option -> if (option is ContentKindMapping) option else model }
	/**
	 * Same rule as PRIMARY, but it keeps Platform nodes, so over a whole chain the last Platform
	 * wins.
	 */
	val SECONDARY: (Any?, ModifierNode) -> Any? = { model, option -> if (option is Platform) option else model }
}
