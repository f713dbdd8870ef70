/*
 * A closed set of location outcomes, each a stateless singleton, so a when over them can be
 * exhaustive without else.
 */
package app.dialogs

sealed class LocationEvent {
    data object ApproximateLocationEvent : LocationEvent()
    data object FallbackLocationEvent : LocationEvent()
    data object PermissionDeniedEvent : LocationEvent()
    data object LocationDisabledEvent : LocationEvent()
    data object LocationErrorEvent : LocationEvent()
    data object LocationDismissEvent : LocationEvent()
    data object LocationCoverageMissingEvent : LocationEvent()
}
