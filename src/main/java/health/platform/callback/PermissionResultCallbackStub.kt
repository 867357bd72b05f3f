/*
 * Receives the results of asynchronous health-data service calls over Binder and completes a
 * shared future with them. The constructor attaches one of three callback interface descriptors
 * chosen by kind, and onTransact runs the matching branch. In each branch, code 1 delivers a
 * success value, code 2 delivers an error status that is mapped to an exception, the descriptor
 * query writes the descriptor name, and any other code goes to the base Binder.
 */
package health.platform.callback

import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import androidx.health.platform.client.permission.Permission
import app.error2.ExceptionMapper
import future.PermissionResultFuture
import insert.DataPointUidHolder
import status.ErrorStatus

/**
 * Binder stub for the health data callbacks; [kind] selects which callback interface it serves.
 */
class PermissionResultCallbackStub(
    @JvmField val resultFuture: PermissionResultFuture,
    @JvmField val kind: Int
) : Binder(), IInterface {

    /**
     * Kind 1 registers the insert-data descriptor, kind 2 the revoke-all descriptor and any other
     * value the filter-granted descriptor; attachInterface lets an in-process queryLocalInterface
     * for that descriptor return this object.
     */
    init {
        when (kind) {
            1 -> attachInterface(this, "androidx.health.platform.client.service.IInsertDataCallback")
            2 -> attachInterface(this, "androidx.health.platform.client.service.IRevokeAllPermissionsCallback")
            else -> attachInterface(this, "androidx.health.platform.client.service.IFilterGrantedPermissionsCallback")
        }
    }

    override fun asBinder(): IBinder = this

    // Codes 1..16777215 are call transactions, 1598968902 is the interface descriptor query.
    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // Kind 0 handles the filter-granted callback, kind 1 the insert callback and every other
        // kind the revoke-all callback, so kinds 0, 1 and 2 match the descriptors chosen in init.
        when (kind) {
            0 -> {
                var handled = true
                if (code >= 1 && code <= 16777215) {
                    // enforceInterface runs before any decoding and throws SecurityException when
                    // the parcel's token names a different interface, so a parcel meant for
                    // another callback is rejected.
                    data.enforceInterface("androidx.health.platform.client.service.IFilterGrantedPermissionsCallback")
                }
                if (code == 1598968902) {
                    reply!!.writeString("androidx.health.platform.client.service.IFilterGrantedPermissionsCallback")
                } else if (code == 1) {
                    val response: List<Permission> = data.createTypedArrayList(Permission.CREATOR)!!
                    // Code 1 carries a typed list of Permission; the b field of each element is
                    // collected and passed through F0 before it completes the future.
                    resultFuture.set(response.map { permission -> permission.b }.F0())
                } else if (code == 2) {
                    // Code 2 starts with a presence int, where a non-zero value means a parcelled
                    // ErrorStatus follows; that status is turned into an exception that fails the
                    // future.
                    val error = (if (data.readInt() != 0) ErrorStatus.CREATOR.createFromParcel(data) else null) as ErrorStatus
                    resultFuture.setException(ExceptionMapper.toException(error))
                } else {
                    // Unknown codes go to Binder's default handling, which returns false for
                    // transactions it does not recognise.
                    handled = super.onTransact(code, data, reply, flags)
                }
                return handled
            }
            1 -> {
                var handled = true
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("androidx.health.platform.client.service.IInsertDataCallback")
                }
                if (code == 1598968902) {
                    reply!!.writeString("androidx.health.platform.client.service.IInsertDataCallback")
                } else if (code == 1) {
                    // Uses the same presence-flag layout as the error case: a non-zero int
                    // precedes the parcelled holder, whose dataPointUids become the future's
                    // value.
                    val response = (if (data.readInt() != 0) DataPointUidHolder.CREATOR.createFromParcel(data) else null) as DataPointUidHolder
                    resultFuture.set(response.dataPointUids)
                } else if (code == 2) {
                    val error = (if (data.readInt() != 0) ErrorStatus.CREATOR.createFromParcel(data) else null) as ErrorStatus
                    resultFuture.setException(ExceptionMapper.toException(error))
                } else {
                    handled = super.onTransact(code, data, reply, flags)
                }
                return handled
            }
            else -> {
                var handled = true
                if (code >= 1 && code <= 16777215) {
                    data.enforceInterface("androidx.health.platform.client.service.IRevokeAllPermissionsCallback")
                }
                if (code == 1598968902) {
                    reply!!.writeString("androidx.health.platform.client.service.IRevokeAllPermissionsCallback")
                } else if (code == 1) {
                    // Revoking all permissions returns no data, so code 1 only signals completion
                    // with Unit.
                    resultFuture.set(Unit)
                } else if (code == 2) {
                    val error = (if (data.readInt() != 0) ErrorStatus.CREATOR.createFromParcel(data) else null) as ErrorStatus
                    resultFuture.setException(ExceptionMapper.toException(error))
                } else {
                    handled = super.onTransact(code, data, reply, flags)
                }
                return handled
            }
        }
    }
}
