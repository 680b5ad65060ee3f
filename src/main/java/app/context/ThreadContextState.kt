/*
 * Scratch state for updateThreadContext with several elements: values and elements are filled in
 * step at index, and restoreThreadContext walks them back in reverse.
 */
package app.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ThreadContextState(
    @JvmField
    val context: CoroutineContext,
    size: Int
) {
    @JvmField
    val values: Array<Any?> = arrayOfNulls(size)
    @JvmField
    val elements: Array<ThreadContextElement<Any?>?> = arrayOfNulls<ThreadContextElement<Any?>>(size)
    @JvmField
    var index = 0
}
