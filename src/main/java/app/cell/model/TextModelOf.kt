package app.cell.model

/** The text of a model (e.g. ToolbarModel's title) from a string. */
fun textModelOf(text: String?): String? = text
