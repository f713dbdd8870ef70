/*
 * Defines the two kinds an offer's fleet can be classed under.
 */
package com.belronex.core.data.model.offer

enum class FleetType {
    standard, partner
}
