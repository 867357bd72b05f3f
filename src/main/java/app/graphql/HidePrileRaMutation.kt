package app.graphql

import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.Mutation
import app.api.json.JsonWriter
import app.core.ModeWrapper
import app.graphql.adapter.HideContentPointerAdapter

/**
 * Equality and hash are written by hand over parentHash only, so two requests for the same parent
 * compare equal.
 */
class HidePrileRaMutation(val parentHash: String) : Mutation {
    override val operationId: String
        get() = OPERATION_ID

    override val document: String
        get() = DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The JSON key is "parentHash", matching the declared variable, while the server field
     * argument is parent_hash.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("parentHash")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, parentHash)
    }

    override val responseAdapter: ModeWrapper
        get() = Adapters.wrap(HideContentPointerAdapter, false)

    override fun toString() = "HidePrileRaMutation(parentHash=$parentHash)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so subclasses never equal this type; a null other fails
        // here too.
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
