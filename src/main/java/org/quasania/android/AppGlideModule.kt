/*
 * Configures the image loader. In init, it picks a bitmap format from the device's memory and sets
 * default request options with a standard cache strategy. It also shrinks caches on low-RAM
 * devices and sets a drawable transition. In prepare, it registers a loader factory that shares
 * one lazily injected call factory.
 */
package org.quasania.android

import android.app.ActivityManager
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.e_2
import com.bumptech.glide.d_2
import com.bumptech.glide.j_2
import com.bumptech.glide.p_2
import com.google.android.gms.internal.measurement.sg_2
import component.DependencyComponent
import app.dispatch2.CallFactory
import app.dispatch2.IdentityStorage
import diskcache.CacheStrategy
import drawable.DrawableTransition
import imagecache.DeviceMemoryConfig
import imagecache.ImageMemoryCache
import image.loader.LoaderCallbacks
import image.loader.LoaderFactory
import app.imaging.PreferredBitmapConfig
import injection.InjectedValueProvider
import requestoptions.ImageRequestOptions
import transition.Filter

class AppGlideModule :
    LoaderCallbacks(),
    DependencyComponent {
    /**
     * Resolved once, on first access, under a lock, and shared by every loader that the factory
     * registered in prepare creates.
     */
    private val lazyFactory: CallFactory by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectedValueProvider(18, this))

    override fun init(context: Context, builder: j_2) {
        // With no manager the system flag is skipped and memInfo keeps totalMem at zero, so the
        // device counts as low-RAM.
        val activityManager = context.getSystemService("activity") as? ActivityManager
        // Low-RAM when the system reports it or at most 6 whole GB of memory are installed.
        var isLowRamDevice = true
        if (activityManager == null || !activityManager.isLowRamDevice) {
            val memInfo = ActivityManager.MemoryInfo()
            activityManager?.getMemoryInfo(memInfo)
            // The division truncates: 6.9 GB gives 6, which is not above 6, so the flag stays set;
            // 8 GB gives 8 and clears it.
            if ((memInfo.totalMem / (1024L * 1024 * 1024)) > 6) {
                isLowRamDevice = false
            }
        }
        val format =
            if (isLowRamDevice) {
                // RGB_565 stores 2 bytes per pixel with no alpha, against 4 for ARGB_8888, halving
                // decoded bitmap memory.
                PreferredBitmapConfig.PREFER_RGB_565
            } else {
                PreferredBitmapConfig.PREFER_ARGB_8888
            }
        val requestOptions =
            ImageRequestOptions()
                .cacheStrategy(CacheStrategy.STANDARD)
                .decodeFormat(format)
        builder.m = IdentityStorage(20, requestOptions)
        // Low-RAM devices get a scaled memory cache and a 100 MB disk cache.
        if (isLowRamDevice) {
            val memoryConfig = DeviceMemoryConfig(context)
            memoryConfig.scale = 1.5f
            val sizeCalculator = sg_2(memoryConfig)
            builder.f = ImageMemoryCache(sizeCalculator.b)
            // 104857600 bytes is 100 × 1024 × 1024.
            builder.i = e_2(context, 104857600)
        }
        val filter = Filter(5, false)
        val transitionOptions = DrawableTransition()
        transitionOptions.a = filter
        builder.a.put(Drawable::class.java, transitionOptions)
    }

    override fun prepare(context: Context, glide: d_2, registry: p_2) {
        registry.j(LoaderFactory(lazyFactory))
    }
}
