/*
 * Hands reads straight to the wrapped DataStorage, and passes updates on after wrapping the given
 * function in a SuspendTaskContinuation.
 */
package app.datastore2

import app.coroutine2.DataStorage
import app.coroutine2.SuspendTaskContinuation
import flow.Flow2

class DataStoreInstance(
    private val delegate: DataStorage
) : DataStorage {

    override suspend fun updateData(f: Function2<*, *, *>): Any? {
        return delegate.updateData(SuspendTaskContinuation(f, null, 22))
    }

    override fun getData(): Flow2<*> {
        return delegate.getData()
    }
}
