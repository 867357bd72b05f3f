/*
 * Forwards billing results to the emitter; onQueryResponse emits true only when the response code
 * is 0, and false otherwise.
 */
package app.billing

class PurchaseResultCallback(val emitter: uw.a) {

    fun onQueryResponse(p0: dh.g_2, p1: dh.e_2) {
        if (p0.a != 0) {
            emitter.onSuccess(false)
        } else {
            emitter.onSuccess(true)
        }
    }

    fun onResponse(billingResult: dh.g_2) {
        val result = when (billingResult.a) {
            0 -> pe0.c_2.b
            else -> pe0.c_2.b
        }
        emitter.onSuccess(result)
    }
}
