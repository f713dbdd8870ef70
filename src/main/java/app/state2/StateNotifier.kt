/*
 * Contract for holding a permission status, moving it to granted, and managing the callbacks told
 * of that change.
 */
package app.state2

import permission.PermissionCallback
import permission.PermissionStatus

interface StateNotifier {
    val state: PermissionStatus
    fun grant()
    fun addCallback(callback: PermissionCallback)
    fun clearCallbacks()
    fun removeCallback(callback: PermissionCallback)
}
