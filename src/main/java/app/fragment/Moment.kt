/*
 * Pairs a __typename string with a MomentAudioInfo value.
 */
package app.fragment

data class Moment(
  val __typename: String,
  val momentAudioInfo: MomentAudioInfo
)
