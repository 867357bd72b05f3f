/*
 * Builds a TalmeRexViewItem from CollectionDomainMapperParams. The information part comes from the
 * model's title and html, and the collection part is delegated to the injected mapper with the
 * same params. Mapping works in one direction only.
 */
package talmerex

import app.collection.view.CollectionDomainMapperParams
import app.collection.view.CollectionViewItem
import app.lander.viewitem.HtmlViewItem
import app.lander.viewitem.InformationViewItem
import app.mapper.Mapper

class TalmeRexMapper(
    val collectionDomainMapper: Mapper<Any?, Any?>
) : Mapper<Any?, Any?> {

    /**
     * Input that is not CollectionDomainMapperParams fails the cast with ClassCastException before
     * anything is built.
     */
    override fun map(model: Any?): Any {
        val model = model as CollectionDomainMapperParams
        val title = model.model.title
        val groupTitle = ""
        val html = model.model.html

        val informationViewItem = InformationViewItem(
            title = title,
            subtitle = groupTitle,
            description = HtmlViewItem(html)
        )

        val collectionViewItem = collectionDomainMapper.map(model) as CollectionViewItem

        return TalmeRexViewItem(
            landerInformationViewItem = informationViewItem,
            collection = collectionViewItem
        )
    }

    override fun reverseMap(viewModel: Any?): Any {
        // The cast runs first, so a wrong type throws ClassCastException and a TalmeRexViewItem
        // throws UnsupportedOperationException.
        viewModel as TalmeRexViewItem
        throw UnsupportedOperationException("This operation is not supported")
    }
}
