package app.cache.query

import app.entity.TabType
import db.SqlConnection
import db.SqlStatement

/**
 * Binds each tab, converted to text, to the given query in order and runs the statement once.
 */
class ProgressEntitiesWriter(
    val query: String,
    val entities: List<TabType>,
    val dao: ValueRepository,
    val classId: Int,
) : Function1<SqlConnection, Unit> {
    /**
     * Binds one value per placeholder, so the query must have exactly as many placeholders as
     * there are entities.
     */
    override operator fun invoke(_connection: SqlConnection) {
        val _stmt: SqlStatement = _connection.prepare(query)
        try {
            // Statement parameters are 1-based.
            var _argIndex: Int = 1
            for (_entity: TabType in entities) {
                val _tmp: String = ValueRepository.tabTypeToString(_entity)
                _stmt.bindText(_argIndex, _tmp)
                _argIndex++
            }
            // Stepped once, so only the statement's first result row, if any, is ever reached.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
