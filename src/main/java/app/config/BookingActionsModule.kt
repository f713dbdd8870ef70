package app.config

/**
 * Empty class with no members, used as a module type.
 */
class BookingActionsModule
