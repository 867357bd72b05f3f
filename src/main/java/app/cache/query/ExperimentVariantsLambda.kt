/*
 * Writes experiment and counselling rows through adapters on repository, choosing the adapter and
 * the element type by caseIndex. Callers must pass items whose elements match the chosen case,
 * because each cast checks only that items is an ArrayList. invoke always returns Unit.
 */
package app.cache.query

import app.entity.UserExperimentVariantEntity
import app.experiment3.UserExperimentVariantDataModel
import androidx.sqlite.SQLiteConnection as SqlConnection

@Suppress("ClassName")
class ExperimentVariantsLambda (val repository: CourseMoreInfoDao,
                                val items: ArrayList<*>,
                                private val caseIndex: Int
): Function1<SqlConnection, Any?>
{
    override fun invoke(p1: SqlConnection): Any? {

        when(caseIndex){
            0 -> {
                val db = repository
                // Case 0 converts the data models to entities with the flag set to true. It then
                // hands them to a new instance at case 5 inside a Room writable transaction on
                // db.database, and leaves p1 unused.
                val dataModels = items as ArrayList<UserExperimentVariantDataModel>

                val cachedDataModels =
                    dataModels.mapTo(ArrayList()) {
                        UserExperimentVariantEntity(
                            it.experimentName, it.experimentVariantName, true
                        )
                    }

                androidx.room.util.performBlocking(db.database, false, true,
                            ExperimentVariantsLambda(db, cachedDataModels, 5)
                    )
            }

            1 -> {
                // Cases 1 and 4 make the same config insert, and cases 2 and 3 make the same
                // counselling insert. All of them write on p1 directly.
                repository.counsellingConfigAdapter.insertAll(p1, items as ArrayList<CounsellingConfigEntity>)
            }

            2 -> {
                 repository.counsellingAdapter.insertAll(p1, items as ArrayList<CounsellingEntity>)
            }
            3 -> {
                 repository.counsellingAdapter.insertAll(p1, items as ArrayList<CounsellingEntity>)
            }
            4 -> {
                 repository.counsellingConfigAdapter.insertAll(p1, items as ArrayList<CounsellingConfigEntity>)
            }

            5 -> {
                 repository.userExperimentVariantAdapter.insertAll(p1, items as ArrayList<UserExperimentVariantEntity>)
            }

            else -> {
                repository.userExperimentVariantAdapter.insertAll(p1, items as ArrayList<UserExperimentVariantEntity>)
            }
        }

        return Unit
    }



}
