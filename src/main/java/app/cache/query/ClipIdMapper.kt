/*
 * Turns a list into a repository query, with the branch chosen by mode. Mode 0 looks up splits for
 * a list of ids. Modes 1, 2 and the fallback take clip entities, pull out their partial course ids
 * and fetch splits in chunks through a mode-0 mapper. The fetched splits are then combined with
 * the original list by an adapted mapper. Mode 3 transforms a course chunk stream, and mode 4
 * observes partial courses and hands each emission to a mode-5 mapper.
 */
package app.cache.query

import app.batch.BatchFetcher
import app.chart2.ResultMapper
import app.entity.PartialCourseWithStatsEntity
import app.playback.session.ArgAdapter
import flow.FlowBuilder
import flowable.MappedFlowable
import single.FlatMapSingle

/**
 * The return type is Any because each branch returns a different wrapper, and any mode outside 0–4
 * takes the last branch.
 */
class ClipIdMapper(val repository: CourseRepository, val mode: Int) : (List<*>) -> Any {
    override fun invoke(list: List<*>): Any {
        when (mode) {
            0 -> {
                // list holds split ids
                return repository.getSplits(list)
            }
            1 -> {
                // list holds clips
                val ids = list.map { (it as PartialCourseWithStatsEntity).partialCourse.id }
                // Because the mapper is in mode 0, each chunk of ids is resolved by
                // repository.getSplits.
                val single = BatchFetcher.fetchChunkedSingle(ClipIdMapper(repository, 0), ids)
                // The split mapper gets the original clip list, so the fetched splits can be
                // matched back to those clips.
                val splitMapper = ClipSplitMapper(repository, list, 1)
                val mapper = ArgAdapter(splitMapper, 19)
                return FlatMapSingle(single, mapper, 1)
            }
            2 -> {
                // list holds clips
                val ids = list.map { (it as PartialCourseWithStatsEntity).partialCourse.id }
                val flowable = BatchFetcher.fetchChunkedSingle(ClipIdMapper(repository, 0), ids).toFlowable()
                val splitMapper = ClipSplitMapper(repository, list, 0)
                val mapper = ArgAdapter(splitMapper, 18)
                return MappedFlowable(flowable, mapper, 0)
            }
            3 -> {
                // list holds chunked ids
                return FlowBuilder.transform(repository.observeCourseChunk(list), CourseChunkTransform(null, repository, 1))
            }
            4 -> {
                val flowable = repository.observePartialCourses(list)
                val partialMapper = ClipIdMapper(repository, 5)
                // Each list emitted by observePartialCourses goes to a mode-5 mapper, which the
                // fallback branch handles.
                return flowable.switchMap(ArgAdapter(partialMapper, 20))
            }
            else -> {
                // list holds partial course entities
                val ids = list.map { (it as PartialCourseWithStatsEntity).partialCourse.id }
                val flowable = BatchFetcher.fetchChunkedSingle(ClipIdMapper(repository, 0), ids).toFlowable()
                // This matches mode 2, but the result goes through ResultMapper rather than
                // ClipSplitMapper.
                val resultMapper = ResultMapper(repository, list, 1)
                val mapper = ArgAdapter(resultMapper, 21)
                return MappedFlowable(flowable, mapper, 0)
            }
        }
    }
}
