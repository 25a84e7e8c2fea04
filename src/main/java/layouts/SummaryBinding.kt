package layouts

/** The period summary's name for its binding (activity_summary's EditorBinding). */
typealias SummaryBinding = app.ui.binding.EditorBaseBinding
