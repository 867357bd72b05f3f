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
                prileRa.id, prileRa.type, prileRa.contentId, prileRa.position
            )
        }
        else
        {
            val priroRio = data as PriroRio
            // Missing link, title, subtitle and button text become empty strings, and missing
            // visible becomes false.
            val string: String = priroRio.link ?: ""
            val string1: String = priroRio.title ?: ""
            val string2: String = priroRio.subtitle ?: ""
            val string3: String = priroRio.buttonText ?: ""
            val visible: Boolean = priroRio.visible ?: false
            // The model takes title, subtitle and button text first and the link fourth, not in
            // the order they are read here.
            return Success(
                SessionModel(
                    string1,
                    string2,
                    string3,
                    string,
                    visible,
                    priroRio.dismissible ?: false,
                    priroRio.imageUrl,
                    priroRio.backgroundColor,
                    priroRio.analyticsId
                )
            )
        }
    }
}
