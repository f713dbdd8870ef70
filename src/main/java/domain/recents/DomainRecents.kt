/*
 * Wraps the list of recent address entries as a single value.
 */
package domain.recents

data class DomainRecents(
    val recents: List<DomainRecent>
)
