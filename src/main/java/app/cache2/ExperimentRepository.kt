package app.cache2

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.onboarding.screens.ExperimentModel
import app.onboarding.screens.ExperimentVariantModel
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.quasania.android.cache.db.AppDatabase

/**
 * The experiments kept on the device: the `experiment` and `experiment_variant` tables, and the
 * user's variant of each experiment with its enrolled flag (`user_experiment_variant`). The
 * tables' DAO has no queries, so the rows are read and written through the database itself.
 */
class ExperimentRepository(private val database: AppDatabase) {

    /**
     * Replaces each given experiment and its variants.
     */
    fun saveExperiments(experiments: List<ExperimentModel>): Completable = Completable.fromAction {
        val db = database.openHelper.writableDatabase
        db.beginTransaction()
        try {
            for (experiment in experiments) {
                db.insert("experiment", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                    put("name", experiment.name)
                    put("id", experiment.id)
                    put("winningVariantName", experiment.winningVariantName)
                    put("assignedVariantId", experiment.assignedVariantId)
                })
                db.delete("experiment_variant", "experimentName = ?", arrayOf(experiment.name))
                for (variant in experiment.variantModels.filterNotNull()) {
                    db.insert("experiment_variant", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
                        put("name", variant.name)
                        put("experimentName", experiment.name)
                        put("id", variant.id)
                        put("weight", variant.weight)
                    })
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The experiment of the given name with its variants, or Empty when it is not stored.
     */
    fun getExperiment(name: String): Single<Optional2<ExperimentModel>> = Single.fromCallable {
        val db = database.openHelper.readableDatabase
        val variants = db.query(
            "SELECT `id`, `name`, `weight` FROM experiment_variant WHERE experimentName = ? ORDER BY name",
            arrayOf(name)
        ).use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    val variantName = cursor.getString(1)
                    add(ExperimentVariantModel(cursor.getString(0), name, variantName == CONTROL, variantName, cursor.getDouble(2)))
                }
            }
        }
        db.query("SELECT `id`, `winningVariantName`, `assignedVariantId` FROM experiment WHERE name = ?", arrayOf(name))
            .use { cursor ->
                if (!cursor.moveToFirst()) {
                    Empty
                } else {
                    Success(
                        ExperimentModel(
                            id = cursor.getString(0),
                            name = name,
                            variantModels = variants,
                            winningVariantName = cursor.getString(1),
                            assignedVariantId = cursor.getString(2),
                        )
                    )
                }
            }
    }

    /**
     * The name of the user's variant of the experiment, or Empty when the user has none.
     */
    fun getUserVariant(experimentName: String): Single<Optional2<String>> = Single.fromCallable {
        database.openHelper.readableDatabase
            .query("SELECT experimentVariantName FROM user_experiment_variant WHERE experimentName = ?", arrayOf(experimentName))
            .use { cursor -> if (cursor.moveToFirst()) Success(cursor.getString(0)) else Empty }
    }

    /**
     * Whether the user is enrolled in the experiment; false when the user has no variant of it.
     */
    fun isUserEnrolled(experimentName: String): Single<Boolean> = Single.fromCallable {
        database.openHelper.readableDatabase
            .query("SELECT isEnrolled FROM user_experiment_variant WHERE experimentName = ?", arrayOf(experimentName))
            .use { cursor -> cursor.moveToFirst() && cursor.getInt(0) != 0 }
    }

    /**
     * Stores the variant as the user's variant of its experiment, replacing an earlier one.
     */
    fun add(variant: ExperimentVariantModel, isEnrolled: Boolean): Completable = Completable.fromAction {
        database.openHelper.writableDatabase.insert("user_experiment_variant", SQLiteDatabase.CONFLICT_REPLACE, ContentValues().apply {
            put("experimentName", variant.experimentName)
            put("experimentVariantName", variant.name)
            put("isEnrolled", isEnrolled)
        })
    }

    companion object {
        /** The name of an experiment's control variant. */
        const val CONTROL = "control"
    }
}
