/*
 * Fare kinds, which Gson matches by their exact constant names.
 */
package com.belronex.core.data.model.fare

enum class FareType {
    FIXED,
    ESTIMATE,
    RANGE
}
