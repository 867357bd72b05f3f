/*
 * Converts a PersonData to and from one JSON object holding __typename beside the person
 * fragment's fields. fromJson reads __typename, rewinds, and passes the same object to
 * PersonParserBase.parsePerson; toJson writes __typename, then PersonParserBase.toJson adds the
 * fragment's fields to that object.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


internal object AuthorAdapter : Adapter<PersonData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonData {
        var typename: String? = null

        while (true) {
            // Any result but 0 ends the scan; if __typename is never matched, typename stays null
            // and the !! below throws.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start.
        reader.rewind()

        val personFragment = PersonParserBase.parsePerson(reader, customScalarAdapters)

        return PersonData(
            __typename = typename!!,
            personFragment = personFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        val personFragment = value.personFragment
        PersonParserBase.toJson(writer, customScalarAdapters, personFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
