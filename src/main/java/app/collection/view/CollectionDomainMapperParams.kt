/*
 * Bundles a collection model with an optional subtype, selected content kind and track playback
 * state; the last has no default, so it must be passed, even as null.
 */
package app.collection.view

import app.category.ContentKind
import app.collection.model.CollectionModel
import app.home.items.CollectionSubtype
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class CollectionDomainMapperParams(
    val model: CollectionModel,
    val subType: CollectionSubtype? = null,
    val selectedFilter: ContentKind? = null,
    val trackPlaybackState: TrackPlaybackState?
)
