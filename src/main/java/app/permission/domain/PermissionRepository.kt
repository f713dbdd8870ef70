/*
 * Declares an interface with no members; PermissionRepositoryImpl implements it.
 */
package app.permission.domain

interface PermissionRepository
