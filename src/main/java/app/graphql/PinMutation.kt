package app.graphql

import app.core.z_2
import app.api.adapter.SchemaTypes
import app.api.input.PinInput
import app.graphql.adapter.PinAdapter
import hh.c_2
import hh.i_2
import hh.r_2
import lh.e_2

/**
 * The variable is named pinInput but is passed as the data argument.
 */
data class PinMutation(val pinInput: PinInput) : r_2 {
    override fun b(): String = "73bf7a37331d10d7271cedfddbd13fc869c9437ed667ae1a83b00d6c7a1588aa"
    override fun name(): String = "pin"

    override fun c(): String =
        "mutation pin(\$pinInput: PinInput!) { pin(data: \$pinInput) { status } }"

    override fun a(): z_2 = c_2.c(PinAdapter, false)

    // Writes the operation variables.
    override fun d(writer: e_2, customScalarAdapters: i_2) {
        // Key must be pinInput to match the declared variable, not data.
        writer.S0("pinInput")
        c_2.c(SchemaTypes.pinInputAdapter, false).b(writer, customScalarAdapters, pinInput)
    }
}
