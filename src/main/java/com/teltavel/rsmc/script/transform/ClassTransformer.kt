/*
 * Asks JavaObjectProvider for the named object with the given properties, returning it as T or
 * null.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.script.provider.java.JavaObjectProvider

class ClassTransformer<T> : ObjectTransformer<T> {

    override fun get(id: String, name: String, properties: Properties): T? {
        return JavaObjectProvider.get(name, properties) as? T
    }

}
