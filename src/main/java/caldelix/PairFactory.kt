/*
 * Stateless function object that joins a LocalSettingsTable and a Pair into one Pair, keeping the
 * argument order.
 */
package caldelix

import settings.LocalSettingsTable

object PairFactory : (LocalSettingsTable, Pair<*, *>) -> Pair<LocalSettingsTable, Pair<*, *>> {
    override fun invoke(
        t1: LocalSettingsTable,
        t2: Pair<*, *>,
    ): Pair<LocalSettingsTable, Pair<*, *>> {
        return Pair(t1, t2)
    }
}
