/*
 * Loads the experiments with a given name together with their user variants, reading one statement
 * in two passes. The first pass records each distinct name as a key with an empty list. The
 * statement is then reset, and PageLoader.fetchVariants receives the connection and that map. The
 * second pass builds one ExperimentWithVariantsEntity per row and pairs it with the list for its
 * name. Branch 0 and every other branch run identical code.
 */
package app.cache.query

import app.entity.ExperimentEntity
import app.entity.ExperimentWithVariantsEntity
import app.entity.UserExperimentVariantEntity

class ExperimentQuery(
    val name: String,
    val store: PageLoader,
    val branch: Int,
) : (gc.a) -> List<ExperimentWithVariantsEntity> {
    override fun invoke(connection: gc.a): List<ExperimentWithVariantsEntity> {
        return when (branch) {
            0 -> {
                // Every matching row has the same name, so ORDER BY name leaves the order among
                // those rows to the database.
                val statement = connection.Y0("SELECT * FROM experiment WHERE name=? ORDER BY name")
                try {
                    statement.Z(1, name)
                    // Column indexes are resolved once, before reading. getColumnIndexOrThrow
                    // throws if a column is absent, so a renamed column fails here instead of
                    // yielding wrong data.
                    val nameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "name")
                    val idIndex = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                    val winningVariantNameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "winningVariantName")
                    val assignedVariantIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "assignedVariantId")
                    // Keys are experiment names, and each list starts empty. Every row then has an
                    // entry even if fetchVariants adds nothing for it.
                    val variantsMap = v.e_2<String, ArrayList<UserExperimentVariantEntity>>(0)
                    while (statement.U0()) {
                        val key = statement.y0(nameIndex)
                        // The check keeps one list per name, so a repeated name does not replace
                        // its list with a new empty one.
                        if (!variantsMap.containsKey(key)) {
                            variantsMap[key] = arrayListOf()
                        }
                    }
                    // Resetting lets the second loop read the same rows again after the key pass.
                    statement.reset()
                    // This runs between the passes, so the lists are passed to fetchVariants
                    // before any entity refers to them.
                    store.fetchVariants(connection, variantsMap)
                    val result = ArrayList<ExperimentWithVariantsEntity>()
                    while (statement.U0()) {
                        // getValue throws NoSuchElementException for a missing key, which the
                        // first pass rules out; rows sharing a name share one list object.
                        val experimentWithVariants = ExperimentWithVariantsEntity(
                            experiment = ExperimentEntity(
                                name = statement.y0(nameIndex),
                                id = statement.y0(idIndex),
                                winningVariantName = if (statement.isNull(winningVariantNameIndex)) null else statement.y0(
                                    winningVariantNameIndex
                                ),
                                assignedVariantId = if (statement.isNull(assignedVariantIdIndex)) null else statement.y0(
                                    assignedVariantIdIndex
                                )
                            ),
                            variants = variantsMap.getValue(statement.y0(nameIndex))
                        )
                        result.add(experimentWithVariants)
                    }
                    // An empty result set gives an empty list, and fetchVariants still runs with
                    // an empty map.
                    result
                } finally {
                    // finally closes the statement both on success and when a read or
                    // getColumnIndexOrThrow throws.
                    statement.close()
                }
            }
            else -> {
                // These steps copy branch 0, so a change to one branch is not picked up by the
                // other.
                val statement = connection.Y0("SELECT * FROM experiment WHERE name=? ORDER BY name")
                try {
                    statement.Z(1, name)
                    val nameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "name")
                    val idIndex = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                    val winningVariantNameIndex = androidx.room.util.getColumnIndexOrThrow(statement, "winningVariantName")
                    val assignedVariantIdIndex = androidx.room.util.getColumnIndexOrThrow(statement, "assignedVariantId")
                    val variantsMap = v.e_2<String, ArrayList<UserExperimentVariantEntity>>(0)
                    while (statement.U0()) {
                        val key = statement.y0(nameIndex)
                        if (!variantsMap.containsKey(key)) {
                            variantsMap[key] = arrayListOf()
                        }
                    }
                    statement.reset()
                    store.fetchVariants(connection, variantsMap)
                    val result = ArrayList<ExperimentWithVariantsEntity>()
                    while (statement.U0()) {
                        val experimentWithVariants = ExperimentWithVariantsEntity(
                            experiment = ExperimentEntity(
                                name = statement.y0(nameIndex),
                                id = statement.y0(idIndex),
                                winningVariantName = if (statement.isNull(winningVariantNameIndex)) null else statement.y0(
                                    winningVariantNameIndex
                                ),
                                assignedVariantId = if (statement.isNull(assignedVariantIdIndex)) null else statement.y0(
                                    assignedVariantIdIndex
                                )
                            ),
                            variants = variantsMap.getValue(statement.y0(nameIndex))
                        )
                        result.add(experimentWithVariants)
                    }
                    result
                } finally {
                    statement.close()
                }
            }
        }
    }
}
