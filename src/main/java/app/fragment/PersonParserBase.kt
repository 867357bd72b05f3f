/*
 * Reads and writes a PersonFragment with id, name, bio and a nested image object through two
 * functions in the companion object. The abstract class declares nothing of its own, so subclasses
 * supply the Adapter overrides and can delegate to these functions. parsePerson and toJson use the
 * same four names and the same adapter for each field, so written output parses back to an equal
 * value.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


abstract class PersonParserBase: Adapter<PersonFragment> {

	companion object {

		val FIELD_NAMES: List<String> = listOf(

			"id",

			"name",

			"bio",

			"image"
		)

		/**
		 * id and name are required, while bio and image may be null or absent. A duplicated key
		 * keeps its last value.
		 */
		fun parsePerson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonFragment {
			var id: String? = null
			var name: String? = null
			var bio: String? = null
			var image: Url? = null
			loop@while (true) {

				when (reader.selectName(FIELD_NAMES)) {

					0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

					1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)

					2 -> bio = NullableStringAdapter.fromJson(reader, customScalarAdapters)

					3 -> image = NullableAdapter(ObjectAdapter(UrlAdapter, false)).fromJson(reader, customScalarAdapters)

                    else -> break@loop
                }

            }

            // A missing id or name makes its `!!` throw NullPointerException before any
            // PersonFragment is built.
            return PersonFragment(

                id = id!!,

                name = name!!,

                bio = bio,

                image = image
            )
        }

		// Writes the fields in FIELD_NAMES order.
		fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonFragment) {
			// Writes pairs only, with no beginObject call, so the caller must have opened the
			// person object.
			writer.name("id")
			StringAdapter.toJson(writer, customScalarAdapters, value.id)
			writer.name("name")
			StringAdapter.toJson(writer, customScalarAdapters, value.name)
			writer.name("bio")
			NullableStringAdapter.toJson(writer, customScalarAdapters, value.bio)
			writer.name("image")
			NullableAdapter(ObjectAdapter(UrlAdapter, false)).toJson(writer, customScalarAdapters, value.image)
		}
	}
}
