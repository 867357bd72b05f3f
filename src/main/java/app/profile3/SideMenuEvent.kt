package app.profile3

import app.flow3.Command

/** A navigation command of the side menu, such as opening the community page (NavigateToCommunityWebBrowser). */
abstract class SideMenuEvent : Command
