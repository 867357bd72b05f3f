/*
 * Reads every widget row and pairs each one with its carousel items and bar items. The same
 * statement is stepped twice. The first pass collects widget ids as keys with empty lists in two
 * maps. reset then rewinds the statement, the repository fills those lists, and the second pass
 * builds one WidgetWithCarouselItemsEntity per row. Results follow the query order, by tab then by
 * position, both ascending, and the statement is closed in finally on both success and failure.
 */
package app.cache.query

import util.collections.ArrayMap2
import app.entity.BlockType
import app.entity.TabType
import app.entity.WidgetBarItemEntity
import app.entity.WidgetCarouselItemEntity
import app.entity.WidgetEntity
import app.entity.WidgetType
import app.entity.WidgetWithCarouselItemsEntity
import db.SqlConnection
import db.SqlStatement

class WidgetLoader(
    val dao: ValueRepository,
    val classId: Int,
) : Function1<SqlConnection, ArrayList<WidgetWithCarouselItemsEntity>> {
    override operator fun invoke(_connection: SqlConnection): ArrayList<WidgetWithCarouselItemsEntity> {
        // Sorting uses the stored column values; for example, rows (tab b, position 1), (a, 2) and
        // (a, 1) come back as a/1, a/2, b/1.
        val _sql: String = "SELECT * FROM widget ORDER BY tab ASC, position ASC"
        val _stmt: SqlStatement = _connection.prepare(_sql)
        try {
            // Column indexes are looked up by name once, before any row is stepped, and are reused
            // in both passes.
            val _columnIndexOfId: Int = com.bumptech.glide.h_2.v(_stmt, "id")
            val _columnIndexOfTitle: Int = com.bumptech.glide.h_2.v(_stmt, "title")
            val _columnIndexOfPosition: Int = com.bumptech.glide.h_2.v(_stmt, "position")
            val _columnIndexOfSubtitle: Int = com.bumptech.glide.h_2.v(_stmt, "subtitle")
            val _columnIndexOfType: Int = com.bumptech.glide.h_2.v(_stmt, "type")
            val _columnIndexOfImageUrl: Int = com.bumptech.glide.h_2.v(_stmt, "imageUrl")
            val _columnIndexOfImageTabletUrl: Int = com.bumptech.glide.h_2.v(_stmt, "imageTabletUrl")
            val _columnIndexOfBackgroundImageLightUrl: Int =
                com.bumptech.glide.h_2.v(_stmt, "backgroundImageLightUrl")
            val _columnIndexOfBackgroundImageDarkUrl: Int =
                com.bumptech.glide.h_2.v(_stmt, "backgroundImageDarkUrl")
            val _columnIndexOfDeepLink: Int = com.bumptech.glide.h_2.v(_stmt, "deepLink")
            val _columnIndexOfHashes: Int = com.bumptech.glide.h_2.v(_stmt, "hashes")
            val _columnIndexOfTab: Int = com.bumptech.glide.h_2.v(_stmt, "tab")
            val _columnIndexOfIsActive: Int = com.bumptech.glide.h_2.v(_stmt, "isActive")
            val _columnIndexOfSubType: Int = com.bumptech.glide.h_2.v(_stmt, "subType")
            val _columnIndexOfIsHiding: Int = com.bumptech.glide.h_2.v(_stmt, "isHidingProgress")
            val _columnIndexOfTypeTag: Int = com.bumptech.glide.h_2.v(_stmt, "typeTag")
            // Both maps start empty and gain one key per distinct widget id.
            val _collectionWidget: ArrayMap2<String, ArrayList<WidgetCarouselItemEntity>> =
                ArrayMap2<String, ArrayList<WidgetCarouselItemEntity>>(0)
            val _collectionBars: ArrayMap2<String, ArrayList<WidgetBarItemEntity>> =
                ArrayMap2<String, ArrayList<WidgetBarItemEntity>>(0)
            // Duplicate ids get a single key, so rows that share an id later share the same list
            // instances.
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionWidget.containsKey(_tmpKey)) {
                    _collectionWidget.put(_tmpKey, ArrayList())
                }
                val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
                if (!_collectionBars.containsKey(_tmpKey_1)) {
                    _collectionBars.put(_tmpKey_1, ArrayList())
                }
            }
            // reset rewinds the statement so that the second loop reads the same rows again from
            // the first one.
            _stmt.reset()
            // The lists are filled in place, and the maps are passed only after every id from the
            // first pass is a key.
            dao.loadCarouselItems(_connection, _collectionWidget)
            dao.loadBarItems(_connection, _collectionBars)
            val _result: ArrayList<WidgetWithCarouselItemsEntity> = ArrayList<WidgetWithCarouselItemsEntity>()
            while (_stmt.step()) {
                val _item: WidgetWithCarouselItemsEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpPosition: Int
                // position is read as a long and narrowed with toInt, which keeps the low 32 bits;
                // for example, 4294967297 becomes 1.
                _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
                val _tmpSubtitle: String?
                if (_stmt.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null
                } else {
                    _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
                }
                val _tmpType: WidgetType
                val _tmp: String
                _tmp = _stmt.getText(_columnIndexOfType)
                // type, tab and subType are stored as text and are turned back into WidgetType,
                // TabType and BlockType through the ValueRepository converters.
                _tmpType = ValueRepository.stringToWidgetType(_tmp)
                val _tmpImageUrl: String?
                if (_stmt.isNull(_columnIndexOfImageUrl)) {
                    _tmpImageUrl = null
                } else {
                    _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                }
                val _tmpImageTabletUrl: String?
                if (_stmt.isNull(_columnIndexOfImageTabletUrl)) {
                    _tmpImageTabletUrl = null
                } else {
                    _tmpImageTabletUrl = _stmt.getText(_columnIndexOfImageTabletUrl)
                }
                val _tmpBackgroundImageLightUrl: String?
                if (_stmt.isNull(_columnIndexOfBackgroundImageLightUrl)) {
                    _tmpBackgroundImageLightUrl = null
                } else {
                    _tmpBackgroundImageLightUrl = _stmt.getText(_columnIndexOfBackgroundImageLightUrl)
                }
                val _tmpBackgroundImageDarkUrl: String?
                if (_stmt.isNull(_columnIndexOfBackgroundImageDarkUrl)) {
                    _tmpBackgroundImageDarkUrl = null
                } else {
                    _tmpBackgroundImageDarkUrl = _stmt.getText(_columnIndexOfBackgroundImageDarkUrl)
                }
                val _tmpDeepLink: String?
                if (_stmt.isNull(_columnIndexOfDeepLink)) {
                    _tmpDeepLink = null
                } else {
                    _tmpDeepLink = _stmt.getText(_columnIndexOfDeepLink)
                }
                val _tmpHashes: String?
                if (_stmt.isNull(_columnIndexOfHashes)) {
                    _tmpHashes = null
                } else {
                    _tmpHashes = _stmt.getText(_columnIndexOfHashes)
                }
                val _tmpTab: TabType
                val _tmp_1: String
                _tmp_1 = _stmt.getText(_columnIndexOfTab)
                _tmpTab = ValueRepository.stringToTabType(_tmp_1)
                val _tmpIsActive: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsActive).toInt()
                // Any nonzero integer counts as true, so 1 or 2 give true and 0 gives false.
                // isHidingProgress below follows the same rule.
                _tmpIsActive = _tmp_2 != 0
                val _tmpSubType: BlockType
                val _tmp_3: String
                _tmp_3 = _stmt.getText(_columnIndexOfSubType)
                _tmpSubType = ValueRepository.stringToStyle(_tmp_3)
                val _tmpIsHidingProgress: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsHiding).toInt()
                _tmpIsHidingProgress = _tmp_4 != 0
                val _tmpTypeTag: String
                _tmpTypeTag = _stmt.getText(_columnIndexOfTypeTag)
                val _entity: WidgetEntity
                // The constructor arguments are positional and must stay in the column order read
                // above, from id through typeTag.
                _entity = WidgetEntity(_tmpId, _tmpTitle, _tmpPosition, _tmpSubtitle, _tmpType, _tmpImageUrl, _tmpImageTabletUrl, _tmpBackgroundImageLightUrl, _tmpBackgroundImageDarkUrl, _tmpDeepLink, _tmpHashes, _tmpTab, _tmpIsActive, _tmpSubType, _tmpIsHidingProgress, _tmpTypeTag)
                val _tmpCarouselItemsCollection: ArrayList<WidgetCarouselItemEntity>
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(_columnIndexOfId)
                // getValue throws if the key is missing. The first pass added a key for each id
                // that this statement returns, so lookups for the same rows find their key.
                _tmpCarouselItemsCollection = _collectionWidget.getValue(_tmpKey_2)
                val _tmpBarItemsCollection: ArrayList<WidgetBarItemEntity>
                val _tmpKey_3: String
                _tmpKey_3 = _stmt.getText(_columnIndexOfId)
                _tmpBarItemsCollection = _collectionBars.getValue(_tmpKey_3)
                _item = WidgetWithCarouselItemsEntity(_entity, _tmpCarouselItemsCollection, _tmpBarItemsCollection)
                _result.add(_item)
            }
            // An empty table yields an empty list, and both loaders still run with empty maps.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
