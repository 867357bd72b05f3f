/*
 * Parcelable holder of three Int values for a reset-content confirmation's title, description and
 * action text, so it can travel in a Bundle.
 */
package org.quasania.android.main.menu.account.resetcontent.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class ResetContentConfirmationModel(
    val title: Int,
    val description: Int,
    val actionText: Int
) : Parcelable
