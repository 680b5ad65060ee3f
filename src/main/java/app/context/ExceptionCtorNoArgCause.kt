/*
 * Wraps a throwable: a no-argument constructor builds the new one, then initCause attaches the
 * original.
 */
package app.context

import java.lang.reflect.Constructor

internal class ExceptionCtorNoArgCause(private val constructor: Constructor<*>) : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable {
        val result = constructor.newInstance() as Throwable
        result.initCause(e)
        return result
    }
}
