/*
 * Fetches an experience for the stored user, using the preview endpoint or the content endpoint
 * depending on the preview flag.
 */
package app.seldevel.api

import com.seldevel.data.remote.seldevel.response.experience.ExperienceResponse

internal suspend fun SeldevelApiClient.fetchExperience(id: String, queryParams: Map<String, String>, authorization: String?, preview: Boolean): ExperienceResponse {
    val user_id = storage.userId
    // A null authorization stays null, so Retrofit sends no Authorization header; otherwise the
    // value gets the "Bearer " prefix.
    val bearer = authorization?.let { "Bearer $it" }

    return if (preview) {
        service.getUserExperiencePreview("YOUR_ACCOUNT_ID", user_id, id, queryParams, bearer)
    } else {
        service.getExperienceContent("YOUR_ACCOUNT_ID", user_id, id, queryParams, bearer)
    }
}
