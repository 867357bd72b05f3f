package app.render

import android.webkit.ValueCallback
import app.json.JsonConfig
import com.squareup.moshi.Types.newParameterizedType
import r00.q_2

// Parses the JavaScript result as a list of JSON objects and hands it to the waiting completion.
internal class JsonListCallback(private val completion: q_2) :
    ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        // A null result or JSON null yields an empty list, so the completion always receives a
        // list and never null.
        completion.J(
            JsonConfig.mapper.adapter<List<Map<String, Any?>>>(
                newParameterizedType(List::class.java, newParameterizedType(Map::class.java, String::class.java, Any::class.java))
            )
                .fromJson(value ?: "[]") ?: emptyList<Map<String, Any?>>()
        )
    }
}
