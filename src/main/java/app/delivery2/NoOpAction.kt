/*
 * Shared do-nothing click handler, used as the default for placeholder buttons.
 */
package app.delivery2

internal val NoOpAction: () -> Unit = {}
