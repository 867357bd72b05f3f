package app.fragment

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2

abstract class PersonParserBase: a<PersonFragment> {

	companion object {

		/**
		 * Order matters: parsePerson matches on each name's index in this list.
		 */
		val FIELD_NAMES: List<String> = listOf(

			"id",

			"name",

			"bio",

			"image"
		)

		fun parsePerson(reader: d_2, customScalarAdapters: i_2): PersonFragment {
			var id: String? = null
			var name: String? = null
			var bio: String? = null
			var image: CustomNameContinuation? = null
			// The labelled break leaves the while loop, not just the when.
			loop@while (true) {

				when (reader.I0(FIELD_NAMES)) {

					0 -> id = c_2.a.e(reader, customScalarAdapters)

					1 -> name = c_2.a.e(reader, customScalarAdapters)

					2 -> bio = c_2.f.e(reader, customScalarAdapters)

					3 -> image = c_2.b(c_2.c(CollectionOrder, false)).e(reader, customScalarAdapters)

                    else -> break@loop
                }

            }

            // The `!!` on id and name throws NullPointerException when either key never appeared;
            // bio and image may stay null.
            return PersonFragment(

                id = id!!,

                name = name!!,

                bio = bio,

                image = image
            )
        }
	}
}
