package app.progress

import app.content.ContentByIdUseCase
import app.content3.UpdatePrileRaUseCase
import app.course.details.PlaybackRecorder
import app.mapper.Mapper
import app.player2.TrackPlaybackStateMapper
import app.repository.PrileRaRepository
import app.upnext.mapping.ContentTypeMapper
import app.upnext.mapping.UpNextSourceMapper
import learning.usecases.PlaybackPositionUseCase
import learning.usecases.SaveContentProgressUseCase
import androidx.work.WorkManager
import app.lambdas3.Network2
import app.velvonex.PlaybackProgressScheduler
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import playbackhistory.PlaybackHistoryRepository

/**
 * What the player records when a playback ends: the user's progress, the recently played history,
 * the playlist pointer and the playback position, through [PlaybackRecorder].
 */
@Suppress("UNCHECKED_CAST")
val progressModule = module {
    factory { PlaybackHistoryRepository(get()) }
    factory { PrileRaRepository(get()) }
    factory { ContentByIdUseCase(get(), get(), get()) }
    factory { UpdatePrileRaUseCase(get(), get(), get(), get()) }
    factory { SaveContentProgressUseCase(get(), get(), get(), get(), get()) }
    factory { PlaybackPositionUseCase(get(), get(), get()) }
    // A course's progress reset (app/di/factories FactoryDispatcher cases 4, 5 and 6).
    factory { app.content3.SkipUpNextSessionUseCase(get(), get(), get()) }
    factory { app.content3.ClearUpNextSessionUseCase(get(), get(), get(), get()) }
    factory { course.ResetCourseProgressUseCase(get(), get(), get(), get()) }
    factory {
        ContentReadThresholds(
            MarkLongContentReadThresholdPrimitive.instance,
            MarkShortContentReadThresholdPrimitive.instance,
            ShortContentMaxDurationPrimitive.instance,
        )
    }
    factory { TrackPlaybackStateMapper(ContentTypeMapper(), UpNextSourceMapper()) }
    factory { PlaybackRecorder(get(), get<TrackPlaybackStateMapper>() as Mapper<Any, Any>, get(), get(), get()) }
    // Its sending to the backend, run by UpdateUserProgressWorker, which the scheduler's work enqueues
    // (di8 DefinitionFactory3 case 19).
    factory { repository.UserRepository(get(), get(), get(), get()) }
    single { PlaybackProgressScheduler(WorkManager.getInstance(androidContext()), Network2) }
}
