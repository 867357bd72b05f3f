package app.fade

/**
 * The sleep timer's part in the background audio fade: a stopped or ended sleep timer never
 * starts or updates a fade-out.
 */
data class FadeFlags(val isStopped: Boolean, val isEnded: Boolean)
