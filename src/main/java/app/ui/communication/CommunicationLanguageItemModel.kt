package app.ui.communication

/** A language row of the communication-language screen: the locale's language tag and its shown name. */
data class CommunicationLanguageItemModel(
    val id: String,
    val text: String,
)
