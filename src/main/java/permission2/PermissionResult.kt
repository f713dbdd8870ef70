/*
 * Result of a permission request, with a rationale flag on denial.
 */
package permission2

sealed class PermissionResult {
    object Granted : PermissionResult()
    data class Denied(val shouldShowRationale: Boolean) : PermissionResult()
}
