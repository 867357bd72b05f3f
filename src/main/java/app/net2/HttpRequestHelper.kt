/*
 * One class plays several unrelated roles, picked by the constructor. Each constructor sets the
 * integer variant and fills three untyped slots, primary, secondary and tertiary, whose meaning
 * depends on which constructor ran. Each method casts those slots to the types its own constructor
 * stored, so calling it on an instance built another way fails with ClassCastException. The roles
 * include an HTTPS GET with query and header maps, an upload-result handler that records a status
 * and hands it to a waiting thread, a cached locale list, WebSocket handshake building and
 * checking, a blank-skipping line reader, closed-caption track setup and two toString forms.
 */
package app.net2

import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.CallbackQueue
import app.core.ConfigRunnable
import app.events2.Node
import app.locale.LocaleKey
import app.locale.LocaleSettings
import app.measurement.internal.AppComponent
import app.measurement.internal.FlagRegistry
import app.measurement.internal.UploadDao
import app.measurement.internal.UploadResultListener
import app.measurement.internal.UploadRowData
import app.measurement.internal.UploadStatus
import app.measurement.internal.UploadStatusUpdate
import app.measurement.internal.UploadTarget
import app.notification.internal.AppHelpers
import app.saveable.Entry
import app.ui.compose9.Preconditions
import callbacks.DispatchCallback
import com.google.common.util.concurrent.ListenableFuture
import converters.InstantConverter
import extractor.TrackFactory
import extractor.TrackOutput
import http.HttpResponse
import media.FormatBuilder
import media.MediaDetails
import media.MediaInfo
import media.MimeTypeUtil
import shared.Helpers
import tracing.Tracer
import tsreader.TrackIdGenerator
import util.collections.MultiMap
import views.ViewController
import views.ViewControllerApi34
import views.ViewTarget
import websocket.HandshakeException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Arrays
import java.util.NoSuchElementException
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import kotlin.collections.ExpectedSet
import kotlin.collections.ModuleSet
import kotlin.jvm.functions.Function0

/**
 * Only toString reads variant; every other method trusts that the slots hold the types it casts
 * them to.
 */
class HttpRequestHelper : Entry, UploadResultListener {
	
	/**
	 * Set once by each constructor. Only the first constructor and the Int constructor accept an
	 * arbitrary value, so they are how variant 11, which toString formats, can be reached.
	 */
	val variant: Int
	var tertiary: Any? = null
	var primary: Any? = null
	var secondary: Any? = null
	
	/**
	 * For variant 11, toString reads primary as the action, secondary as a Uri and tertiary as the
	 * MIME type.
	 */
	constructor(secondary: Any?, primary: String?, tertiary: Any?, variant: Int) {
		this.variant = variant
		this.secondary = secondary
		this.primary = primary
		this.tertiary = tertiary
	}
	
	/**
	 * Variant 12 state for onUploadResult: the upload target, the reference that receives the
	 * final status, and the row being uploaded.
	 */
	constructor(upload: UploadTarget, statusReference: AtomicReference<*>, rowData: UploadRowData) {
		variant = 12
		primary = upload
		secondary = statusReference
		tertiary = rowData
	}
	
	/**
	 * The same sentinel head starts in both slots. secondary stays fixed as the list head, while
	 * tertiary moves to each new tail in add. toString starts at head.next, so the sentinel itself
	 * is never printed; primary is the text printed before the brace.
	 */
	constructor(className: String?) {
		variant = 0
		val head = Node(29, false)
		secondary = head
		tertiary = head
		primary = className
	}
	
	/**
	 * Fills all three slots with empty HashMaps, which clearAll empties.
	 */
	constructor(converter: InstantConverter) {
		variant = 6
		primary = HashMap<Any?, Any?>()
		secondary = HashMap<Any?, Any?>()
		tertiary = HashMap<Any?, Any?>()
	}
	
