/*
 * Turns bell settings into a PackDataStore that holds the domain mapper's list of bell view items.
 * Only the forward direction is supported.
 */
package app.meditation.bell

import app.meditation.bell2.MeditationBellViewItem
import app.mapper.Mapper
import settings.MeditationBellSettings

class BellViewModelMapper(val meditationBellDomainMapper: Mapper<Any, Any>) : Mapper<Any, Any> {

    override fun map(from: Any?): Any? {
        // A null list from the domain mapper yields null instead of a PackDataStore. Any input
        // that is not a MeditationBellSettings, null included, fails the cast.
        return (meditationBellDomainMapper.map(from as MeditationBellSettings) as List<MeditationBellViewItem>?)?.let {
            PackDataStore(
                bells = it
            )
        }
    }

    override fun reverseMap(viewModel: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
