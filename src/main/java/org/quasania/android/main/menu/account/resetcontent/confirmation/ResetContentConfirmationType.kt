/*
 * Names the two reset choices a confirmation can be for.
 */
package org.quasania.android.main.menu.account.resetcontent.confirmation

enum class ResetContentConfirmationType {
    ResetCaldeLix,
    ResetAllContent
}
