package app.zenlelor.edit

import app.sleep.GetSleepTalkCoursesUseCase
import app.sleep.GetZenleLorSettingsUseCase
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The sleep talks' edit teachers sheet (TeacherSelectionScreen): its view model and the use cases it reads and stores by. */
val zenleLorEditTeachersModule = module {
    factory { GetSleepTalkCoursesUseCase(get(), get(), get(), get()) }
    factory { GetZenleLorSettingsUseCase(get(), get(), get()) }
    viewModel { EditTeachersViewModel(EditTeachersEventProcessor(get(), get()), get(), get(), EditTeachersMapper()) }
}
