/*
 * Runs one insert of a ProgramEntity list on a supplied connection, using an adapter on the
 * ProgramDao that actionKind selects. It is passed to Room as a connection callback.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection

class MultiStatementAction(
    @JvmField val owner: ProgramDao,
    @JvmField val arg: ArrayList<ProgramEntity>,
    @JvmField val actionKind: Int
) : kotlin.jvm.functions.Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        // Several kinds reach the same adapter: 0 and 6, 1 and 11, 2 and 10, 3 and 8, and 5 and 9.
        // Kind 4 alone uses __programEntityAdapter. Kind 7 and any value outside 0..11 use
        // __programUnitPartEntityAdapter.
        when (actionKind) {
            0 -> owner.__programUnitEntityAdapted.insert(_connection, arg)
            1 -> owner.__programUnitEntityConverted.insert(_connection, arg)
            2 -> owner.__programUnitPartEntityConverted_1.insert(_connection, arg)
            3 -> owner.__programUnitPartEntityAdapted_1.insert(_connection, arg)
            4 -> owner.__programEntityAdapter.insert(_connection, arg)
            5 -> owner.__programUnitEntityAdaptedI.insert(_connection, arg)
            6 -> owner.__programUnitEntityAdapted.insert(_connection, arg)
            7 -> owner.__programUnitPartEntityAdapter.insert(_connection, arg)
            8 -> owner.__programUnitPartEntityAdapted_1.insert(_connection, arg)
            9 -> owner.__programUnitEntityAdaptedI.insert(_connection, arg)
            10 -> owner.__programUnitPartEntityConverted_1.insert(_connection, arg)
            11 -> owner.__programUnitEntityConverted.insert(_connection, arg)
            else -> owner.__programUnitPartEntityAdapter.insert(_connection, arg)
        }
    }
}
