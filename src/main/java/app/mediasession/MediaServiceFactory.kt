/*
 * Builds one of several playback objects on each call, picking the branch from the selector fixed
 * at construction. The possible results are a possibly null castPlayer, a g_2 seeded with bitrate
 * estimates, an n_2 built from the track selection factory, two differently tuned a0_2 players, a
 * PlaylistPlayer, or an HTTP data source factory. Every branch reads its inputs from the current
 * fields of the service. No result is stored in this class.
 */
package app.mediasession

import android.content.pm.PackageManager
import android.os.Build
import app.backgroundaudio3.PlaylistPlayer
import app.log.Logger2
import bm.m0_2
import c9.u_2
import f9.h_2
import f9.i_2
import f9.n_2
import app.lordalio.g_2
import k8.t_2
import org.quasania.presentation.mediaService.service.PlayerMediaService
import app.support3.a0_2
import app.support3.l

/**
 * Implements Function0 so an instance can be handed to anything that expects a no-argument
 * producer, with the selector choosing what it produces.
 */
class MediaServiceFactory(val service: PlayerMediaService, val selector: Int) :
    Function0<Any?> {
    override fun invoke(): Any? = when (selector) {
        0 -> {
            // Stays null when bn.a.m is null or when any step below throws, so the caller gets
            // null instead of an exception.
            var castPlayer: t_2? = null
            try {
                nn.k_2.d("Must be called from the main thread.")
                if (bn.a.m != null) {
                    val builder = sl.q_2(service, 6)
                    // The flag builder.b is checked before it is set to true, and only then is the
                    // player constructed from the builder.
                    pp0.d_2.A(!builder.b)
                    builder.b = true
                    val player = t_2(builder)
                    // The cast session listener and the service's playerListener are both attached
                    // before the player is handed out as castPlayer.
                    player.p = CastSessionListener(service)
                    player.k0(service.playerListener)
                    castPlayer = player
                }
            } catch (e: Exception) {
                Logger2.logError(
                    "Cast is not available on this device. Exception thrown when attempting to obtain CastContext. ${e.message}",
                    e
                )
            }
            castPlayer
        }

        1 -> {
            // This value only marks which keys exist; the loop below replaces every value,
            // including the 1000000 first given to key 0.
            val unset = -9223372036854775807L
            val applicationContext = service.applicationContext
            val initialBitrateEstimates = HashMap<Int, Long>(8)
            initialBitrateEstimates[0] = 1000000L
            initialBitrateEstimates[2] = unset
            initialBitrateEstimates[3] = unset
            initialBitrateEstimates[4] = unset
            initialBitrateEstimates[5] = unset
            initialBitrateEstimates[10] = unset
            initialBitrateEstimates[9] = unset
            initialBitrateEstimates[7] = unset
            // every network type starts from the last wifi estimate
            val wifiEstimate = (g_2.p.last() as Number).toLong()
            // Only values of existing keys are written, so the map's key set does not change while
            // it is being iterated; all eight keys end up holding wifiEstimate.
            for (networkType in initialBitrateEstimates.keys) {
                initialBitrateEstimates[networkType] = wifiEstimate
            }
            g_2(applicationContext, initialBitrateEstimates)
        }

        2 -> n_2(service, service.trackSelectionFactory)

        // Builds the a0_2 player that also receives playerListener, passes true to Y and as the
        // constructor's boolean, and sets the track selector, bandwidth meter and a duration
        // configuration, unlike selector 5.
        3 -> {
            val targetBufferBytes = hashMapOf(t8.k_2.c.a to 144179200)
            val builder = s8.k_2(service)
            // Every builder write below is preceded by this same check on builder.z, so new
            // settings belong behind that check and before builder.a().
            pp0.d_2.A(!builder.z)
            builder.y = false
            val allocator = g9.e_2()
            builder.b(s8.g_2(allocator, 1000, 50000, 50000, 1000, 1000, 2000, 1000, true, targetBufferBytes))
            pp0.d_2.A(!builder.z)
            builder.o = 15000L
            pp0.d_2.A(!builder.z)
            builder.p = 15000L
            // Reading .value pulls trackSelector and bandwidthMeter from the service at build
            // time; u_2 wraps them with the distinct first arguments 3 and 2.
            val trackSelector = service.trackSelector.value
            pp0.d_2.A(!builder.z)
            builder.e = u_2(3, trackSelector)
            val bandwidthMeter = service.bandwidthMeter.value
            pp0.d_2.A(!builder.z)
            builder.g = u_2(2, bandwidthMeter)
            val player: a0_2 = builder.a()
            player.Y(service.audioAttributes, true)
            player.D3()
            if (!player.R0) {
                player.z.n(true)
            }
            player.x3()
            player.k0(service.playerListener)
            // The cast to i_2 throws ClassCastException if R0() returns another type.
            val parameters = player.R0() as i_2
            player.C0(i_2(h_2(parameters)))
            val durationConfig = l(5000000L)
            player.D3()
            // The assignment and the c(28, ...) call happen only when the configuration differs,
            // so an equal value triggers neither.
            if (player.y0 != durationConfig) {
                player.y0 = durationConfig
                player.m.h.c(28, durationConfig).b()
            }
            player
        }

        4 -> PlaylistPlayer(service.mediaPlayer)

        // Runs the named s8.g_2.a checks on the numbers later passed to the constructor, passes
        // false to Y and as the constructor's boolean, and attaches no playerListener or duration
        // setting.
        5 -> {
            val targetBufferBytes = hashMapOf(t8.k_2.c.a to 144179200)
            s8.g_2.a(50000, 0, "bufferForPlaybackMs", "0")
            s8.g_2.a(50000, 0, "bufferForPlaybackAfterRebufferMs", "0")
            s8.g_2.a(50000, 50000, "minBufferMs", "bufferForPlaybackMs")
            s8.g_2.a(50000, 50000, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
            s8.g_2.a(500000, 50000, "maxBufferMs", "minBufferMs")
            val builder = s8.k_2(service)
            pp0.d_2.A(!builder.z)
            builder.y = false
            val allocator = g9.e_2()
            builder.b(s8.g_2(allocator, 50000, 500000, 500000, 50000, 50000, 50000, 50000, false, targetBufferBytes))
            val player: a0_2 = builder.a()
            player.Y(service.audioAttributes, false)
            player.D3()
            if (!player.R0) {
                player.z.n(true)
            }
            player.x3()
            player
        }

        else -> {
            // Any selector outside 0 to 5, including negative ones, reaches this branch.
            val bandwidthMeter = g_2.b(service)
            val httpFactory = m0_2(11, 0.toByte())
            // Starts as "?" and keeps that value if getPackageInfo throws NameNotFoundException,
            // which is caught and ignored.
            var versionName: String? = "?"
            try {
                val packageName = service.packageName
                versionName = service.packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // The user agent combines the app's version name with the platform release from
            // Build.VERSION.RELEASE.
            httpFactory.e =
                "mediaplayer.service/$versionName (Linux;Android ${Build.VERSION.RELEASE}) AndroidXMedia3/1.10.1"
            val dataSourceFactory = q8.n_2(service, httpFactory)
            // The meter from g_2.b(service) is attached to the data source factory after the
            // factory has been created.
            dataSourceFactory.c = bandwidthMeter
            dataSourceFactory
        }
    }
}
