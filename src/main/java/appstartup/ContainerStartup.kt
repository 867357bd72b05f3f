package appstartup

/**
 * Marks the application whose Koin configuration KoinInitializer starts at the app's start.
 */
interface ContainerStartup
