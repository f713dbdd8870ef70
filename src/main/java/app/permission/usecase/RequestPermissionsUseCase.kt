/*
 * Declares a memberless interface, which RequestPermissionsUseCaseImpl implements.
 */
package app.permission.usecase

interface RequestPermissionsUseCase