	/**
	 * Variant 4 leaves every slot null. Any variant other than 4 or 5 puts an AppHelpers in
	 * tertiary, which getLocales locks on.
	 */
	constructor(variant: Int) {
		this.variant = variant
		when (variant) {
			4 -> {
			}
			5 -> {
				primary = WeakHashMap<Any?, Any?>()
				secondary = WeakHashMap<Any?, Any?>()
				tertiary = WeakHashMap<Any?, Any?>()
			}
			else -> tertiary = AppHelpers(15)
		}
	}
	
	/**
	 * Variant 13 state for executeGet: the base URL, the query parameters, and an initially empty
	 * header map that putHeader fills.
	 */
	constructor(url: String?, queryParams: HashMap<*, *>?) {
		variant = 13
		primary = url
		secondary = queryParams
		tertiary = HashMap<String, String>()
	}
	
	/**
	 * Variant 3: the output array has one slot per format, and createTracks fills it by index.
	 */
	constructor(formats: List<*>) {
		variant = 3
		primary = formats
		secondary = arrayOfNulls<TrackOutput>(formats.size)
		tertiary = CallbackQueue(DispatchCallback(27, this))
	}
	
	/**
	 * The controller depends on the SDK level: ViewControllerApi34 from 34, ViewController on 33,
	 * and null below, where applyState does nothing.
	 */
	constructor(target: ViewTarget?, view: View?) {
		variant = 10
		val sdk = Build.VERSION.SDK_INT
		primary = if (sdk >= 34) ViewControllerApi34() else if (sdk >= 33) ViewController() else null
		secondary = target
		tertiary = view
	}
	
	/**
	 * The three variant 7 constructors keep image bytes in primary, a Uri in secondary, or both,
	 * together with a future in tertiary.
	 */
	constructor(data: ByteArray?, future: ListenableFuture<*>?) {
		variant = 7
		primary = data
		secondary = null
		tertiary = future
	}
	
	constructor(uri: Uri?, future: ListenableFuture<*>?) {
		variant = 7
		primary = null
		secondary = uri
		tertiary = future
	}
	
	constructor(details: MediaDetails, future: ListenableFuture<*>?) {
		variant = 7
		primary = details.imageData
		secondary = details.imageUri
		tertiary = future
	}
	
	constructor(
		allDependencies: List<*>,
		modulesWhoseInternalsAreVisible: ModuleSet,
		directExpectedByDependencies: ExpectedSet,
		allExpectedByDependencies: ModuleSet,
	) {
		variant = 1
		primary = allDependencies
		secondary = modulesWhoseInternalsAreVisible
		tertiary = directExpectedByDependencies
	}
	
	/**
	 * Variant 9: primary starts null, meaning no line is buffered; hasNextLine fills it and
	 * readLine2 clears it.
	 */
	constructor(pendingLines: ArrayDeque<String>?, reader: BufferedReader?) {
		variant = 9
		tertiary = pendingLines
		secondary = reader
	}
	
	/**
	 * Needs the formats-list constructor. For each index it takes a fresh track id from the
	 * generator, opens a track of type 3 from the factory, describes it in a FormatBuilder and
	 * stores it at the same index in the output array.
	 */
	fun createTracks(factory: TrackFactory, idGenerator: TrackIdGenerator) {
		val outputs = secondary as Array<TrackOutput?>
		for (i in outputs.indices) {
			idGenerator.generateNewId()
			idGenerator.ensureGenerated()
			val output = factory.track(idGenerator.trackId, 3)
			val format = (primary as List<*>)[i] as MediaInfo
			val mimeType = format.sampleMimeType
			// Only CEA-608 and CEA-708 caption MIME types pass this check.
			Preconditions.checkArgument(
				"Invalid closed caption MIME type provided: %s", mimeType,
				"application/cea-608" == mimeType || "application/cea-708" == mimeType
			)
			var formatId = format.id
			// A format without its own id takes the generator's current format id instead.
			if (formatId == null) {
				idGenerator.ensureGenerated()
				formatId = idGenerator.formatId
			}
			val builder = FormatBuilder()
			builder.id = formatId
			// The container type is fixed as MPEG-TS, whatever the source format.
			builder.containerMimeType = MimeTypeUtil.normalize("video/mp2t")
			builder.sampleMimeType = MimeTypeUtil.normalize(mimeType)
			builder.selectionFlags = format.selectionFlags
			builder.language = format.language
			builder.accessibilityChannel = format.accessibilityChannel
			builder.initializationData = format.initializationData
			Helpers.outputFormat(builder, output)
			outputs[i] = output
		}
	}
	
