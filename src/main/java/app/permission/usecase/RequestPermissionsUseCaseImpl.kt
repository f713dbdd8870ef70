/*
 * Implements RequestPermissionsUseCase, holding a PermissionRepository given at construction.
 */
package app.permission.usecase

import app.permission.domain.PermissionRepository

class RequestPermissionsUseCaseImpl(
    val permissionRepository: PermissionRepository,
) : RequestPermissionsUseCase
