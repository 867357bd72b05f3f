/*
 * Moves byte arrays through a shared-memory region carried in a Parcel: the writer fills the
 * region and parcels it read-only, and the reader maps it and passes a copy to a parser; the last
 * helper forwards autofill visibility changes.
 */
package app.parcel4

import android.os.Parcel
import android.os.SharedMemory
import android.system.OsConstants
import android.view.View
import android.view.autofill.AutofillManager

internal object SharedMemoryParcels {
    fun <T> readFromSharedMemory(source: Parcel, parser: (ByteArray) -> T): T {
        val sharedMemory = SharedMemory.CREATOR.createFromParcel(source)
        return sharedMemory.use {
            val buffer = it.mapReadOnly()
            // The copy keeps the parser's array valid after use closes the region.
            val byteArray = ByteArray(buffer.remaining())
            buffer.get(byteArray)
            return parser(byteArray)
        }
    }

    fun writeToSharedMemory(flags: Int, dest: Parcel, bytes: ByteArray) {
        val sharedMemory = SharedMemory.create("ProtoParcelable", bytes.size)
        sharedMemory.use {
            it.setProtect(OsConstants.PROT_READ or OsConstants.PROT_WRITE)
            val buffer = it.mapReadWrite()
            buffer.put(bytes)
            // Write access is removed before the region is parcelled, so it goes out read-only.
            it.setProtect(OsConstants.PROT_READ)
            it.writeToParcel(dest, flags)
        }
    }

    fun notifyVisibilityChanged(view: View, autofillManager: AutofillManager, virtualId: Int, isVisible: Boolean) {
        autofillManager.notifyViewVisibilityChanged(view, virtualId, isVisible)
    }
}
