package app.config

/**
 * Empty class used as a module type and passed to TipOptionsProvision.
 */
class BookingModule
