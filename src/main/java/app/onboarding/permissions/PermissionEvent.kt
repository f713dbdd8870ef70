/*
 * Requests the permissions screen receives on its event flow, one per permission.
 */
package app.onboarding.permissions

sealed class PermissionEvent {
    data object RequestNotificationPermissionEvent : PermissionEvent()
    data object RequestLocationPermissionEvent : PermissionEvent()
}
