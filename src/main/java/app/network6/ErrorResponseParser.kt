/*
 * Runs a suspending call and wraps the outcome in a TaskState, so callers get Success with the
 * value or Failure with a RemoteError instead of a thrown exception. An o_2 from the call becomes
 * an HttpError or HttpErrorV2 holding its code a and, when readable, the error body decoded with
 * the shared Moshi instance. Any other Exception becomes a Reason. The two methods differ only in
 * the response type the body is decoded into.
 */
package app.network6

import app.ui4.TaskState
import com.seldevel.data.remote.seldevel.response.ErrorResponse
import com.seldevel.data.remote.seldevel.response.PushErrorResponse
import i71.o_2
import java.io.IOException
import json.JsonConfig
import ku.t_2

object ErrorResponseParser {

    suspend fun <T> parseHttpError(call: suspend () -> T): TaskState<T, RemoteError> {
        return try {
            TaskState.Success(call())
        } catch (exception: o_2) {
            val code = exception.a
            // Decoding the body is best effort: an IOException or t_2 while reading or parsing
            // leaves the response null, so the failure still carries the code.
            val errorResponse: ErrorResponse? = try {
                // A null anywhere in this chain skips decoding and yields a null response without
                // throwing.
                exception.b?.c?.T0()?.let { bufferedSource ->
                    JsonConfig.moshi.adapter(ErrorResponse::class.java).fromJson(bufferedSource)
                }
            } catch (e: IOException) {
                null
            } catch (e: t_2) {
                null
            }
            TaskState.Failure(HttpError(code, errorResponse))
        } catch (exception: Exception) {
            TaskState.Failure(Reason(exception))
        }
    }

    suspend fun <T> parsePushError(call: suspend () -> T): TaskState<T, RemoteError> {
        return try {
            TaskState.Success(call())
        } catch (exception: o_2) {
            val code = exception.a
            // Same best-effort decoding as parseHttpError, but into PushErrorResponse.
            val pushErrorResponse: PushErrorResponse? = try {
                exception.b?.c?.T0()?.let { bufferedSource ->
                    JsonConfig.moshi.adapter(PushErrorResponse::class.java).fromJson(bufferedSource)
                }
            } catch (e: IOException) {
                null
            } catch (e: t_2) {
                null
            }
            TaskState.Failure(HttpErrorV2(code, pushErrorResponse))
        } catch (exception: Exception) {
            TaskState.Failure(Reason(exception))
        }
    }
}
