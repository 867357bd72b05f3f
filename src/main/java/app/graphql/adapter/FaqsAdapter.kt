/*
 * Maps the required faqs list between JSON and FaqsData, reading and writing each entry as an
 * object through ArticleAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Faq
import app.graphql.FaqsData

object FaqsAdapter : Adapter<FaqsData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FaqsData {
        var faqs: List<Faq>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Entries keep their array order, and an empty array gives an empty list, which
                // still passes the check below.
                0 -> faqs = ListAdapter(ObjectAdapter(ArticleAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only a missing faqs key leaves the variable null and makes !! throw.
        return FaqsData(faqs!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FaqsData) {
        writer.name("faqs")
        ListAdapter(ObjectAdapter(ArticleAdapter, false)).toJson(writer, customScalarAdapters, value.faqs)
    }

    val RESPONSE_NAMES = listOf("faqs")
}
