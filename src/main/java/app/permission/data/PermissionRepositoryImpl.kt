/*
 * Implements PermissionRepository while holding the Activity it is constructed with.
 */
package app.permission.data

import android.app.Activity
import app.permission.domain.PermissionRepository

class PermissionRepositoryImpl(
    val activity: Activity,
) : PermissionRepository
