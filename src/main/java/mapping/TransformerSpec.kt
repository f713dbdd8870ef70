package mapping

import model.transform.Transformer

/**
 * A [Transformer] of any model type, as handed to a serializer that maps before it serializes.
 */
typealias TransformerSpec = Transformer<*>
