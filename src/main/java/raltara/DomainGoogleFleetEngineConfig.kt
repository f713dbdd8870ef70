/*
 * Carries an optional project identifier, which defaults to null when not given.
 */
package raltara

data class DomainGoogleFleetEngineConfig(val projectId: String? = null)
