/*
 * Holds two untyped mutable lists: triggered actions and reuse-by-id references.
 */
package app.core2

data class ParsedTriggersResponse(val triggeredActions: ArrayList<Any?>, val reuseByIdReferences: ArrayList<Any?>)
