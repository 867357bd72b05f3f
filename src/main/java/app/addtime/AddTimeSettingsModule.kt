package app.addtime

import app.content9.MeditationSelector
import app.settings6.MaxMinutesProvider
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import quavevia.ExperimentClient

/**
 * The add time sheet (app.addtime.content.AuthorDomainMapper.Content): its view model, whose
 * processor and itself share one MeditationSelector over the meditation type's course, and its
 * mapper.
 */
val addTimeSettingsModule = module {
    factory { AddTimeSettingsMapper(get(), MaxMinutesProvider, get()) }
    viewModel { params ->
        val selector = MeditationSelector(get(), get(), get(), params.getOrNull())
        AddTimeViewModel(ExperimentClient(selector, get<AddTimeSettingsMapper>()), selector, get())
    }
}