	/**
	 * Carries out a HTTP GET request for the URL and parameters specified in the arguments to the
	 * class's constructor.
	 *
	 * @return the response code and body of the server response to the request
	 */
	@Throws(IOException::class)
	fun executeGet(): HttpResponse {
		// Needs the url/params constructor; the headers come from putHeader.
		Tracer.checkThread()
		var response: String? = null
		var istr: InputStream? = null
		var urlConnection: HttpsURLConnection? = null
		
		try {
			val url = appendQuery(primary as String, secondary as HashMap<String, String?>)
			val message = "GET Request URL: $url"
			if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
				Log.v("FirebaseCrashlytics", message, null)
			}
			// Open a connection to the URL:
			urlConnection = URL(url).openConnection() as HttpsURLConnection
			
			// Read and connect limits are both 10 seconds, in milliseconds.
			urlConnection.readTimeout = 10000
			urlConnection.connectTimeout = 10000
			
			urlConnection.requestMethod = "GET"
			// Set every header of the map on the connection:
			for ((key, value) in tertiary as HashMap<String, String>) {
				urlConnection.addRequestProperty(key, value)
			}
			
			urlConnection.connect()
			val httpResponseCode = urlConnection.responseCode
			// For error status codes HttpURLConnection throws IOException here, so the caller gets
			// an exception instead of an HttpResponse.
			istr = urlConnection.inputStream
			
			// Convert the data in the InputStream to a String:
			if (istr != null) {
				// The body is decoded as UTF-8 whatever charset the server declares, and read 8192
				// chars at a time until end of stream.
				val reader: Reader = BufferedReader(InputStreamReader(istr, "UTF-8"))
				val buffer = CharArray(8192)
				val out = StringBuilder()
				var read: Int
				while (reader.read(buffer).also { read = it } != -1) {
					out.append(buffer, 0, read)
				}
				response = out.toString()
			}
			// The body is null only when no input stream was returned.
			return HttpResponse(httpResponseCode, response)
		} finally {
			// Ensure that the stream and the connection are closed:
			istr?.close()
			urlConnection?.disconnect()
		}
	}
	
	/**
	 * Processes a response from an upload attempt.
	 *
	 * @param uploadUri Location to which the message with which this response is associated was
	 *                  uploaded.
	 * @param statusCode HTTP status code of response received.
	 * @param error Exception object included with response from server.
	 * @param body Original data in response.
	 * @param headers HTTP headers included in response.
	 */
	override fun onUploadResult(
		uploadUri: String?,
		statusCode: Int,
		error: Throwable?,
		body: ByteArray?,
		headers: Map<*, *>?,
	) {
		// Needs the upload constructor; these casts fail on any other variant.
		val upload = primary as UploadTarget
		upload.checkOnWorkerThread()
		val rowData = tertiary as UploadRowData
		
		val newUploadStatus: UploadStatus
		
		// A 200, 204 or 304 status code without an exception indicates a successful upload:
		if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && error == null) {
			val logger = (upload.component as AppComponent).logger
			AppComponent.requireInitialized(logger)
			logger.verbose.logValue(rowData.rowId, "[sgtm] Upload succeeded for row_id")
			newUploadStatus = UploadStatus.SUCCESS
		} else {
			val logger = (upload.component as AppComponent).logger
			AppComponent.requireInitialized(logger)
			logger.warning.logMessage(
				"[sgtm] Upload failed for row_id. response, exception",
				rowData.rowId,
				statusCode,
				error
			)
			// Status codes listed in the flag lead to a backoff, all others to a failure:
			newUploadStatus =
				if ((FlagRegistry.backoffStatusCodes.get(null) as String).split(",").contains(statusCode.toString()))
					UploadStatus.BACKOFF
				else UploadStatus.FAILURE
		}
		val uploadStatusReference = secondary as AtomicReference<Any?>
		
		// Now update the status of the record in the database:
		val updateRequest: UploadDao = (upload.component as AppComponent).uploadDao()
		val rowId = rowData.rowId
		// The database row stores the numeric code of the chosen status.
		val requestDto = UploadStatusUpdate(rowId, newUploadStatus.code, rowData.details)
		
		updateRequest.checkOnWorkerThread()
		updateRequest.checkInitialized()
		val connection = updateRequest.currentSnapshot(true)
		// The update runs asynchronously through the DAO, and the status below is published after
		// queuing, not after the write finishes.
		updateRequest.runAsync(
			ConfigRunnable(
				updateRequest,
				connection,
				requestDto,
				18
			)
		)
		val logger = (upload.component as AppComponent).logger
		AppComponent.requireInitialized(logger)
		logger.verbose.logValues(rowId, newUploadStatus, "[sgtm] Updated status for row_id")
		// Publish the status and wake up any thread waiting for it:
		synchronized(uploadStatusReference) {
			uploadStatusReference.set(newUploadStatus)
			(uploadStatusReference as java.lang.Object).notifyAll()
		}
	}
	
	/**
	 * Caches LocaleSettings in secondary, keyed by the LocaleList instance in primary, under the
	 * AppHelpers lock in tertiary. Repeat calls return the same settings object until the default
	 * list changes.
	 */
	fun getLocales(): LocaleSettings {
		val availableLocales = LocaleList.getDefault()
		
		return synchronized(tertiary as AppHelpers) {
			val settings = secondary as LocaleSettings?
			// Rebuilt only when the default locale list has been replaced:
			if (settings == null || availableLocales !== primary as LocaleList?) {
				// Builds one LocaleKey per locale, in the list's order.
				val size = availableLocales.size()
				val localesSupported = ArrayList<LocaleKey>(size)
				for (i in 0 until size) {
					localesSupported.add(LocaleKey(availableLocales[i]))
				}
				val newSettings = LocaleSettings(localesSupported)
				primary = availableLocales
				secondary = newSettings
				newSettings
			} else {
				settings
			}
		}
	}
	
	/**
	 * Uses the Uri in secondary, the key string in primary and the extra headers in tertiary to
	 * build an HTTP/1.1 upgrade request ending in a blank line.
	 */
	fun buildHandshakeRequest(): ByteArray {
		val extraHeaders = tertiary as HashMap<String, String>
		val uri = secondary as URI
		val path = uri.path
		val query = uri.query
		// For example, path "/chat" and query "a=1" give "/chat?a=1".
		val target = "$path${if (query == null) "" else "?$query"}"
		
		val host = uri.host
		val hostHeader = if (uri.port != -1) "$host:${uri.port}" else host
		
		// Insertion order keeps the five fixed headers first, followed by any extras.
		val fixedHeaders = LinkedHashMap<String, String?>()
		fixedHeaders["Host"] = hostHeader
		fixedHeaders["Upgrade"] = "websocket"
		fixedHeaders["Connection"] = "Upgrade"
		fixedHeaders["Sec-WebSocket-Version"] = "13"
		fixedHeaders["Sec-WebSocket-Key"] = primary as String?
		
		for (reqHeaderName in extraHeaders.keys) {
			// Extras cannot replace the fixed headers, but the match is case-sensitive, so "host"
			// would still be added as a separate header.
			if (!fixedHeaders.containsKey(reqHeaderName)) {
				fixedHeaders[reqHeaderName] = extraHeaders[reqHeaderName]
			}
		}
		
		val request = "GET $target HTTP/1.1\r\n"
		var headers = ""
		for (fixedHeaderName in fixedHeaders.keys) {
			headers = "$headers$fixedHeaderName: ${fixedHeaders[fixedHeaderName]}\r\n"
		}
		
		// Encoded with the platform default charset.
		val allRequest = (request + headers + "\r\n").toByteArray(Charset.defaultCharset())
		val bytes = ByteArray(allRequest.size)
		System.arraycopy(allRequest, 0, bytes, 0, allRequest.size)
		return bytes
	}
	
	/**
	 * Makes the next non-blank line available, taking queued lines first.
	 */
	@Throws(IOException::class)
	fun hasNextLine(): Boolean {
		// A non-null primary is a buffered line not yet taken, so the method returns true without
		// reading more.
		val pendingLines = tertiary as ArrayDeque<String>
		if (primary as String? == null) {
			if (!pendingLines.isEmpty()) {
				// Queued lines are returned as they are, without trimming or blank-skipping.
				primary = pendingLines.poll()
				return true
			}
			var line: String
			do {
				val raw = (secondary as BufferedReader).readLine()
				primary = raw
				if (raw == null) {
					return false
				}
				// Strips leading and trailing spaces and control characters; lines left empty are
				// skipped.
				line = raw.trim { it <= ' ' }
				primary = line
			} while (line.isEmpty())
		}
		return true
	}
	
	@Throws(IOException::class)
	fun readLine2(): String {
		// At end of input this throws NoSuchElementException.
		if (!hasNextLine())
			throw NoSuchElementException()
		val msg = primary as String
		// Clearing the buffer makes the next hasNextLine fetch a new line.
		primary = null
		return msg
	}
	
	/**
	 * Adds to the header map read by executeGet and buildHandshakeRequest; an existing key is
	 * overwritten.
	 */
	fun putHeader(key: String, value: String) {
		(tertiary as HashMap<String, String>).put(key, value)
	}
	
	/**
	 * Does nothing when the SDK gave no controller.
	 */
	fun applyState(state: Boolean) {
		val controller = primary as ViewController?
		if (controller != null) {
			controller.update(secondary as ViewTarget, tertiary as View, state)
		}
	}
	
	fun unregister() {
		val registry = secondary as MultiMap
		val key = primary as String
		// The list is taken out and put back only if listeners remain, so removing the last one
		// drops the key entirely.
		val list = registry.remove(key) as MutableList<Any?>?
		list?.remove(tertiary as Function0<*>)
		if (list != null && !list.isEmpty()) {
			registry.set(key, list)
		}
	}
	
	/**
	 * Appends after the current tail and makes the new node the tail, which keeps insertion order
	 * for toString.
	 */
	fun add(value: Any?, name: String?) {
		val node = Node(29, false)
		(tertiary as Node).next = node
		tertiary = node
		node.value = value
		node.name = name
	}
	
	/**
	 * Locks and checks each map in turn, first, third, then second. A map is cleared only if all
	 * its values are null. A non-null value throws ClassCastException, leaving earlier maps
	 * cleared and later ones untouched.
	 */
	fun clearAll() {
		val first = primary as HashMap<*, *>
		synchronized(first) {
			for (value in first.values) {
				if (value != null) {
					throw ClassCastException()
				}
			}
			first.clear()
		}
		val third = tertiary as HashMap<*, *>
		synchronized(third) {
			for (value in third.values) {
				if (value != null) {
					throw ClassCastException()
				}
			}
			third.clear()
		}
		val second = secondary as HashMap<*, *>
		synchronized(second) {
			for (value in second.values) {
				if (value != null) {
					throw ClassCastException()
				}
			}
			second.clear()
		}
	}
	
	override fun toString(): String {
		return when (variant) {
			// Example: primary "Foo" with entries (1,"a"), (int[]{1,2},"b") and (null,null) prints
			// "Foo{a=1, b=[1, 2], null}".
			0 -> {
				val builder = StringBuilder(32)
				builder.append(primary as String?)
				builder.append('{')
				var node = (secondary as Node).next as Node?
				var separator = ""
				while (node != null) {
					val value = node.value
					builder.append(separator)
					val name = node.name as String?
					if (name != null) {
						builder.append(name)
						builder.append('=')
					}
					if (value != null && value.javaClass.isArray) {
						// Wrapping the array gives "[[1, 2]]"; cutting off the outer brackets
						// leaves "[1, 2]", which also works for nested and primitive arrays.
						val text = Arrays.deepToString(arrayOf(value))
						builder.append(text, 1, text.length - 1)
					} else {
						builder.append(value)
					}
					node = node.next as Node?
					separator = ", "
				}
				builder.append('}').toString()
			}
			11 -> {
				// Null parts are left out; a request with only action "VIEW" prints
				// "NavDeepLinkRequest{ action=VIEW }".
				val mimeType = tertiary as String?
				val action = primary as String?
				val builder = StringBuilder("NavDeepLinkRequest{")
				val uri = secondary as Uri?
				if (uri != null) {
					builder.append(" uri=")
					builder.append(uri.toString())
				}
				if (action != null) {
					builder.append(" action=")
					builder.append(action)
				}
				if (mimeType != null) {
					builder.append(" mimetype=")
					builder.append(mimeType)
				}
				builder.append(" }").toString()
			}
			else -> super.toString()
		}
	}
	
	companion object {
		
		@JvmStatic
		@Throws(UnsupportedEncodingException::class)
		fun appendQuery(url: String, params: HashMap<String, String?>): String {
			var url = url
			val paramString = StringBuilder()
			val iterator = params.entries.iterator()
			val (key, value) = iterator.next()
			paramString.append(key)
			paramString.append("=")
			paramString.append(if (value != null) URLEncoder.encode(value, "UTF-8") else "")
			while (iterator.hasNext()) {
				val (key1, value1) = iterator.next()
				paramString.append("&")
				paramString.append(key1)
				paramString.append("=")
				paramString.append(if (value1 != null) URLEncoder.encode(value1, "UTF-8") else "")
			}
			
			val query = paramString.toString()
			if (query.isEmpty()) return url
			
			// "h/p?x=1" becomes "h/p?x=1&a=2", and "h/p?x=1&" gets no second ampersand.
			if (url.contains("?")) {
				if (!url.endsWith("&"))
					url += "&"
				url += query
			} else {
				url = "$url?$query"
			}
			return url
		}
		
		@JvmStatic
		fun checkUpgradeHeaders(headers: HashMap<String, String>) {
			if ("websocket" != headers["upgrade"]) {
				throw HandshakeException("connection failed: missing header field in server handshake: Upgrade")
			}
			if ("upgrade" != headers["connection"]) {
				throw HandshakeException("connection failed: missing header field in server handshake: Connection")
			}
		}
		
		@JvmStatic
		fun checkHandshakeStatus(statusCode: String) {
			// The code sits at chars 9 to 11 of a status line such as "HTTP/1.1 101 Switching
			// Protocols". A shorter line throws StringIndexOutOfBoundsException, and non-digits
			// throw NumberFormatException.
			val code = statusCode.substring(9, 12).toInt()
			if (code == 407) throw HandshakeException("connection failed: proxy authentication not supported")
			if (code == 404) throw HandshakeException("connection failed: 404 not found")
			// 407 and 404 get their own messages; any other code except 101 is rejected with a
			// generic message.
			if (code != 101) throw HandshakeException("connection failed: unknown status code $code")
		}
	}
}
