/*
 * Single-method listener that receives a permission request's resulting status.
 */
package permission

/**
 * Permissions callback
 */
interface PermissionCallback {

    fun onPermissionResult(status: PermissionStatus)
}
