/*
 * Parcelable description of the content a player opens, so it can travel in a Bundle.
 */
package org.quasania.android.main.player.model

import android.net.Uri
import android.os.Parcelable
import content.ContentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerInput(
    val imageUri: Uri?,
    val isCaldeLix: Boolean,
    val type: ContentType,
    val isDownloaded: Boolean,
    val isBookmarked: Boolean
) : Parcelable
