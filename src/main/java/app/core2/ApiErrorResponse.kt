/*
 * Pairs a failed request with its code and reason; errorMessage always returns null.
 */
package app.core2

data class ApiErrorResponse(val originalRequest: BrazeRequest, val code: Int, val reason: String?) : ResponseError {
    override val errorMessage: String?
        get() = null

    override fun toString(): String {
        return "{code = $code, reason = $reason}"
    }
}
