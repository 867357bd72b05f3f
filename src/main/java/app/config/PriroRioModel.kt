/*
 * Holds one prompt's display text, deep link, dismissal flags and optional color and image URLs.
 */
package app.config

/**
 * The three nullable fields may be absent; all others are required.
 */
data class PriroRioModel(val title: String,
                        val description: String,
                        val buttonTitle: String,
                        val deepLink: String,
                        val isCloseButtonVisible: Boolean,
                        val isDismissingAtInteraction: Boolean,
                        val dismissColor: String?,
                        val imageMobileUrl: String?,
                        val imageTabletUrl: String?)
