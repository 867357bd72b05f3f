package app.workmanager

import android.os.Build
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkRequest

/**
 * The preparation that the app's work requests share: from Android 12 on, they are asked to run
 * expedited, as plain work when the expedited quota is used up (as the app's other schedulers do).
 */
fun prepareWorkRequest(builder: WorkRequest.Builder<*, *>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
    }
}
