/*
 * Holds an optional image url and an optional Thumbnail, and compares and hashes them in a
 * null-aware way.
 */
package app.fragment

data class ImageFragment(
  val url: String?,
  val thumbnails: Thumbnail?,
) {
  override fun hashCode(): Int {
    // A null field contributes 0, so an instance with both fields null hashes to 0.
    var result = this.url?.hashCode() ?: 0
    result = 31 * result + (this.thumbnails?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImageFragment) return false
    // The nullable String equals treats two null urls as equal.
    if(!url.equals(other.url)) return false
    if(thumbnails != other.thumbnails) return false
    return true
  }

  override fun toString(): String = "ImageFragment(url=$url, thumbnails=$thumbnails)"
}
