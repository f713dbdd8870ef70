package com.belronex.core.data.model.sentry

/**
 * What crash reports are tagged with: the environment, the brand (tenant) and the app's and the
 * core library's versions.
 */
data class SentryConfig(
    val environment: String,
    val tenant: String,
    val productVersion: String,
    val coreVersion: String,
)
