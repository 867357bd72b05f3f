/*
 * Holds a post's content as hash, title and description strings.
 */
package app.fragment

data class CaldeLixPostContentFragment(
  val hash: String,
  val title: String,
  val description: String
)
