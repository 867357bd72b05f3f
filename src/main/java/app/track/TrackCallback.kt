package app.track

import e2.b_2
import f2.u_2
import h2.d_2
import wx.l

/**
 * Stateless singleton, so every caller can share this one instance.
 */
object TrackCallback : l<d_2, b_2, u_2, Unit> {
	// The track is left empty; nothing is drawn.
	override fun invoke(drawScope: d_2, thumbPaintWidth: b_2, thumbPaintHeight: u_2) {
	}
}
