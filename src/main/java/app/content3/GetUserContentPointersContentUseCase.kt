/*
 * Turns the user's content pointers into displayable up-next data. fetchContent gets the pointer
 * result from LoadUpNextContentTypeUseCase, loads packs, playlists and conversations by the ids
 * that result lists, and zips the three answers into one UpNextData. switchMap drops any lookup
 * still running when a newer pointer result arrives. createFlowable only delegates to
 * fetchContent, which GetUpNextCountUseCase also calls directly.
 */
package app.content3

import app.category.PackModel
import app.content2.PackContentRepository
import app.functions4.CourseRepository
import app.markers4.AudioDownloadRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import course2.CourseModel
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import playlist.PlaylistItems

class GetUserContentPointersContentUseCase(
    val getUserContentPointersUseCase: LoadUpNextContentTypeUseCase,
    val contentRepository: PackContentRepository,
    val playlistRepository: AudioDownloadRepository,
    val courseRepository: CourseRepository,threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider) : UseCase<Int?, Flowable<UpNextData>>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: Int?): Flowable<UpNextData> {
       return fetchContent(params)
    }

    fun fetchContent(params: Int?): Flowable<UpNextData> {
            // params goes unchanged to loadUpNextContentType, and each pointer result starts a
            // fresh set of three repository lookups.
            return getUserContentPointersUseCase.loadUpNextContentType(params).switchMap { t ->

            val packsObs = contentRepository.fetchPacksByIds(t.packsIds)

            val playlistsObs = playlistRepository.fetchAudiosByIds(t.playlistIds)
            val courseObs = courseRepository.fetchConversationsByIds(t.conversationsIds)

            // zip waits for one emission from each of the three sources and pairs them in order,
            // so a source that never emits holds back the result.
            Flowable.zip(packsObs, playlistsObs, courseObs) { packModels, playlists, conversations ->
                contentTransformer(packModels, playlists, conversations, t)
            }
        }
    }

    private fun contentTransformer(packModelsResult: UpNextResultData<List<PackModel>>, playlistsResult: UpNextResultData<List<PlaylistItems>>, conversationsResult: UpNextResultData<List<CourseModel>>, t: UserContentPointersResult): UpNextData {

        // Skips playlists whose items list is empty before they are mapped.
        val playlistsData = playlistsResult.relatedList.filter { it.items.isNotEmpty() }
            .map {

        // Looks up the last-played instant by playlist id; an id missing from
        // parentIdToLastPlayedMap makes !! throw.
        PlaylistItem(it.itemInfo.models.first(), it.playlistInfo.playlistName, t.parentIdToLastPlayedMap[it.playlistInfo.playlistId]!!, it.playlistInfo.playlistImage, it)
    }

       // Drops packs with no learning units so that learningUnits.first() always has an element;
       // the last-played time is keyed by pack id.
       val packData = packModelsResult.relatedList.filter { it.learningUnits.isNotEmpty() }.map { packModel ->
                PackItem(packModel.learningUnits.first(), packModel.packName, t.parentIdToLastPlayedMap[packModel.id]!!, packModel.imageUri,packModel)
            }
            // Conversations are not filtered: an empty courses list makes first() throw, and a
            // null name or an unmapped id makes !! throw.
            val conversationData = conversationsResult.relatedList.map { courseModel ->
                return@map ConversationItem(courseModel.courses.first(), courseModel.name!!, t.parentIdToLastPlayedMap[courseModel.id]!!, courseModel.imageUrl)
            }

        return UpNextData(contentPointersResult = t, packs = packData, playlists = playlistsData, conversations = conversationData)

    }
}
