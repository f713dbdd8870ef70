/*
 * Three states a permission result can report to PermissionCallback.
 */
package permission

enum class PermissionStatus {
    GRANTED, NOT_GRANTED, PENDING
}
