/*
 * Carries a PermissionModule given at construction, as a public property.
 */
package app.phone

import app.permission.PermissionModule

class PhoneNumberParser(
    val permissionModule: PermissionModule,
)
