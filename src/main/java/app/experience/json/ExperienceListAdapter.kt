/*
 * Reads a JSON array of experiences one element at a time, so that one bad element does not abort
 * the whole list. Each element is tried against the main adapter. If that returns null or throws
 * JsonDataException, the same value is retried with the failure adapter, and its result is added
 * with the first error attached. Writing is not supported.
 */
package app.experience.json

import app.ui4.Failure
import app.ui4.ParseResult
import app.ui4.Success
import com.seldevel.data.remote.seldevel.response.experience.ExperienceResponse
import com.seldevel.data.remote.seldevel.response.experience.FailedExperienceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ExperienceListAdapter(
    private val delegate: JsonAdapter<ExperienceResponse>,
    private val failureDelegate: JsonAdapter<FailedExperienceResponse>
) : JsonAdapter<List<ExperienceResponse?>?>() {

    override fun fromJson(reader: JsonReader): List<ExperienceResponse?>? {
        val experiences = mutableListOf<ExperienceResponse?>()

        reader.beginArray()

        while (reader.hasNext()) {
            // The element is read once as a plain value, so both adapters can parse it without
            // rewinding the reader.
            val peek = reader.readJsonValue()
            val result: ParseResult<ExperienceResponse, String?> = try {
                val parsed = delegate.fromJsonValue(peek)
                if (parsed != null) Success(parsed) else Failure(null)
            } catch (exception: JsonDataException) {
                Failure(exception.message)
            }

            if (result is Success) {
                experiences.add(result.value)
            }

            if (result is Failure) {
                val parseError = result.reason
                // Fall back to the failure model, carrying the parse error
                val failure: ParseResult<FailedExperienceResponse, String?> = try {
                    val parsed = failureDelegate.fromJsonValue(peek)
                    if (parsed != null) Success(parsed) else Failure(null)
                } catch (exception: JsonDataException) {
                    Failure(exception.message)
                }

                // An element that neither adapter can parse is dropped, so the result can be
                // shorter than the input array.
                if (failure is Success) {
                    failure.value.apply {
                        // parseError is null when the main adapter returned null instead of
                        // throwing, and then the text reads "null".
                        error = "Error parsing Experience JSON data: $parseError"
                        experiences.add(this)
                    }
                }
            }
        }

        reader.endArray()

        return experiences
    }

    override fun toJson(writer: JsonWriter, value: List<ExperienceResponse?>?) {
        throw UnsupportedOperationException("experiences only support deserialization")
    }
}
