/*
 * Wraps a throwable through a message-only constructor given the original's message, then attaches
 * the original with initCause.
 */
package app.context

import java.lang.reflect.Constructor

internal class ExceptionCtorWithMessageCause(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable {
        val result =  constructor.newInstance(e.message) as Throwable
        result.initCause(e)
        return result
    }
}
