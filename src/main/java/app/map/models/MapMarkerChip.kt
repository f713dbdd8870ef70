/*
 * An abstract base class whose subclasses each report through canShow whether the chip may be
 * shown.
 */
package app.map.models

abstract class MapMarkerChip {
    abstract val canShow: Boolean
}
