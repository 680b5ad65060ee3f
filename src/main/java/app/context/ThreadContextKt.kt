package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Undoes updateThreadContext; oldState must be the value that call returned for this same context.
 */
public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    // Several elements were stored: restore them in reverse order
    if (oldState is ThreadContextState) {
        // Reverse order unwinds like a stack: the element updated last is restored first.
        for (i in oldState.elements.size - 1 downTo 0) {
            val element = oldState.elements[i]!!
            element.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // A single element was stored: look up the first one in the context
        @Suppress("UNCHECKED_CAST")
        val element = context.fold<ThreadContextElement<Any?>?>(null) { acc, element ->
            acc ?: (element as? ThreadContextElement<Any?>)
        }!!
        element.restoreThreadContext(context, oldState)
    }
}

/**
 * Returned when the context holds no ThreadContextElement; it is compared by identity, so
 * restoring it does nothing.
 */
val NO_THREAD_ELEMENTS = NoThreadElementsMarker("NO_THREAD_ELEMENTS")

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var oldState = oldState
    if (oldState == null) {
        // 0 if there is no element, the element itself if there is one, else the count of elements
        oldState = context.fold<Any?>(0) { count, element ->
            if (element is ThreadContextElement<*>) {
                // After the first element the accumulator holds that element, not an Int, so it
                // counts as 1; a second element gives 2 and a third gives 3.
                val last = count as? Int ?: 1
                if (last == 0) element else last + 1
            } else count
        }
    }
    // -- Case 1: No thread context elements --
    if (oldState === 0) {
        return NO_THREAD_ELEMENTS
    }
    // -- Case 2: Several context elements --
    if (oldState is Int) {
        // This fold visits elements in the same order as the counting fold, so values[i] always
        // pairs with elements[i].
        return context.fold(ThreadContextState(context, oldState)) { state, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val typedElement = element as ThreadContextElement<Any?>
                val i = state.index
                state.values[i] = typedElement.updateThreadContext(state.context)
                state.index = i + 1
                state.elements[i] = typedElement
            }
            state
        }
    }
    // -- Case 3: Single context element --
    @Suppress("UNCHECKED_CAST")
    return (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
}
