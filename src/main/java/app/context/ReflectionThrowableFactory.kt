/*
 * Hands out throwable-wrapping factories per exception class, keeping each in a ClassValue so
 * later lookups for the same class reuse the stored factory from createExceptionConstructor.
 */
package app.context

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

@IgnoreJRERequirement
internal object ReflectionThrowableFactory {

    private val cache = object : ClassValue<(Throwable) -> Throwable?>() {
        @Suppress("UNCHECKED_CAST")
        override fun computeValue(type: Class<*>): (Throwable) -> Throwable? =
            createExceptionConstructor(type as Class<out Throwable>)
    }

    fun createFactory(c: Class<out Throwable>): (Throwable) -> Throwable? {
        return cache.get(c)
    }

}
