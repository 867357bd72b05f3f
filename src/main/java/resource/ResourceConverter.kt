/*
 * Converts one input value per call, with the conversion chosen by kind at construction. Each case
 * casts the input to the type it expects, so an input of the wrong type throws ClassCastException.
 * Inputs of the right type that cannot be converted give null, except a name-based resource uri
 * whose name matches nothing, which throws.
 */
package resource

import android.content.res.Resources
import android.net.Uri
import app.cache.query.CommonUtils
import imagerequest.RequestOptions
import imageuri.UriChecks
import java.io.File
import java.nio.ByteBuffer
import web.ParsedUrl

class ResourceConverter(@JvmField val kind: Int) {

    // kind picks the conversion: 0 bytes, 1 file uri, 2 url, 3 resource id, 4 resource uri, otherwise a uri string
    fun convert(input: Any, options: RequestOptions): Any? {
        when (kind) {
            // wrap shares the array rather than copying it, so later changes to the bytes show
            // through the buffer.
            0 -> return ByteBuffer.wrap(input as ByteArray)
            1 -> {
                val uri = input as Uri
                if (!UriChecks.isSpecial(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        if ((path ?: "").startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme != "file") {
                                // With no scheme, the whole uri string is the path, so /data/a.png
                                // gives File("/data/a.png").
                                return File(uri.toString())
                            }
                            val filePath = uri.path
                            if (filePath != null) {
                                return File(filePath)
                            }
                        }
                    }
                }
                return null
            }
            2 -> return (input as ParsedUrl).url
            3 -> {
                val resId = (input as Number).toInt()
                val context = options.context
                try {
                    // getResourceEntryName throws NotFoundException for an unknown id; both that
                    // and a null name give null instead of a uri.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }
            4 -> {
                val uri = input as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !authority.isBlank() && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        val resourcesForApplication = options.context.packageManager
                            .getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val type = pathSegments[0]
                        val identifier = resourcesForApplication.getIdentifier(pathSegments[1], type, packageName)
                        // getIdentifier returns 0 when no resource matches, and this case throws
                        // instead of returning null.
                        if (identifier == 0) {
                            val message = CommonUtils.appendUri(uri, "Invalid android.resource URI: ")
                            throw IllegalStateException(message.toString())
                        }
                        return Uri.parse("android.resource://" + packageName + "/" + identifier)
                    }
                }
                return null
            }
            else -> return Uri.parse(input as String)
        }
    }
}
