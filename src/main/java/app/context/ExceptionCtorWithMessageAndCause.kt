/*
 * Wraps a throwable through a constructor taking the original's message and the original itself as
 * cause.
 */
package app.context

import java.lang.reflect.Constructor

internal class ExceptionCtorWithMessageAndCause(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable {
        return constructor.newInstance(e.message, e) as Throwable
    }
}
