/*
 * Wraps a throwable by passing the original to a one-argument constructor as its cause.
 */
package app.context

import java.lang.reflect.Constructor

internal class ExceptionCtorWithCause(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable {
        return constructor.newInstance(e) as Throwable
    }
}
