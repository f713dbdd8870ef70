/*
 * A stateless singleton: every reference is the same instance.
 */
package app.util

object SheetCollapseEvent
