/*
 * Marker interface with no members, implemented by InMemoryValueRepository.
 */
package app.common.current

interface CurrentValueRepository
