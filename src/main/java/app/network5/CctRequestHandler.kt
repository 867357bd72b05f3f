/*
 * Forwards single values to a delegate chosen by an integer variant, either as a consumer whose
 * result is dropped (accept) or as a mapper whose result is cast to an expected type (apply), and
 * separately sends one batched HTTP POST. execute takes the URL, optional API key and payload from
 * the collector, writes the payload as gzip-compressed JSON, then turns the reply into an
 * IndexedKey of status code, redirect URL and wait time. Connection failures become a 500 result
 * and encoding or other write failures a 400 result instead of exceptions. Every branch casts
 * delegate, so variant and delegate must agree from construction on.
 */
package app.network5

import android.util.Log
import app.backgroundaudio2.ResultMappingFunction
import app.batch.BatchedRequest
import app.batch.ResponseParser
import app.codec.EncodingException
import app.cursor.Cursor2
import app.encoding.JsonEncoderContext
import app.encoding.TypeRegistry
import app.database.migration.FlowCollector
import app.functions.FunctionReferenceAdapter
import app.home.navigation.ActionHandler
import app.home.navigation.ReceiverBridge
import app.home.navigation.ResultCallback
import app.navigation2.NavigationCallback
import app.operators.OperatorDispatcher
import app.playlist.PlaylistLanderStateMapper
import app.reactive.Consumer2
import app.reactive.Consumer3
import app.results.IndexedKey
import app.state.MappedResult
import app.state.ViewState
import app.support5.AppHelpers
import app.util.optional.Optional2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.quasania.presentation.common.models.reminders.ReminderViewItem

/**
 * A variant whose delegate is of a different type fails with ClassCastException on the first call,
 * not at construction.
 */
class CctRequestHandler(val variant: Int, val delegate: Any) : Consumer3, Consumer2 {

   /**
    * Any variant not listed here, including those meant for apply, falls through to the
    * ReceiverBridge branch.
    */
   override fun accept(value: Any) {
      when (variant) {
         5 -> (delegate as OperatorDispatcher).invoke(value)
         6 -> (delegate as FunctionReferenceAdapter).invoke(value)
         9 -> (delegate as ActionHandler).invoke(value)
         10 -> (delegate as ActionHandler).invoke(value)
         12 -> (delegate as ActionHandler).invoke(value)
         13 -> (delegate as ResultMappingFunction).invoke(value)
         14 -> (delegate as ResultMappingFunction).invoke(value)
         15 -> (delegate as ActionHandler).invoke(value)
         16 -> (delegate as ResultMappingFunction).invoke(value)
         19 -> (delegate as ActionHandler).invoke(value)
         20 -> (delegate as ResultMappingFunction).invoke(value)
         22 -> (delegate as ActionHandler).invoke(value)
         23 -> (delegate as ActionHandler).invoke(value)
         24 -> (delegate as ActionHandler).invoke(value)
         25 -> (delegate as ReceiverBridge).invoke(value)
         26 -> (delegate as ActionHandler).invoke(value)
         27 -> (delegate as ReceiverBridge).invoke(value)
         28 -> (delegate as ResultCallback).invoke(value)
         else -> (delegate as ReceiverBridge).invoke(value)
      }
   }

   /**
    * The delegate's return value is cast to the type expected for the variant, so a delegate
    * returning something else throws ClassCastException here; unlisted variants default to
    * ActionHandler with a ViewState result.
    */
   override fun apply(value: Any): Any {
      return when (variant) {
         1 -> (delegate as NavigationCallback).invoke(value) as Cursor2
         2 -> (delegate as NavigationCallback).invoke(value) as Cursor2
         3 -> (delegate as OperatorDispatcher).invoke(value) as MappedResult
         4 -> (delegate as PlaylistLanderStateMapper).invoke(value) as ReminderViewItem
         7 -> (delegate as ActionHandler).invoke(value) as ViewState
         8 -> (delegate as ActionHandler).invoke(value) as ViewState
         11 -> (delegate as OperatorDispatcher).invoke(value) as Optional2
         17 -> (delegate as ActionHandler).invoke(value) as Optional2
         18 -> (delegate as ActionHandler).invoke(value) as ViewState
         else -> (delegate as ActionHandler).invoke(value) as ViewState
      }
   }

