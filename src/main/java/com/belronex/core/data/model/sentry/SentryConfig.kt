package com.belronex.core.data.model.sentry

data class SentryConfig(
    val environment: String,
    val appName: String,
    val appVersion: String,
    val productVersion: String,
)
