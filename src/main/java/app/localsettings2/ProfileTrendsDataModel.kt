/*
 * Serializable record of profile visit data: the last visit as a string and a count of visit days,
 * both nullable.
 */
package app.localsettings2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.quasania.android.data.localsettings.ProfileTrendsDataModel")
data class ProfileTrendsDataModel(
    @SerialName("lastVisitedAt")
    val lastVisitedAt: String?,
    @SerialName("visitDayCount")
    val visitDayCount: Int?,
)
