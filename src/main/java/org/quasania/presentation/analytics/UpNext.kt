/*
 * Navigation origin for queued content: a required id and a content type that may be null.
 */
package org.quasania.presentation.analytics

import app.checkout.ContentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpNext(val id: String, val type: ContentType?) : NavigationSource("up_next")
