/*
 * Built by toUrlConfiguration, it holds an enabled flag and a nullable url and icon url.
 */
package com.belronex.core.data.model.configuration

data class UrlConfiguration(
    val isEnabled: Boolean = false,
    val url: String? = null,
    val iconUrl: String? = null
)
