/*
 * Keeps clause data in list g as clauses are registered. Before delegating to the superclass's r,
 * it shuffles g and calls y on each entry, so the order follows a random permutation rather than
 * registration order.
 */
package kotlinx.coroutines.selects

@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor(): SelectImplementation<R>(null) {
    @JvmField
    var g = mutableListOf<SelectImplementation.ClauseData>()

    override suspend fun r(): R {
        E()
        return super.r()
    }

    fun E() {
        try {
            // The shuffle happens on every call to E. The finally block empties g even if y
            // throws, so stale clauses never carry over.
            g.shuffle()
            for (clause in g) {
                clause.y()
            }
        } finally {
            // We clean the clauses when finish the iteration.
            g.clear()
        }
    }

    override fun SelectClause0.a(block: suspend () -> R) {
        this@UnbiasedSelectImplementation.g.add(SelectImplementation.ClauseData(
            this.d(),
            this.a(),
            this.c(),
            kotlinx.coroutines.selects.i(),
            block,
            this.b()
        ))
    }

    override fun <Q> SelectClause1<Q>.g(block: suspend (Q) -> R) {
        this@UnbiasedSelectImplementation.g.add(SelectImplementation.ClauseData(
            this.d(),
            this.a(),
            this.c(),
            null,
            block,
            this.b()
        ))
    }
}
