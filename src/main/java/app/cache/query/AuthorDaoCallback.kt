/*
 * Runs one list operation against a connection on behalf of an AnchorSuspendState, with classId
 * choosing the operation on every invoke. Some ids call a static list block on AnchorSuspendState
 * with the DAO, items and connection, and return that block's result. The others call g on one of
 * the DAO's insert adapters and return Unit.
 */
package app.cache.query

// Connection block shared by several AnchorSuspendState operations; classId selects which one runs.
class AuthorDaoCallback(
  @JvmField
  val dao: AnchorSuspendState,
  @JvmField
  val items: ArrayList<*>,
  @JvmField
  val classId: Int,
) : Function1<gc.a, Any?> {
  /**
   * The caller supplies the connection at invoke time. The same items reference goes to whichever
   * target classId picks.
   */
  override fun invoke(connection: gc.a): Any? {
    return when (classId) {
      0 -> {
        AnchorSuspendState.fourthListBlock(dao, items, connection)
      }

      1 -> {
        dao.seventhInsertAdapter.g(connection, items)
        Unit
      }

      2 -> {
        AnchorSuspendState.eighthListBlock(dao, items, connection)
      }

      3 -> {
        AnchorSuspendState.secondListBlock(dao, items, connection)
      }

      4 -> {
        dao.eighthInsertAdapter.g(connection, items)
        Unit
      }

      5 -> {
        dao.firstInsertAdapter.g(connection, items)
        Unit
      }

      6 -> {
        dao.sixthInsertAdapter.g(connection, items)
        Unit
      }

      7 -> {
        AnchorSuspendState.ninthListBlock(dao, items, connection)
      }

      8 -> {
        AnchorSuspendState.seventhListBlock(dao, items, connection)
      }

      // Ids 9 and 12 both reach secondInsertAdapter, just as 6 and 10 both reach
      // sixthInsertAdapter, so each pair behaves the same.
      9 -> {
        dao.secondInsertAdapter.g(connection, items)
        Unit
      }

      10 -> {
        dao.sixthInsertAdapter.g(connection, items)
        Unit
      }

      11 -> {
        dao.fifthInsertAdapter.g(connection, items)
        Unit
      }

      12 -> {
        dao.secondInsertAdapter.g(connection, items)
        Unit
      }

      13 -> {
        AnchorSuspendState.firstListBlock(dao, items, connection)
      }

      14 -> {
        AnchorSuspendState.thirdListBlock(dao, items, connection)
      }

      15 -> {
        dao.eleventhInsertAdapter.g(connection, items)
        Unit
      }

      16 -> {
        AnchorSuspendState.fifthListBlock(dao, items, connection)
      }

      17 -> {
        AnchorSuspendState.sixthListBlock(dao, items, connection)
      }

      18 -> {
        dao.tenthInsertAdapter.g(connection, items)
        Unit
      }

      19 -> {
        dao.fourthInsertAdapter.g(connection, items)
        Unit
      }

      20 -> {
        dao.ninthInsertAdapter.g(connection, items)
        Unit
      }

      else -> {
        // Every id outside 0 to 20, including negatives, ends up here on thirdInsertAdapter. An
        // unlisted id therefore runs this insert instead of throwing.
        dao.thirdInsertAdapter.g(connection, items)
        Unit
      }
    }
  }
}
