/*
 * Sets a color filter on one view in a RemoteViews. A collection item passes its color resource,
 * and any other source is first resolved against the avatar entity's context into a color int.
 */
package app.widget4

import android.widget.RemoteViews
import app.cache.entity.AvatarEntity
import app.graphics.toColorInt
import app.remoteviews.setColorResource
import app.widget4.color.CollectionItem
import app.widget4.color.ColorSource

object ColorFilterApplier {

	fun applyColorFilter(avatarEntity: AvatarEntity, views: RemoteViews, colorSource: ColorSource, viewId: Int) {
		if (colorSource is CollectionItem) {
			views.setColorResource(viewId, "setColorFilter", colorSource.colorRes)
		} else {
			val color = toColorInt(colorSource.resolve(avatarEntity.context))
			views.setInt(viewId, "setColorFilter", color)
		}
	}
}
