/*
 * Optional pack identity, title and category; each may be null.
 */
package app.course.details

import pack.PackCategory

data class PackDetails(
    val packId: String?,
    val packTitle: String?,
    val packCategory: PackCategory?,
)
