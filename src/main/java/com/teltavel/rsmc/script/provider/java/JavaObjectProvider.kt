package com.teltavel.rsmc.script.provider.java

import com.teltavel.rsmc.script.transform.Properties

/**
 * Provides objects from JVM classes: [get] builds an instance of the class named,
 * or gives null when no such class exists.
 */
object JavaObjectProvider {

    fun get(name: String, properties: Properties): Any? {
        val clazz = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            return null
        }
        // A Kotlin object gives its single instance; any other class needs a public no-argument
        // constructor or this throws.
        return clazz.kotlin.objectInstance ?: clazz.getConstructor().newInstance()
    }

}
