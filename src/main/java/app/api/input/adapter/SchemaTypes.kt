/*
 * Converts the schema's enums and input objects to and from Apollo JSON. Each enum adapter pairs
 * the enum's safeValueOf with its rawValue getter. Reading a string gives back a constant, and
 * writing emits the server's spelling. Input adapters share one generic writer with no per-type
 * code. It walks an object's instance fields by reflection, drops Optional.Absent fields and
 * unwraps Optional.Present. It recurses into lists and nested input objects and writes nested
 * enums by their rawValue. Input adapters only serialize; reading one throws.
 */
package app.api.input.adapter

import app.api.input.ActiveSessionInput
import app.api.input.BackgroundPosition
import app.api.input.CategoryType
import app.api.input.CollectionSubtype
import app.api.input.CommunityStatus
import app.api.input.CreatePlaylistInput
import app.api.input.CreateStripeCheckoutSessionInput
import app.api.input.CreateTicketInput
import app.api.input.DeviceInput
import app.api.input.GoogleLoginInput
import app.api.input.ItemType
import app.api.input.PinInput
import app.api.input.ProgressInputV2
import app.api.input.RemoveBookmarkItemInput
import app.api.input.SettingsInput
import app.api.input.SubscribeGooglePlayInput
import app.api.input.UpdateContentPointerInput
import app.api.input.UpdateMomentsSettingsInput
import app.api.input.UpdatePinnedItemInput
import app.api.input.UpdatePlaylistInput
import app.api.input.UpdateQuotesSettingsInput
import app.api.input.UserAgendaItemInput
import app.api.input.UserInput
import app.api.input.UserStatisticsItemInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.lang.reflect.Modifier

/**
 * Adapters of the schema's enums and input objects, as the operations and fragments name them.
 */
object SchemaTypes {
    val backgroundPosition: Adapter<BackgroundPosition> = EnumAdapter(BackgroundPosition::safeValueOf) { it.rawValue }
    val categoryTypeAdapter: Adapter<CategoryType> = EnumAdapter(CategoryType::safeValueOf) { it.rawValue }
    val collectionSubtypeAdapter: Adapter<CollectionSubtype> = EnumAdapter(CollectionSubtype::safeValueOf) { it.rawValue }
    val communityStatus: Adapter<CommunityStatus> = EnumAdapter(CommunityStatus::safeValueOf) { it.rawValue }
    /**
     * Parsing goes through safeValueOf, so an unknown string does not fail. For example,
     * "learning_path" reads as ItemType.learning_path, and a spelling this build lacks reads as
     * UNKNOWN__.
     */
    val itemType3Adapter: Adapter<ItemType> = EnumAdapter(ItemType::safeValueOf) { it.rawValue }

    /**
     * Every input adapter below is the same reflection writer; the type argument only fixes which
     * value type an operation may pass in.
     */
    val activeSessionInputAdapter: Adapter<ActiveSessionInput> = InputAdapter()
    val createPlaylistInputAdapter: Adapter<CreatePlaylistInput> = InputAdapter()
    val createStripeCheckoutSessionInputAdapter: Adapter<CreateStripeCheckoutSessionInput> = InputAdapter()
    val createTicketInput: Adapter<CreateTicketInput> = InputAdapter()
    val deviceInputAdapter: Adapter<DeviceInput> = InputAdapter()
    val googleLoginInput: Adapter<GoogleLoginInput> = InputAdapter()
    val pinInputAdapter: Adapter<PinInput> = InputAdapter()
    val progressInputV2Adapter: Adapter<ProgressInputV2> = InputAdapter()
    val removeBookmarkItemInputAdapter: Adapter<RemoveBookmarkItemInput> = InputAdapter()
    val settingsInput: Adapter<SettingsInput> = InputAdapter()
    val subscribeGooglePlayInputAdapter: Adapter<SubscribeGooglePlayInput> = InputAdapter()
    val updateContentPointerInput: Adapter<UpdateContentPointerInput> = InputAdapter()
    val updateMomentsSettingsInput: Adapter<UpdateMomentsSettingsInput> = InputAdapter()
    val updatePinnedItemInputAdapter: Adapter<UpdatePinnedItemInput> = InputAdapter()
    val updatePlaylistInputAdapter: Adapter<UpdatePlaylistInput> = InputAdapter()
    val updateQuotesSettingsInputAdapter: Adapter<UpdateQuotesSettingsInput> = InputAdapter()
    val UserAgendaItemInput: Adapter<UserAgendaItemInput> = InputAdapter()
    val userInput: Adapter<UserInput> = InputAdapter()
    val userStatisticsItemInputAdapter: Adapter<UserStatisticsItemInput> = InputAdapter()

