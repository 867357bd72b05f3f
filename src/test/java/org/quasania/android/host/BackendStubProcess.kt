package org.quasania.android.host

import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/**
 * Runs stubs/backend (the backend stand-in) as a process of its own on this machine's loopback,
 * building its jar first when it is missing, and points the app's setting quasania.api.base at it.
 */
class BackendStubProcess(private val stateFile: File, val port: Int = freePort()) {
    private var process: Process? = null
    val baseUrl = "http://127.0.0.1:$port"

    fun start(): BackendStubProcess {
        // Built again when a source of the stand-in (its schema, content or code) is newer than the jar.
        if (!JAR.exists() || File("stubs/backend/src").walk().any { it.lastModified() > JAR.lastModified() }) {
            val build = ProcessBuilder("mvn", "-B", "-q", "-f", "stubs/backend/pom.xml", "package", "-Dmaven.test.skip")
                .inheritIO().start()
            check(build.waitFor() == 0) { "building stubs/backend failed" }
        }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val started = ProcessBuilder(java, "-jar", JAR.path, port.toString(), stateFile.path).redirectErrorStream(true).start()
        process = started
        // The stand-in prints one line once it listens.
        val line = started.inputStream.bufferedReader().readLine()
        check(line != null && line.startsWith("Backend stand-in on")) { "stubs/backend did not start: $line" }
        System.setProperty("quasania.api.base", baseUrl)
        return this
    }

    fun stop() {
        process?.let { it.destroy(); it.waitFor() }
        process = null
    }

    /** The test's own call that makes an account the stand-in's sign-in accepts. */
    fun createAccount(email: String, pin: String) {
        val connection = URL("$baseUrl/test/accounts").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"email\": \"$email\", \"pin\": \"$pin\"}".toByteArray()) }
        check(connection.responseCode in 200..299) { "account not made: ${connection.responseCode}" }
        connection.disconnect()
    }

    /** The login code the stand-in last issued to [email] (what its e-mail would carry). */
    fun issuedPin(email: String): String {
        val body = URL("$baseUrl/test/pin?email=$email").readText()
        return Regex("\"pin\"\\s*:\\s*\"(\\d+)\"").find(body)!!.groupValues[1]
    }

    /** The test's own call that makes an account paid (a yearly subscription from [source]), as only a test may. */
    fun subscribe(email: String, source: String = "test") {
        val connection = URL("$baseUrl/test/subscription").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"email\": \"$email\", \"subscribed\": true, \"source\": \"$source\"}".toByteArray()) }
        check(connection.responseCode in 200..299) { "subscription not set: ${connection.responseCode}" }
        connection.disconnect()
    }

    /** A call to the stand-in's API as the account's own client makes it, signed in by its [pin] ([mutation]: GraphQL). */
    fun callAs(email: String, pin: String, mutation: String) {
        fun post(query: String, token: String = ""): String {
            val connection = URL("$baseUrl/api/graphql").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("Authorization", "Bearer $token")
            connection.outputStream.use { it.write(JsonObject(mapOf("query" to JsonPrimitive(query))).toString().toByteArray()) }
            return connection.inputStream.bufferedReader().readText().also { check("errors" !in it) { it } }
        }
        val login = post("mutation { login(email: \"$email\", pin: \"$pin\") { token } }")
        post(mutation, Regex("\"token\"\\s*:\\s*\"(\\w+)\"").find(login)!!.groupValues[1])
    }

    private companion object {
        val JAR = File("stubs/backend/target/backend-stub-1.0.jar")

        fun freePort(): Int = ServerSocket(0).use { it.localPort }
    }
}
