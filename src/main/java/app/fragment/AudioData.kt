/*
 * Holds a typename and AudioFragment; toString prints it as Audio.
 */
package app.fragment

public data class AudioData(
  public val __typename: String,
  public val audioFragment: AudioFragment,
) {
  override fun toString(): String = "Audio(__typename=$__typename, audioFragment=$audioFragment)"
}