   @Throws(IOException::class)
   fun execute(collector: FlowCollector): IndexedKey {
      val request = delegate as AuthorDomainMapper
      val url = collector.url as URL
      // Level 4 is Log.INFO and the tag concatenates to "TRuntime.CctTransportBackend"; the check
      // skips formatting the message when info logging is off.
      if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
         Log.i(
            "TRuntime." + "CctTransportBackend",
            java.lang.String.format("Making request to: %s", url)
         )
      }
      val connection = url.openConnection() as HttpURLConnection
      // Connect timeout is fixed at 30000 ms while the read timeout comes from the request, both
      // in milliseconds as HttpURLConnection expects.
      connection.setConnectTimeout(30000)
      connection.setReadTimeout(request.readTimeout)
      connection.setDoOutput(true)
      // Redirects are not followed automatically so that 301, 302 and 307 reach the branch below
      // and their Location is handed back to the caller.
      connection.setInstanceFollowRedirects(false)
      connection.setRequestMethod("POST")
      connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
      // This header promises a compressed body, matching the GZIPOutputStream below;
      // Accept-Encoding lets the server gzip its reply, which the read path undoes.
      connection.setRequestProperty("Content-Encoding", "gzip")
      connection.setRequestProperty("Content-Type", "application/json")
      connection.setRequestProperty("Accept-Encoding", "gzip")
      // The key header is only sent when the collector supplies one; null leaves it out.
      val apiKey = collector.apiKey as String?
      if (apiKey != null) {
         connection.setRequestProperty("X-Goog-Api-Key", apiKey)
      }
      // Opening the output stream is what connects, so connection failures surface inside this try
      // and are mapped by the catch clauses below.
      try {
         val outputStream = connection.getOutputStream()
         try {
            // The nested try blocks close the gzip stream and then the raw stream on failure,
            // attaching any close error as suppressed to the original, which is rethrown.
            val gzipStream = GZIPOutputStream(outputStream)
            try {
               val filter = request.filter
               val payload = collector.payload as BatchedRequest
               // The filter's TypeRegistry supplies all four collections the JSON encoder is
               // configured with.
               val typeRegistry = filter.config as TypeRegistry
               val encoder = JsonEncoderContext(
                  BufferedWriter(OutputStreamWriter(gzipStream)),
                  typeRegistry.keys,
                  typeRegistry.values,
                  typeRegistry.types,
                  typeRegistry.options
               )
               encoder.encode(payload)
               encoder.finish()
               // Flushing pushes the BufferedWriter's pending text into the gzip stream before
               // gzipStream.close writes the gzip trailer; without it the body could be cut short.
               encoder.writer.flush()
            } catch (e: Throwable) {
               try {
                  gzipStream.close()
               } catch (closeError: Throwable) {
                  e.addSuppressed(closeError)
               }
               throw e
            }
            gzipStream.close()
         } catch (e: Throwable) {
            try {
               if (outputStream != null) {
                  outputStream.close()
               }
            } catch (closeError: Throwable) {
               e.addSuppressed(closeError)
            }
            throw e
         }
         outputStream?.close()
      } catch (e: ConnectException) {
         AppHelpers.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
         // IndexedKey holds status, redirect URL and wait in milliseconds; here 500 with no URL
         // and no wait.
         return IndexedKey(500, null, 0L)
      } catch (e: UnknownHostException) {
         AppHelpers.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
         return IndexedKey(500, null, 0L)
      } catch (e: EncodingException) {
         AppHelpers.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
         return IndexedKey(400, null, 0L)
      } catch (e: IOException) {
         AppHelpers.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
         return IndexedKey(400, null, 0L)
      }
      // Reading the status waits for the server; an IOException here is not caught and leaves
      // through the declared throws.
      val responseCode = connection.getResponseCode()
      if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
         Log.i(
            "TRuntime." + "CctTransportBackend",
            java.lang.String.format("Status Code: %d", responseCode)
         )
      }
      AppHelpers.logDebug(
         connection.getHeaderField("Content-Type"),
         "CctTransportBackend",
         "Content-Type: %s"
      )
      AppHelpers.logDebug(
         connection.getHeaderField("Content-Encoding"),
         "CctTransportBackend",
         "Content-Encoding: %s"
      )
      // For example a 307 reply yields IndexedKey(307, Location URL, 0).
      return if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
         IndexedKey(responseCode, URL(connection.getHeaderField("Location")), 0L)
      } else if (responseCode != 200) {
         IndexedKey(responseCode, null, 0L)
      } else {
         val inputStream = connection.getInputStream()
         val result = try {
            // Only a reply marked gzip is decompressed; otherwise the raw stream is parsed.
            val decodedStream =
               if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(
                  inputStream
               ) else inputStream
            val parsed = try {
               // Only the parsed waitMillis is kept; a 200 reply yields IndexedKey(200, null,
               // waitMillis).
               val waitMillis = ResponseParser.parse(
                  BufferedReader(
                     InputStreamReader(
                        decodedStream
                     )
                  )
               ).waitMillis
               IndexedKey(responseCode, null, waitMillis)
            } catch (e: Throwable) {
               try {
                  if (decodedStream != null) {
                     decodedStream.close()
                  }
               } catch (closeError: Throwable) {
                  e.addSuppressed(closeError)
               }
               throw e
            }
            // On success the decoded stream is closed first and the raw input stream after it.
            if (decodedStream != null) {
               decodedStream.close()
            }
            parsed
         } catch (e: Throwable) {
            try {
               if (inputStream != null) {
                  inputStream.close()
               }
            } catch (closeError: Throwable) {
               e.addSuppressed(closeError)
            }
            throw e
         }
         if (inputStream != null) {
            inputStream.close()
         }
         result
      }
   }
}
