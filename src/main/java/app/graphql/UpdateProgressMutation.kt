package app.graphql

import app.core.z_2
import app.api.adapter.SchemaTypes
import app.api.input.ProgressInputV2
import app.graphql.adapter.AddProgressAdapter
import hh.c_2
import hh.i_2
import hh.r_2
import lh.e_2

/**
 * Sends a progress record; the response yields only a hash.
 */
data class UpdateProgressMutation(val `data`: ProgressInputV2) : r_2 {
    /**
     * Identifier tied to the exact mutation text; change both together.
     */
    override fun b(): String = "2fd9b9924fbc2db8ef60f3f45924c2911e92afa17699025e1d052ccff5038bb2"
    override fun name(): String = "updateProgress"

    override fun c(): String =
        "mutation updateProgress(\$data: ProgressInputV2!) { addProgress(data: \$data) { hash } }"

    override fun a(): z_2 = c_2.c(AddProgressAdapter, false)

    // Writes the operation variables.
    override fun d(writer: e_2, customScalarAdapters: i_2) {
        // Name must match $data in the mutation text, or the server rejects it.
        writer.S0("data")
        // Non-null adapter, since ProgressInputV2! is required by the mutation.
        c_2.c(SchemaTypes.progressInputV2Adapter, false).b(writer, customScalarAdapters, data)
    }
}