    /** An enum read and written as its raw string. */
    class EnumAdapter<T>(private val parse: (String) -> T, private val raw: (T) -> String) : Adapter<T> {
        // The string is handed straight to parse, so the enum's own fallback decides what an
        // unrecognized value becomes.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
            parse(reader.nextString()!!)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
            writer.value(raw(value))
        }
    }

    /**
     * An input object written field by field under its schema names; absent optional fields are
     * left out. Input objects are only sent, never read.
     */
    class InputAdapter<T : Any> : Adapter<T> {
        /**
         * Input objects only appear in variables, so any attempt to read one is treated as a
         * programming error.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
            throw IllegalStateException("Input type used in output position")

        // The operations wrap this adapter in Apollo's ObjectAdapter, which opens and closes the object.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
            writeFields(writer, value)
        }

        /**
         * Handles one field value of any shape; the checks run in order, so enums are matched
         * before the package test further down.
         */
        private fun writeValue(writer: JsonWriter, value: Any?) {
            when (value) {
                // An explicit null, or an Optional.Present holding null, is sent as JSON null;
                // only Optional.Absent is omitted, and writeFields handles that case.
                null -> writer.nullValue()
                is Optional.Present<*> -> writeValue(writer, value.value)
                is String -> writer.value(value)
                is Boolean -> writer.value(value)
                is Int -> writer.value(value)
                is Long -> writer.value(value)
                is Double -> writer.value(value)
                is Float -> writer.value(value.toDouble())
                is Enum<*> -> writer.value(rawValueOf(value))
                is Iterable<*> -> {
                    // A list becomes a JSON array whose elements go through the same rules, so a
                    // list of enums is written as their raw strings.
                    writer.beginArray()
                    value.forEach { writeValue(writer, it) }
                    writer.endArray()
                }
                else -> if (value.javaClass.name.startsWith("app.api.input.")) {
                    // Nested input objects are not wrapped by ObjectAdapter, so this branch opens
                    // and closes them itself, unlike the top level.
                    writer.beginObject()
                    writeFields(writer, value)
                    writer.endObject()
                } else {
                    // Custom scalars (dates) go as their string form.
                    writer.value(value.toString())
                }
            }
        }

        private fun writeFields(writer: JsonWriter, value: Any) {
            // Static fields are skipped, so only the object's own properties become keys, named
            // exactly as their Kotlin properties.
            for (field in value.javaClass.declaredFields) {
                if (Modifier.isStatic(field.modifiers)) continue
                field.isAccessible = true
                val fieldValue = field.get(value)
                // Absent optionals produce no key at all, letting the server tell "not given"
                // apart from an explicit null.
                if (fieldValue is Optional.Absent) continue
                writer.name(field.name)
                writeValue(writer, fieldValue)
            }
        }

        /**
         * Looks up the Kotlin rawValue getter by reflection. PlaylistType.USER writes "user",
         * while an enum without rawValue falls back to its constant name.
         */
        private fun rawValueOf(value: Enum<*>): String =
            runCatching { value.javaClass.getMethod("getRawValue").invoke(value) as String }.getOrDefault(value.name)
    }
}
