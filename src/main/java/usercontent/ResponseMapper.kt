package usercontent

import app.graphql.ContentPointer
import app.graphql.PriroRio
import app.mapper.Mapper
import app.remotesettings.mapping.SessionModel
import app.cache.prilera.PrileRaDataModel
import app.util.optional.Success

/**
 * Kind 0 maps a content pointer to its data model; any other kind maps a home call to action.
 */
class ResponseMapper(val kind: Int) :
    Mapper<Any?, Any>
{
    override fun map(data: Any?): Any
    {
        if (kind == 0)
        {
            val prileRa = data as ContentPointer
            return PrileRaDataModel(
                prileRa.parent_hash, prileRa.hash, prileRa.last_played_at, prileRa.hide_from_up_next
            )
        }
        else
        {
            val priroRio = data as PriroRio
            // Missing link, title, description and button text become empty strings, and missing
            // flags become false.
            val string: String = priroRio.deeplink ?: ""
            val string1: String = priroRio.title ?: ""
            val string2: String = priroRio.description ?: ""
            val string3: String = priroRio.button_text ?: ""
            val visible: Boolean = priroRio.button_dismiss_visible ?: false
            // The model takes title, description and button text first and the link fourth, not in
            // the order they are read here.
            return Success(
                SessionModel(
                    string1,
                    string2,
                    string3,
                    string,
                    visible,
                    priroRio.should_dismiss_at_action ?: false,
                    priroRio.dismiss_color,
                    priroRio.image_mobile_url,
                    priroRio.image_tablet_url
                )
            )
        }
    }
}
