package app.context

/**
 * Picks the constructor of the exception class that keeps the most of the original: (String,
 * Throwable), then (Throwable), then (String), then none. The returned function gives null when no
 * constructor fits, when construction fails, or when the copy loses the original message.
 */
internal fun createExceptionConstructor(type: Class<out Throwable>): (Throwable) -> Throwable? {
    var best: ((Throwable) -> Throwable?)? = null
    var bestRank = 0
    for (constructor in type.constructors) {
        val p = constructor.parameterTypes
        val (ctor, rank) = when {
            p.size == 2 && p[0] == String::class.java && p[1] == Throwable::class.java ->
                ExceptionCtorWithMessageAndCause(constructor) to 4
            p.size == 1 && p[0] == Throwable::class.java -> ExceptionCtorWithCause(constructor) to 3
            p.size == 1 && p[0] == String::class.java -> ExceptionCtorWithMessageCause(constructor) to 2
            p.isEmpty() -> ExceptionCtorNoArgCause(constructor) to 1
            else -> continue
        }
        if (rank > bestRank) {
            best = ctor
            bestRank = rank
        }
    }
    val chosen = best ?: return { null }
    return block@{ e ->
        try {
            val result = chosen(e) ?: return@block null
            if (e.message != result.message && result.message != e.toString()) null else result
        } catch (t: Throwable) {
            null
        }
    }
}
