package dao

import app.entity.ProgramCompletionScreenEntity
import app.entity.ProgramEntity
import app.entity.ProgramPartEntity
import app.entity.ProgramPartRecommendedContentEntity
import app.entity.ProgramUnitEntity
import app.entity.ProgramUnitItemEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Data access for the program, program_completion_screen tables. It declares only what the code in the build calls
 * through it; its implementation is [ProgramDao_Impl].
 */
interface ProgramDao {
    fun observePrograms(): Flowable<List<ProgramEntity>>

    fun observeParts(): Flowable<List<ProgramPartEntity>>

    fun observeRecommendedContents(): Flowable<List<ProgramPartRecommendedContentEntity>>

    fun observeUnits(): Flowable<List<ProgramUnitEntity>>

    fun observeItems(): Flowable<List<ProgramUnitItemEntity>>

    fun observeCompletionScreens(): Flowable<List<ProgramCompletionScreenEntity>>
}
