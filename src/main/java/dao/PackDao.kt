package dao

import app.entity.PackEntity
import app.entity.PackViewEntity
import io.reactivex.rxjava3.core.Flowable

/**
 * Data access for the `pack` table. It declares only what the code in the build calls
 * through it; its implementation is [PackDao_Impl].
 */
interface PackDao {
    /** Every stored pack with its course ids (in pack order) and author ids; re-emits on change. */
    fun observeAll(): Flowable<List<PackEntity>>

    /** The stored packs among [ids]; re-emits on change. */
    fun observeByIds(ids: List<String>): Flowable<List<PackEntity>>

    /**
     * Every pack as the `PackViewEntity` view sums it up (progress, duration, pinned...), each with
     * its courses from the course view in pack order; re-emits on change. Authors are left empty:
     * the pack store joins them from its own author lookups.
     */
    fun observePacksWithCourses(): Flowable<List<PackViewEntity>>
}
