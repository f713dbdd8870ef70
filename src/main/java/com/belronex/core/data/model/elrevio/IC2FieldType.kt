/*
 * Defines two field kinds; valueOf lookups need these exact lowercase names.
 */
package com.belronex.core.data.model.elrevio

enum class IC2FieldType {
    text, select
}
