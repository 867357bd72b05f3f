/*
 * Creates a storage object on demand for use with lazy. Kind 0 opens the named SharedPreferences
 * in private mode; any other kind returns StreakCalendarBuilder.fileFor for that name.
 */
package app.coroutine4

import android.content.Context
import app.streak.StreakCalendarBuilder

class SharedPreferencesProvider(private val kind: Int, private val context: Context, private val name: String) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> run {
            context.getSharedPreferences(
                name,
                Context.MODE_PRIVATE
            )
        }

        else -> run {
            StreakCalendarBuilder.fileFor(context,name)
        }
    }
}
