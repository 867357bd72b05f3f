package app.callouts

/** A feature's callout, and whether it has been shown to the user. */
data class FeatureCallout(
    val featureName: String,
    val hasShown: Boolean,
)
