package app.banner

import android.content.Context

import com.braze.jetpackcompose.banners.BannerKt

import ui.icon.IconConfig

class BannerCallback<in T : Any> private constructor(
    private val mode: Int,
    private val action: (T) -> Unit,
    private val text: String
) : (T) -> Any? {
    /**
     * The argument order alone picks the mode: text first gives mode 0, action first gives mode 1.
     */
    constructor(text: String, action: (T) -> Unit) : this(0, action, text)
    constructor(action: (T) -> Unit, text: String) : this(1, action, text)

    // Mode 0 builds the banner for a context; otherwise reports whether the picked icon matches the text
    override fun invoke(p1: T) : Any? = when(mode) {
        0 -> BannerKt.c(text, action, p1 as Context)
        else -> {
            val picked = p1 as IconConfig
            val boolean = picked.name == text
            action(boolean as T)
        }
    }
}
