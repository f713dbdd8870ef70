package app.address

/** The kind of place an address suggestion's icon shows. */
enum class IconType {
    PLACE,
}
