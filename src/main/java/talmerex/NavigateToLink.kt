/*
 * A TalmeRexEffect case that carries a link as a plain String.
 */
package talmerex

data class NavigateToLink(
    val link: String
) : TalmeRexEffect()
