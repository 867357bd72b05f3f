package io

import android.content.SharedPreferences
import app.markers3.InjectionMarker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class IoExperimentProvider(
    val store: SharedPreferences,
    val remoteConfig: FirebaseRemoteConfig,
    /** Looks up the user use case only when called (Koin hands in a resolver). */
    val getUserUseCase: () -> Any?,
) : InjectionMarker {
    /**
     * The value is read once at construction. A later write to the preference is not seen by this
     * instance.
     */
    val isIoExperimentBucket: Boolean = store.getBoolean(KEY_IS_IO_EXPERIMENT_BUCKET, false)

    /**
     * This starts as null until something assigns it.
     */
    var cachedBucketState: io.reactivex.rxjava3.disposables.Disposable? = null

    companion object {
        private const val KEY_IS_IO_EXPERIMENT_BUCKET = "android_flow_io_experiment_bucket"
    }
}
