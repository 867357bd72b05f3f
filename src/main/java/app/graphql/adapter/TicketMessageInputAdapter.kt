/*
 * Reads and writes a CreateTicket object made of one required message string.
 * CreateTicketMutationAdapter reaches it through obj(false).nullable(), so a null ticket never
 * gets here.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CreateTicket

internal object TicketMessageInputAdapter : Adapter<CreateTicket> {
  internal val responseNames: List<String> = listOf("message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateTicket {
    var _message: String? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A ticket object without message fails here with a NullPointerException, even though the
    // ticket itself is optional.
    return CreateTicket(
      message = _message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CreateTicket) {
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
