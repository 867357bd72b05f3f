/*
 * Maps the createTicket mutation's data to CreateTicketData and back, passing the nested object to
 * TicketMessageInputAdapter. Here the field is optional, and nullable() lets a JSON null through
 * as a null value.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.CreateTicket
import app.graphql.CreateTicketData

internal object CreateTicketMutationAdapter : Adapter<CreateTicketData> {
  internal val responseNames: List<String> = listOf("createTicket")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CreateTicketData {
    var _createTicket: CreateTicket? = null


    while (true) {
      when (reader.selectName(responseNames)) {
        // nullable() returns null on a JSON null without calling the object adapter, so only a
        // present object is parsed.
        0 -> _createTicket = TicketMessageInputAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Because there is no !! here, an absent createTicket key also yields null instead of an
    // exception.
    return CreateTicketData(
      createTicket = _createTicket
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CreateTicketData) {
    // The name is written unconditionally, and nullable() writes a JSON null when
    // value.createTicket is null.
    writer.name("createTicket")
    TicketMessageInputAdapter.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.createTicket)
  }
}
