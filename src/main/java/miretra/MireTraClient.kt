/*
 * ApiClient subclass with two credential calls that share one pattern. Each builds a call through
 * ApiCallFactory, sets the required credential feature, wraps the request in PermissionsBitmap
 * with a numeric code, sets a method key, and hands the result to runApiCall.
 */
package miretra

import android.content.Context
import apiclient.ApiClient
import apiclient.ApiOptions
import apiclient.ApiSettings
import apiclient.ClientKey
import apis.ApiDescriptor
import callfactory.ApiCallFactory
import clientbuilders.ClientBuilder
import com.google.android.gms.identitycredentials.GetCredentialRequest
import credentials.SaveCredentialRequest
import features.CredentialFeatures
import remotecalls.PermissionsBitmap
import tasks.TaskResult

class MireTraClient(
	context: Context,
	apiDescriptor: ApiDescriptor,
	options: ApiOptions,
	settings: ApiSettings,
) : ApiClient(context, apiDescriptor, options, settings) {
	/**
	 * runApiCall gets 1 here but 0 in getCredential. The caller receives the TaskResult that
	 * runApiCall returns.
	 */
	fun saveCredential(request: SaveCredentialRequest): TaskResult {
		val builder = ApiCallFactory.builder()
		builder.features = arrayOf(CredentialFeatures.SAVE_CREDENTIAL)
		builder.remoteCall = PermissionsBitmap(10, request)
		builder.methodKey = 32704
		return runApiCall(1, builder.build())
	}

	fun getCredential(request: GetCredentialRequest): TaskResult {
		val builder = ApiCallFactory.builder()
		builder.features = arrayOf(CredentialFeatures.GET_CREDENTIAL)
		builder.remoteCall = PermissionsBitmap(12, request)
		builder.methodKey = 32701
		return runApiCall(0, builder.build())
	}

	companion object {
		@JvmField
		val api: ApiDescriptor =
			ApiDescriptor("MireTra.API", ClientBuilder(7), ClientKey())
	}
}
