package app.library2

import app.markers4.AudioDownloadRepository
import app.playlist2.PlaylistRepository
import app.sorting.SortingOptionRepository
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The My Library tab (app/di5 DefinitionFactory2 16): its view model in the scope of its own type
 * that MyLibraryRootContent opens, over the stored playlists and the library's sort selection.
 */
val libraryModule = module {
    single(named("MyLibraryRootSortingOption")) { SortingOptionRepository() }
    scope(TypeQualifier(MyLibraryRootViewModel::class)) {
        viewModel {
            MyLibraryRootViewModel(
                get<AudioDownloadRepository>() as PlaylistRepository,
                get(named("MyLibraryRootSortingOption")),
            )
        }
    }
}
