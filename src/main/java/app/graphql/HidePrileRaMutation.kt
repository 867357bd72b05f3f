/*
 * Describes a mutation that hides the content pointer whose parent hash is given, and reads the
 * resulting hash back into HideContentPointerData. Each instance carries parentHash.
 * serializeVariables() writes that value under the variable name the document declares. Equality,
 * hashing and toString all rest on that one value.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.HideContentPointerAdapter

class HidePrileRaMutation(val parentHash: String) : Mutation<HideContentPointerData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = OPERATION_NAME

    /**
     * The key "parentHash" must match $parentHash in DOCUMENT; the server argument itself is
     * spelled parent_hash, so only the variable uses this spelling.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("parentHash")
        StringAdapter.toJson(writer, customScalarAdapters, parentHash)
    }

    override fun adapter(): Adapter<HideContentPointerData> = ObjectAdapter(HideContentPointerAdapter, false)

    override fun toString() = "HidePrileRaMutation(parentHash=$parentHash)"

    /**
     * Two instances are equal when they are the same class and carry the same parentHash;
     * hashCode() hashes only parentHash, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false

        other as HidePrileRaMutation

        if (parentHash != other.parentHash) return false

        return true
    }

    override fun hashCode() = parentHash.hashCode()

    companion object {
        val OPERATION_ID = "c496e9306d67d9149dc3ea30628c2df04138b1649bf05b42e68a7158e7ad2d3e"
        val OPERATION_NAME = "hidePrileRa"
        // The operation is named hidePrileRa but calls the field hideContentPointer;
        // the adapter must read hideContentPointer.
        val DOCUMENT = "mutation " +
                                          "hidePrileRa(\$parentHash: ID!) " +
                           "{ hideContentPointer(parent_hash: \$parentHash) { hash } }"
    }
}
