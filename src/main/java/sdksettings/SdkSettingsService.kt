/*
 * Declares a suspending GET of an account's mobile SDK settings, with the account filled into the
 * path.
 */
package sdksettings

import com.seldevel.data.remote.sdksettings.response.SdkSettingsResponse

import k71.GET
import k71.Path

internal interface SdkSettingsService {
    @GET("bundle/accounts/{account}/mobile/settings")
    suspend fun fetchSettings(@Path("account") account: String): SdkSettingsResponse
}
