package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The latest values of two flows, joined by transform each time either of them changes.
 */
class CombinedStateFlow(
    first: Flow<Any?>,
    second: Flow<Any?>,
    transform: suspend (Any?, Any?) -> Any?
) : Flow<Any?> by combine(first, second, transform)
