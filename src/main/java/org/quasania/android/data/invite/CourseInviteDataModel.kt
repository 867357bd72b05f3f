/*
 * Pairs a course hash with deep-link parameters, which may be null.
 */
package org.quasania.android.data.invite

data class CourseInviteDataModel(
    val courseHash: String,
    val deepLinkParams: Map<String, String>?
)
