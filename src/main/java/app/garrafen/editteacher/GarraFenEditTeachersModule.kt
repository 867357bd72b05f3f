package app.garrafen.editteacher

import app.reflection2.ApplyReflectionParamsUseCase
import app.reflection2.ObserveTeacherSectionsUseCase
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The daily wisdom's edit teachers sheet (GarraFenEditTeachersComposable): its view model and the use cases it reads and stores by. */
val garraFenEditTeachersModule = module {
    factory { ObserveTeacherSectionsUseCase(get(), get(), get()) }
    factory { ApplyReflectionParamsUseCase(get(), get(), get()) }
    viewModel { GarraFenEditTeachersViewModel(GarraFenEditTeachersEventProcessor(get()), get(), GarraFenEditTeachersMapper()) }
}
