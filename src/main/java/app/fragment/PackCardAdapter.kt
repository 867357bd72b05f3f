/*
 * Reads and writes a PackFragment from a flat JSON object of nineteen keys. fromJson keeps one
 * local per key, fills it when selectName matches that key's index in RESPONSE_NAMES, and builds
 * the fragment after the scan ends. toJson writes every key back in the same order, using the
 * adapter that reads it. Nested values go through other adapters: ImageWrapperAdapter for image,
 * CourseRefAdapter and PersonAdapter for the two lists, SchemaTypes for the two enums and
 * ScalarAdapter for the two Instant fields.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.api.input.adapter.SchemaTypes
import app.api.input.CategoryType
import app.api.input.ItemType as ItemType3
import app.scalar.ScalarAdapter
import kotlinx.datetime.Instant

internal sealed class PackCardAdapter : Adapter<PackFragment> {
    companion object {
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PackFragment {
            // All locals start null; only id and hash are forced non-null at construction, and
            // every other key may be absent or JSON null.
            var id: String? = null
            var title: String? = null
            var image: Image? = null
            var type: ItemType3? = null
            var packNumber: Int? = null
            var hash: String? = null
            var autoPlay: Boolean? = null
            var description: String? = null
            var summary: String? = null
            var parentPackId: String? = null
            var overwriteCourseImage: Boolean? = null
            var label: String? = null
            var labelUntil: Instant? = null
            var publishDate: Instant? = null
            var category: CategoryType? = null
            var coursesInfo: List<Courses_info>? = null
            var personsInfo: List<PersonsInfo2>? = null
            var backgroundColor: String? = null
            var carouselColor: String? = null

            while (true) {
                // Index k means RESPONSE_NAMES[k] was read: for example, "hash" sits at position
                // 5, so branch 5 fills hash. Inserting a name into the list shifts every later
                // index, so the branches must be renumbered with it.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // id is read with the non-null StringAdapter, unlike the nullable string keys
                    // around it.
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the image object, which ImageWrapperAdapter needs because
                    // it rewinds to the object's start. nullable() lets a JSON null become a null
                    // image.
                    2 -> image = ImageWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    // The enum adapter comes from SchemaTypes; nullable() turns a JSON null into
                    // null before that adapter is consulted.
                    3 -> type = SchemaTypes.itemType3Adapter.nullable().fromJson(reader, customScalarAdapters)
                    4 -> packNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> autoPlay = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> parentPackId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> overwriteCourseImage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // labelUntil and publishDate are Instant values read by
                    // ScalarAdapter.valueAdapter; a JSON null bypasses it and gives null.
                    12 -> labelUntil = ScalarAdapter.valueAdapter.nullable().fromJson(reader, customScalarAdapters)
                    13 -> publishDate = ScalarAdapter.valueAdapter.nullable().fromJson(reader, customScalarAdapters)
                    14 -> category = SchemaTypes.categoryTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // Each list is null for a JSON null; otherwise every element is read as an
                    // unbuffered object.
                    15 -> coursesInfo = CourseRefAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                    16 -> personsInfo = PersonAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
                    17 -> backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    18 -> carouselColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Assembly happens only after the whole object is consumed, so key order in the input
            // does not matter. A missing id or hash throws at its !!.
            return PackFragment(
                id = id!!,
                title = title,
                image = image,
                type = type,
                pack_number = packNumber,
                hash = hash!!,
                auto_play = autoPlay,
                description = description,
                summary = summary,
                parent_pack_id = parentPackId,
                overwrite_course_image = overwriteCourseImage,
                label = label,
                label_until = labelUntil,
                publish_date = publishDate,
                category = category,
                courses_info = coursesInfo,
                persons_info = personsInfo,
                background_color = backgroundColor,
                carousel_color = carouselColor
            )
        }

        // Writes the fields in RESPONSE_NAMES order, through the same adapters fromJson reads them with.
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PackFragment) {
            writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("title"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
            // Uses the same obj(true).nullable() chain as the read, so a null image is written as
            // JSON null.
            writer.name("image"); ImageWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
            writer.name("type"); SchemaTypes.itemType3Adapter.nullable().toJson(writer, customScalarAdapters, value.type)
            writer.name("pack_number"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.pack_number)
            writer.name("hash"); StringAdapter.toJson(writer, customScalarAdapters, value.hash)
            writer.name("auto_play"); NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.auto_play)
            writer.name("description"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("summary"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
            writer.name("parent_pack_id"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.parent_pack_id)
            writer.name("overwrite_course_image"); NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.overwrite_course_image)
            writer.name("label"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
            // The two Instants are written back through ScalarAdapter.valueAdapter, the same
            // adapter that parsed them.
            writer.name("label_until"); ScalarAdapter.valueAdapter.nullable().toJson(writer, customScalarAdapters, value.label_until)
            writer.name("publish_date"); ScalarAdapter.valueAdapter.nullable().toJson(writer, customScalarAdapters, value.publish_date)
            writer.name("category"); SchemaTypes.categoryTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.category)
            // A null list is written as JSON null; otherwise each element becomes one object.
            writer.name("courses_info"); CourseRefAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.courses_info)
            writer.name("persons_info"); PersonAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.persons_info)
            writer.name("background_color"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.background_color)
            writer.name("carousel_color"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.carousel_color)
        }

        /**
         * A name's position in this list is the index selectName reports and the when branches
         * test. The names must match the keys toJson writes for its output to read back.
         */
        val RESPONSE_NAMES = listOf(
            "id",
            "title",
            "image",
            "type",
            "pack_number",
            "hash",
            "auto_play",
            "description",
            "summary",
            "parent_pack_id",
            "overwrite_course_image",
            "label",
            "label_until",
            "publish_date",
            "category",
            "courses_info",
            "persons_info",
            "background_color",
            "carousel_color"
        )
    }
}
