/*
 * Maps an integer mode to one of AnchorLocalDao's list writes and runs it on the connection passed
 * to invoke. Most modes hand the whole list to an insert adapter and return Unit. Modes 4, 6, 9
 * and 10 instead call AnchorLocalDao's static list-update helpers and return whatever those
 * return. That is why the result type is Any.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1

// Runs one AnchorLocalDao list write, selected by mode.
class DaoDispatchAction(
    private val dao: AnchorLocalDao,
    private val items: List<*>,
    private val mode: Int,
) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any {
        // Several modes share a target: modes 3 and 13 both use secondInsertAdapter, and modes 0
        // and 14 both use firstInsertAdapter. Any mode outside 0..14, including a negative one,
        // falls through to ninthInsertAdapter.
        return when (mode) {
            0 -> {
                dao.firstInsertAdapter.insert(connection, items)
                Unit
            }
            1 -> {
                dao.eighthInsertAdapter.insert(connection, items)
                Unit
            }
            2 -> {
                dao.sixthInsertAdapter.insert(connection, items)
                Unit
            }
            3 -> {
                dao.secondInsertAdapter.insert(connection, items)
                Unit
            }
            4 -> AnchorLocalDao.runFirstListUpdate(dao, items, connection)
            5 -> {
                dao.fifthInsertAdapter.insert(connection, items)
                Unit
            }
            6 -> AnchorLocalDao.runSecondListUpdate(dao, items, connection)
            7 -> {
                dao.fourthInsertAdapter.insert(connection, items)
                Unit
            }
            8 -> {
                dao.thirdInsertAdapter.insert(connection, items)
                Unit
            }
            9 -> AnchorLocalDao.runThirdListUpdate(dao, items, connection)
            10 -> AnchorLocalDao.runFourthListUpdate(dao, items, connection)
            11 -> {
                dao.tenthInsertAdapter.insert(connection, items)
                Unit
            }
            12 -> {
                dao.seventhInsertAdapter.insert(connection, items)
                Unit
            }
            13 -> {
                dao.secondInsertAdapter.insert(connection, items)
                Unit
            }
            14 -> {
                dao.firstInsertAdapter.insert(connection, items)
                Unit
            }
            else -> {
                dao.ninthInsertAdapter.insert(connection, items)
                Unit
            }
        }
    }
}
