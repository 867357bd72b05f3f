/*
 * Reports a cancelled database listen as an error: dispatch wraps the error's message in a
 * DomainMapper and passes it to the entry's sink.
 */
package firebase.listener

import realtime.DatabaseError
import realtime.DomainMapper
import webbridge.Listener
import webbridge.WebQuery

internal class FirebaseCancelListener
(
    private val firebaseDatabase: Listener,
    private val errorInfo: DatabaseError,
    private val query: WebQuery
) : ContentProgress {

  override fun dispatch() {
    val entry = firebaseDatabase.entry
    // Every listener kind reports the cancellation the same way
    when (entry.kind) {
      0 -> entry.sink.onError(
          DomainMapper("Firebase Database error: ${errorInfo.message}")
      )
      else -> entry.sink.onError(
          DomainMapper("Firebase Database error: ${errorInfo.message}")
      )
    }
  }

  override fun toString(): String {
    // For example, a query that prints as users/1 gives users/1:CANCEL.
    return query.toString() + ":CANCEL"
  }
}
