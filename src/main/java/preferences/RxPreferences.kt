/*
 * Every write is a Completable that changes nothing until it is subscribed, then applies one edit;
 * every read goes through observe, which emits the key's current state at once and again on each
 * change reported for that key. The listener is registered for each subscription and removed when
 * it is cancelled, and LATEST backpressure keeps only the newest pending value for a slow
 * consumer.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import app.util.optional.Optional2
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * The app's key-value preferences, read and written as Rx streams. A stored value is observed as
 * Success, a missing one as Empty, and every later change to the key is emitted again.
 */
class RxPreferences(private val preferences: SharedPreferences) {

    constructor(context: Context) : this(context.getSharedPreferences(NAME, Context.MODE_PRIVATE))

    /**
     * apply() updates memory at once and writes the file in the background.
     */
    fun storeValueWithKey(key: String, value: String): Completable =
        Completable.fromAction { preferences.edit().putString(key, value).apply() }

    fun storeValueWithKey(key: String, value: Boolean): Completable =
        Completable.fromAction { preferences.edit().putBoolean(key, value).apply() }

    fun storeValueWithKey(key: String, value: Int): Completable =
        Completable.fromAction { preferences.edit().putInt(key, value).apply() }

    fun storeValueWithKey(key: String, value: Long): Completable =
        Completable.fromAction { preferences.edit().putLong(key, value).apply() }

    fun observeValuePreference(key: String): Flowable<Optional2<String>> =
        observe(key) { preferences.getString(key, null) }

    fun observeBooleanPreference(key: String): Flowable<Optional2<Boolean>> =
        observe(key) { preferences.getBoolean(key, false) }

    fun observeIntPreference(key: String): Flowable<Optional2<Int>> =
        observe(key) { preferences.getInt(key, 0) }

    fun observeLongPreference(key: String): Flowable<Optional2<Long>> =
        observe(key) { preferences.getLong(key, 0L) }

    fun contains(key: String): Boolean = preferences.contains(key)

    fun delete(key: String): Completable =
        Completable.fromAction { preferences.edit().remove(key).apply() }

    fun clear(): Completable =
        Completable.fromAction { preferences.edit().clear().apply() }

    private fun <T : Any> observe(key: String, read: () -> T?): Flowable<Optional2<T>> =
        Flowable.create<Optional2<T>>({ emitter ->
            fun emitCurrent() {
                // The contains check keeps the getters' defaults (false, 0) from passing for
                // stored values: a stored false emits Success(false), while a missing key emits
                // Empty.
                val value = if (preferences.contains(key)) read() else null
                emitter.onNext(if (value == null) Optional2.Empty else Optional2.Success(value))
            }
            // A null key counts as a change to any key, so a clear() notification also re-emits.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
                if (changed == null || changed == key) emitCurrent()
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
            // The listener is registered before this first emit, so a change made between the read
            // and the registration still reaches the subscriber.
            emitCurrent()
        }, BackpressureStrategy.LATEST)

    companion object {
        const val NAME = "rx_preferences"
    }
}
