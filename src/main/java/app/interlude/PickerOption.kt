package app.interlude

/** One entry of the interlude picker: [OffOption] or a [DurationOption], shown by its [label]. */
sealed class PickerOption {
    abstract val label: String
}
