/*
 * Reads and writes a Faq record made of three required strings: id, title and content. toJson
 * always emits them in that fixed order. fromJson accepts them in any order, because each key that
 * selectName matches fills its own local variable.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Faq

internal object ArticleAdapter : Adapter<Faq> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "content"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Faq
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("content")
        StringAdapter.toJson(writer, customScalarAdapters, value.content)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Faq {
        var id: String? = null
        var title: String? = null
        var content: String? = null
        while (true) {
            // selectName returns the key's position in RESPONSE_NAMES, so branches 0, 1 and 2 must
            // stay in step with the list order; reordering the list without the branches would put
            // values into the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required: if any key never appeared, its local is still null and
        // its !! throws here.
        return Faq(
            id = id!!,
            title = title!!,
            content = content!!
        )
    }
}
