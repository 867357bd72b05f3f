package playlist.dialog

import app.markers4.AudioDownloadRepository
import app.playlist2.PlaylistRepository
import app.profile4.CreatePlaylistUseCase
import app.savedsessions.PlaylistSessionTypeMapper
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

/**
 * The new-playlist dialog (app/di5 ModuleDefinition3 21/22, DefinitionLambda2 2-6): its view model
 * and what it creates playlists with, in the scope of the view model's type that its content opens.
 */
val newPlaylistModule = module {
    scope(TypeQualifier(NewPlaylistViewModel::class)) {
        factory { CreatePlaylistUseCase(get<AudioDownloadRepository>() as PlaylistRepository, get(), get()) }
        factory { CreatePlaylistMapper(get<PlaylistSessionTypeMapper>()) }
        factory { PlaylistSessionTypeMapper() }
        factory { InitialViewMapper(get()) }
        viewModel {
            NewPlaylistViewModel(
                NewPlaylistEventProcessor(get(), get(), get<CreatePlaylistMapper>(), get()),
                get<InitialViewMapper>(),
            )
        }
    }
}
