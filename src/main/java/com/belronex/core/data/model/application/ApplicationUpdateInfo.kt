/*
 * App update state, where isUpdateAvailable simply mirrors isUpdateRequired and ignores
 * isDeprecated.
 */
package com.belronex.core.data.model.application

data class ApplicationUpdateInfo(
    val isUpdateRequired: Boolean,
    val isDeprecated: Boolean = false,
    val storeUrl: String? = null
) {
    val isUpdateAvailable: Boolean
        get() = isUpdateRequired
}
