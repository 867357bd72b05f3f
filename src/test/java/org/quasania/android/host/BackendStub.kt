package org.quasania.android.host

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.rules.TemporaryFolder
import org.koin.core.context.stopKoin

/**
 * A test's backend stand-in: [start] runs it with its state file in a folder of the test's own; after the test it is
 * stopped, the app's Koin with it, and the folder removed.
 */
class BackendStub : TemporaryFolder() {
    private var process: BackendStubProcess? = null

    val stateFile get() = root.resolve("backend-state.json")

    fun start(): BackendStubProcess = BackendStubProcess(stateFile).start().also { process = it }

    /** The content hashes of the stand-in's listening history, as its state file keeps them. */
    fun history(): List<String> {
        fun find(element: JsonElement): List<String> = when (element) {
            is JsonObject -> (element["history"] as? JsonArray)?.map { (it as JsonObject)["hash"]!!.jsonPrimitive.content }
                ?: element.values.flatMap(::find)
            is JsonArray -> element.flatMap(::find)
            else -> emptyList()
        }
        return find(Json.parseToJsonElement(stateFile.readText()))
    }

    /** The experiment variants the stand-in holds for its accounts, or [email]'s only (experiment id to variant id), as its state file keeps them. */
    fun experiments(email: String? = null): Map<String, String> = (Json.parseToJsonElement(stateFile.readText()).jsonObject["accounts"] as JsonArray)
        .filter { email == null || it.jsonObject["email"]?.jsonPrimitive?.content == email }.flatMap { (it.jsonObject["experiments"] as? JsonObject).orEmpty().map { (id, variant) -> id to variant.jsonPrimitive.content } }.toMap()

    /** The content hashes the stand-in holds as finished, as its state file keeps them. */
    fun finished(): List<String> = (Json.parseToJsonElement(stateFile.readText()).jsonObject["accounts"] as JsonArray)
        .flatMap { (it.jsonObject["content_info"] as? JsonObject).orEmpty().values }
        .filter { it.jsonObject["is_finished"]?.jsonPrimitive?.booleanOrNull == true }.map { it.jsonObject["hash"]!!.jsonPrimitive.content }

    override fun after() {
        process?.stop()
        stopKoin()
        super.after()
    }
}
