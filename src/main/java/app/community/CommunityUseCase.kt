package app.community

import app.threading.ThreadExecutor
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

/**
 * Loads the community URL once as a Single.
 */
class CommunityUseCase(
    private val client: OkHttpClient,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 4) {

    override fun createSingle(params: Void?): Single<Any> {
        // The blocking community login call (app.invite.DispatchCallable 10): the backend answers
        // the signed-in user's community URL; a failed call or a body without "url" gives Empty.
        return Single.fromCallable {
            val request = Request.Builder().url(System.getProperty("quasania.api.base", "https://api.meditation.example") + "/community/login").build()
            client.newCall(request).execute().use { response ->
                val url = if (response.isSuccessful) {
                    response.body?.string()?.let { Json.parseToJsonElement(it) }?.jsonObject["url"]?.jsonPrimitive?.contentOrNull
                } else {
                    null
                }
                if (url != null) Optional2.Success(url) else Optional2.Empty
            }
        }
    }
}
