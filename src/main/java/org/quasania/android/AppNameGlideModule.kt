/*
 * Configures Glide app-wide through its annotation-generated module: it registers one component
 * built from a Koin-supplied dependency, and sets default request options plus a 300 ms drawable
 * cross-fade. Glide calls both overrides itself while building its singleton, so Koin must be
 * started before the first image load.
 */
package org.quasania.android

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import ef.b0_2
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import u3.c
import x3.q_2

@GlideModule
class AppNameGlideModule : AppGlideModule(), KoinComponent {

    /**
     * Fetched from Koin once, on first read and under a lock. Every later read reuses that same
     * instance.
     */
    private val lazyDataSource: b0_2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<b0_2>() }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.l(c(lazyDataSource))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions().e(q_2.a)
        builder
            .setDefaultRequestOptions(requestOptions)
            .setDefaultTransitionOptions(Drawable::class.java, DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
    }
}
