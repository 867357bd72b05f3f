/*
 * Runs one of several small jobs, chosen by kind, on the calling thread and returns the result as
 * Any, so each caller must know which shape its kind yields. Kind 0 reads an HTTP redirect target
 * into a Single of an optional Uri. Kind 2 checks whether a host resolves and returns a bare
 * optional. Kinds 1, 3 and 4 wrap the string unchanged in a Flowable or Single. The remaining
 * kinds log and return dd.v_2.a().
 */
package app.home.navigation

import android.net.Uri
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import app.util.optional.Empty
import app.util.optional.Optional2
import optional.Optional2Success
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Callable

/**
 * value is the URL, host or label the chosen job works on; any kind outside 0 to 5 takes the last
 * branch.
 */
class BackgroundTaskCallable(
    val value: String,
    val kind: Int
) : Callable<Any> {

    @Throws(IOException::class)
    override fun call(): Any {
        return when (kind) {
            0 -> {
                // Reads the redirect target without following it
                if (value.length > 0) {
                    val connection = FirebasePerfUrlConnection.instrument(URL(value).openConnection()) as URLConnection
                    val httpConn = connection as HttpURLConnection
                    httpConn.setInstanceFollowRedirects(false)
                    val location = try {
                        // A missing or malformed Location header makes the URL constructor throw,
                        // and that exception leaves call only after the finally block has
                        // disconnected.
                        URL(httpConn.getHeaderField("Location")).toString()
                    } finally {
                        httpConn.disconnect()
                    }
                    val shareUrl: Uri? = Uri.parse(location)
                    io.reactivex.rxjava3.core.Single.just(shareUrl?.let { Optional2Success(it) } ?: Empty)
                } else {
                    // An empty value makes no request and yields Empty.
                    io.reactivex.rxjava3.core.Single.just(Empty)
                }
            }
            1 -> io.reactivex.rxjava3.core.Flowable.just(value)
            2 -> {
                // Yields the host only when it cannot be resolved
                var result: Optional2<*> = Empty
                try {
                    // An IOException here, which covers an unknown host, is what sets the result;
                    // on success the addresses are only logged and the result stays Empty.
                    val addresses = InetAddress.getAllByName(value)
                    val addressList = ArrayList<String>(addresses.size)
                    for (address in addresses) {
                        addressList.add(address.getHostAddress())
                    }
                    timber.log.Timber.d("Address: " + value + " " + addressList)
                } catch (ex: IOException) {
                    result = Optional2Success(value)
                }
                // Unlike kind 0, the optional is returned bare, not inside a Single.
                result
            }
            3 -> io.reactivex.rxjava3.core.Single.just(value)
            4 -> io.reactivex.rxjava3.core.Single.just(value)
            5 -> {
                // This branch and the one below differ only in the logged message.
                timber.log.Timber.d("Finished hiding user content pointer ".plus(value))
                dd.v_2.a()
            }
            else -> {
                timber.log.Timber.d("Finished removing user content pointer ".plus(value))
                dd.v_2.a()
            }
        }
    }
}
