package mapping

import serialization.Serializer

/**
 * A [Serializer] of any model type.
 */
typealias ModelSerializer = Serializer<*>
