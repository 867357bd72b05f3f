package app.navigation7

/**
 * The tabs shown, with the selected tab's id (the base's courseHash slot, as the compiled form names it):
 * the navigation state that MainTabsViewModel.updateSelectedTab replaces when another tab is picked.
 */
class DefinitionLambda(selectedTabId: Int?) : CourseEvent(selectedTabId)
