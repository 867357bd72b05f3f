/*
 * Cancels every queued and running call on the client's dispatcher.
 */
package app.network.cancel

import okhttp3.OkHttpClient

class OkHttpCanceller(
    private val okHttpClient: OkHttpClient,
) {

    fun cancelAll() {
        okHttpClient.dispatcher.cancelAll()
    }
}
