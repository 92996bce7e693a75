package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.d
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Flow operator over the source flow [d] that collects the source directly
 * when neither buffering nor a dispatcher change requires a channel.
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * The fast paths apply only when b is -3. Any other value, or a context that changes the
     * dispatcher, falls through to super.a, which produces in a separate coroutine.
     */
    override suspend fun a(collector: FlowCollector<T>) {
        // fast-path #1 -- no preceding buffering (capacity -3) -- we can use the original collector
        if (b == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext.d(a) // compute resulting collect context
            // With an unchanged context the source is collected in place into the caller's
            // collector, with no extra coroutine or channel.
            if (newContext == collectContext)
                return p(collector)
            // fast-path #2 -- same dispatcher, only the other context elements differ
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // A different ContinuationInterceptor here fails this check and takes the slow
                // path below.
                return o(collector, newContext)
            }
        }

        // slow-path -- produce in a separate coroutine
        super.a(collector)
    }

    // Sends the collected values into the producer scope
    override suspend fun h(scope: ProducerScope<T>) =
        p(SendingCollector(scope))

    /**
     * Collects the source flow into [collector].
     */
    abstract suspend fun p(collector: FlowCollector<T>)

    // Collects the source in newContext without dispatching, since the dispatcher is unchanged
    suspend fun o(
        collector: FlowCollector<T>,
        newContext: CoroutineContext
    ) {
        d(newContext, a(collector, coroutineContext)) {
            p(it)
        }
    }

    /**
     * Shows the source flow first, for example "src -> " followed by the ChannelFlow description.
     */
    override fun toString(): String = "$d -> ${super.toString()}"
}
