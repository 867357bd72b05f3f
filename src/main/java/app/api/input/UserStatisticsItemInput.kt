/*
 * Statistics item reference: an id paired with its ContentType.
 */
package app.api.input

data class UserStatisticsItemInput(val id: String, val type: ContentType)
