/*
 * Names each cache folder and marks all but Cache as purgeable, the flag ClearCacheUseCase checks
 * before clearing.
 */
package app.cache4

enum class CacheFolder(val folderName: String, val isPurgeable: Boolean = false) {
Cache(folderName = "cache"),
Screenshot(folderName = "screenshot", isPurgeable = true),
QuotesBackground(folderName = "quotes_background", isPurgeable = true),
ScreenBlurBackground(folderName = "screen_blur_background", isPurgeable = true);

companion object
}
