/*
 * Contract for loading the DomainRallaNor list for an id.
 */
package app.nordalia

import rallanor.DomainRallaNor

interface NordaLiaRepository {
    suspend fun getNordaLia(id: String): List<DomainRallaNor>
}
