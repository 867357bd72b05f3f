/*
 * Holds a PlaybackView cache and a DataMapper as public properties.
 */
package app.sleep.dismiss

import app.mapping5.DataMapper
import app.player3.PlaybackView

class DismissEventStore(val cache: PlaybackView, val dataMapper: DataMapper<Any, Any>)
