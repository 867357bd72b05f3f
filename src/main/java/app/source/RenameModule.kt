package app.source

import app.bookmark2.RenameCourseUseCase
import app.course.usecase.GetCourseOrDetailsUseCase
import app.customname.CustomNameDependencies
import app.mapper.Mapper
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

/**
 * The rename screen (app/di2 DefinitionDispatcher 12/13): its view model in the scope of its own type,
 * over the stored course and the custom names kept on the device.
 */
val renameModule = module {
    factory { SortRenderer() }
    factory { RenameContentMapper(get(), get()) }
    factory { CustomNameDependencies(get()) }
    factory { RenameCourseUseCase(get(), get(), get()) }
    factory { GetCourseOrDetailsUseCase(get(), get(), get(), get()) }
    scope(TypeQualifier(RenameContentViewModel::class)) {
        viewModel {
            @Suppress("UNCHECKED_CAST")
            RenameContentViewModel(RenameEventProcessor(get()), get(), get<RenameContentMapper>() as Mapper<Any?, Any?>)
        }
    }
}
