package app.cell.model

/**
 * The kind of message a banner shows.
 */
enum class BannerType {
    Info,
    Positive,
}
