/*
 * Declares the Retrofit HTTP API for health checks, push notifications, experience content and
 * previews, user activity and qualification. Retrofit builds each call, filling URL segments from
 * the @Path arguments and headers from the @Header arguments. Each suspend function returns the
 * decoded body, or nothing for the push calls.
 */
package app.seldevel.api

import com.seldevel.data.remote.seldevel.request.PushRequest
import com.seldevel.data.remote.seldevel.response.ActivityResponse
import com.seldevel.data.remote.seldevel.response.HealthCheckResponse
import com.seldevel.data.remote.seldevel.response.QualifyResponse
import com.seldevel.data.remote.seldevel.response.experience.ExperienceResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.util.UUID

interface SeldevelService {

    /**
     * This is a relative path, so it resolves against the Retrofit base URL.
     */
    @GET("healthz")
    suspend fun getHealth(): HealthCheckResponse

    /**
     * The leading slash makes this path replace any path part of the base URL, unlike the relative
     * paths of the other endpoints.
     */
    @POST("/v1/accounts/{account}/push_notification_test")
    suspend fun sendTestPush(
        @Path("account") account: String,
        @Body request: PushRequest,
    )

    @POST("v1/accounts/{account}/push_notification/{id}/send")
    suspend fun sendPush(
        @Path("account") account: String,
        @Path("id") pushId: String,
        @Body request: PushRequest,
    )

    /**
     * Because encoded is true, query keys and values are sent as given, so callers must
     * percent-encode them.
     */
    @POST("v1/accounts/{account}/push_notification/{id}/preview")
    suspend fun previewPush(
        @Path("account") account: String,
        @Path("id") pushId: String,
        @Body request: PushRequest,
        @QueryMap(encoded = true) query: Map<String, String>,
    )

    @GET("v1/accounts/{account}/experience_preview/{experienceId}")
    suspend fun getExperiencePreview(
        @Path("account") account: String,
        @Path("experienceId") experienceId: String,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): ExperienceResponse

    /**
     * Retrofit leaves out a null Authorization header, so unauthenticated calls pass null.
     */
    @GET("v1/accounts/{account}/users/{user}/experience_content/{experienceId}")
    suspend fun getExperienceContent(
        @Path("account") account: String,
        @Path("user") user: String,
        @Path("experienceId") experienceId: String,
        @QueryMap(encoded = true) query: Map<String, String>,
        @Header("Authorization") authorization: String?,
    ): ExperienceResponse

    @GET("v1/accounts/{account}/users/{user}/experience_preview/{experienceId}")
    suspend fun getUserExperiencePreview(
        @Path("account") account: String,
        @Path("user") user: String,
        @Path("experienceId") experienceId: String,
        @QueryMap(encoded = true) query: Map<String, String>,
        @Header("Authorization") authorization: String?,
    ): ExperienceResponse

    /**
     * The activity body is a raw RequestBody, so its media type and content come from the caller.
     */
    @POST("v1/accounts/{account}/users/{user}/activity")
    suspend fun postActivity(
        @Path("account") account: String,
        @Path("user") user: String,
        @Header("Authorization") authorization: String?,
        @Body activity: RequestBody,
    ): ActivityResponse

    /**
     * Retrofit writes the UUID header using its toString form.
     */
    @POST("v1/accounts/{account}/users/{user}/qualify")
    suspend fun qualifyUser(
        @Path("account") account: String,
        @Path("user") user: String,
        @Header("Authorization") authorization: String?,
        @Header("seldevel-request-id") requestId: UUID,
        @Body activity: RequestBody,
    ): QualifyResponse
}
