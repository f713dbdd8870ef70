/*
 * Carries an optional project identifier, which is left null when not supplied.
 */
package com.belronex.core.data.model.configuration

import app.annotations.AliasName

data class GoogleFleetEngineConfig(
    @AliasName("projectId") val projectId: String? = null
)
