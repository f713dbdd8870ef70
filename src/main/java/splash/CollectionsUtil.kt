package splash

/** The outcome of saving a favourite that the confirm screen's view model posts. */
enum class CollectionsUtil {
    SUCCESS
}
