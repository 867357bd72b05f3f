/*
 * Loads experiment variants grouped by experiment name and rewrites stored experiments together
 * with their variants. loadVariantsByExperiment fills caller-owned lists in a map keyed by
 * experiment name, using one IN query. refreshVariants runs three database steps in a fixed order,
 * awaiting each before the next starts: first CourseQueryRunner(29), then ExperimentVariantsLambda
 * over the experiment entities with selector 3, then ExperimentVariantsLambda over all variants
 * flattened into one list with selector 4.
 */
package app.cache.query

import util.collections.ArrayMap2
import app.database2.RoomDatabase
import app.entity.ExperimentEntity
import app.entity.ExperimentVariantEntity
import app.entity.ExperimentWithVariantsEntity
import db.SqlConnection
import db.SqlStatement
import sqlquery.QueryBuilders

/**
 * Data access for experiments and their variants.
 */
class CourseMoreInfoDao(
    database: RoomDatabase,
) {
    @JvmField
    val database: RoomDatabase = database

    @JvmField
    val experimentInsertAdapter: InsertAdapter

    @JvmField
    val variantInsertAdapter: InsertAdapter

    @JvmField
    val updateAdapter: UpdateAdapter

    init {
        experimentInsertAdapter = InsertAdapter(28)
        variantInsertAdapter = InsertAdapter(29)
        updateAdapter = UpdateAdapter(0)
    }

    /**
     * Rows are appended to each key's existing list rather than replacing it, so calling twice
     * with the same map adds every row twice. Keys with no matching rows keep their lists
     * unchanged.
     */
    fun loadVariantsByExperiment(
        _connection: SqlConnection,
        _map: ArrayMap2<String, ArrayList<ExperimentVariantEntity>>,
    ) {
        val _mapKeySet = _map.keys
        if (_mapKeySet.isEmpty()) {
            return
        }
        // Too many keys for one query: load in smaller chunks.
        if (_map.size > 999) {
            com.bumptech.glide.f_2.P(_map) { loadVariantsByExperiment(_connection, it) }
            return
        }
        // The query gets one placeholder per key, and the keys are bound as text from index 1 in
        // key-set order; for example, keys {"a","b"} bind "a" at 1 and "b" at 2.
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `name`,`experimentName`,`id`,`weight` FROM `experiment_variant` WHERE `experimentName` IN (")
        QueryBuilders.appendPlaceholders(_mapKeySet.size, _stringBuilder)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SqlStatement = _connection.prepare(_sql)
        var _argIndex = 1
        for (_item in _mapKeySet) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
        }
        try {
            val _itemKeyIndex: Int = com.bumptech.glide.h_2.u(_stmt, "experimentName")
            // If the statement has no experimentName column, the map is left untouched, and the
            // finally block still closes the statement.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                val _tmpRelation = _map.get(_tmpKey)
                if (_tmpRelation != null) {
                    // Columns are read by position, so these indexes must follow the SELECT list
                    // order: name, experimentName, id, weight.
                    val _tmpName: String = _stmt.getText(0)
                    val _tmpExperimentName: String = _stmt.getText(1)
                    val _tmpId: String = _stmt.getText(2)
                    val _tmpWeight: Double = _stmt.getDouble(3)
                    _tmpRelation.add(ExperimentVariantEntity(_tmpName, _tmpExperimentName, _tmpId, _tmpWeight))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    companion object {
        @JvmStatic
        suspend fun refreshVariants(
            dao: CourseMoreInfoDao,
            experiments: ArrayList<ExperimentWithVariantsEntity>,
        ) {
            androidx.room.util.performSuspending(
                dao.database, false, true,
                CourseQueryRunner(29)
            )

            // Each experiment becomes one ExperimentEntity built from its experiment and its
            // variants. For example, two experiments with 2 and 3 variants give 2 entities here
            // and 5 variants in the list below.
            val entityList = ArrayList<ExperimentEntity>(experiments.size)
            for (item in experiments) {
                entityList.add(ExperimentEntity.create(item.experiment, item.variants))
            }
            androidx.room.util.performSuspending(
                dao.database, false, true,
                ExperimentVariantsLambda(dao, entityList, 3)
            )

            val variantList = ArrayList<ExperimentVariantEntity>()
            for (item in experiments) {
                variantList.addAll(item.variants)
            }
            androidx.room.util.performSuspending(
                dao.database, false, true,
                ExperimentVariantsLambda(dao, variantList, 4)
            )
        }
    }
}
