package util.reflect

import app.ui.compose9.Preconditions
import app.util5.KClass
import java.util.concurrent.ConcurrentHashMap

object TypeNameFormatter {
    private val cache=ConcurrentHashMap<KClass<*>,String>()

    /**
     * Caches each class name per KClass in a concurrent map, so repeated calls skip
     * Preconditions.javaClassOf.
     */
    fun getClassName(clazz: KClass<*>):String=cache.getOrPut(clazz){Preconditions.javaClassOf(clazz).name}
}
