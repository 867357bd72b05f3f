package app.screenshot

/**
 * Holds nothing; the path is only a constructor parameter.
 */
class ScreenshotRequest(screenshotPath: String)
