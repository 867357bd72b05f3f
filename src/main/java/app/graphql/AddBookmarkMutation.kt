/*
 * Describes the addBookmark GraphQL mutation for the Apollo client. The constructor holds the
 * three variables, and document() supplies the operation text. serializeVariables writes those
 * variables as JSON, and adapter() hands response parsing to AddBookmarkAdapter, producing
 * AddBookmarkData. The nested Data and AddBookmark classes are value holders shaped like the
 * response, which selects only the new bookmark's id. All three classes compare and hash by the
 * values of their fields.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ApolloOptionalAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.BookmarkType
import app.scalar.ScalarAdapter
import kotlinx.datetime.Instant
import app.graphql.adapter.AddBookmarkAdapter

/**
 * date is an Optional, so Optional.Absent leaves the variable out entirely, while Present(null)
 * sends an explicit JSON null.
 */
class AddBookmarkMutation(
    val course_id: String,
    val type: BookmarkType,
    val date: Optional<Instant?>
) : Mutation<AddBookmarkData> {
    /**
     * The false argument builds a non-buffered ObjectAdapter, so the response object is read
     * straight from the stream.
     */
    override fun adapter(): Adapter<AddBookmarkData> = ObjectAdapter(AddBookmarkAdapter, false)

    override fun id(): String =
            "3faa1b1a3561488d46b4ccc46a1fb97a7abb0fbea87b506b2fbb9354df7b9208"

    /**
     * The local variable course_id is passed to the server argument named hash. course_id and type
     * are declared required, while $date has the nullable Date type.
     */
    override fun document(): String =
            "mutation addBookmark(\$course_id: String!, \$type: BookmarkType!, \$date: Date) { addBookmark(hash: \$course_id, type: \$type, date: \$date) { id } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "addBookmark"

    /**
     * course_id and type are always written, but date only when it is Present. With date =
     * Optional.Absent, the variables object holds just two keys.
     */
    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters) {
        writer.name("course_id")
        StringAdapter.toJson(writer, customScalarAdapters, course_id)
        writer.name("type")
        // The enum is written as its rawValue string, not its Kotlin constant name.
        writer.value(type.rawValue)
        if (date is Optional.Present) {
        writer.name("date")
        // ApolloOptionalAdapter unwraps the Present value, and NullableAdapter writes null for
        // Present(null) before the scalar adapter ever sees an Instant.
        ApolloOptionalAdapter(NullableAdapter(ScalarAdapter.valueAdapter)).toJson(writer, customScalarAdapters, date)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddBookmarkMutation) {
            return false
        }
        if (course_id != other.course_id) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (date != other.date) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = course_id.hashCode()
        result = 31 * result + type.hashCode()
        // Fields are folded with the 31 multiplier in the same order that equals checks them.
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String =
            "AddBookmarkMutation(course_id=$course_id, type=$type, date=$date)"

    class Data(
        val addBookmark: AddBookmark
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (addBookmark != other.addBookmark) {
                return false
            }
            return true
        }

        override fun hashCode(): Int{
            var result = addBookmark.hashCode()
            return result
        }

        override fun toString(): String = "Data(addBookmark=$addBookmark)"
    }

    /**
     * Holds the only field the document selects for the result, the bookmark id.
     */
    class AddBookmark(
        val id: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is AddBookmark) {
                return false
            }
            if (id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int{
            var result = id.hashCode()
            return result
        }

        override fun toString(): String = "AddBookmark(id=$id)"
    }
}
