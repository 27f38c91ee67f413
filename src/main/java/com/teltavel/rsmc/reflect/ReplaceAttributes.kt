package com.teltavel.rsmc.reflect

import sun.misc.Unsafe
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.attributes.IAttribute
import net.minecraft.entity.ai.attributes.RangedAttribute

object ReplaceAttributes {

    fun replace() {
        // Unsafe writes the final field: JDK 12 and later hide Field.modifiers from reflection
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe

        // Replace max health attribute
        replaceAttribute("generic.maxHealth", unsafe) {
            // Float.MIN_VALUE is the smallest positive float, so the allowed range is the positive
            // float values.
            RangedAttribute(null, "generic.maxHealth", 20.0, Float.MIN_VALUE.toDouble(), Float.MAX_VALUE.toDouble())
                .setDescription("Max Health").setShouldWatch(true)
        }
    }

    /**
     * Only public static fields of SharedMonsterAttributes are searched. If none holds an
     * attribute named target, nothing is replaced.
     */
    private inline fun replaceAttribute(target: String, unsafe: Unsafe, newAttribute: () -> IAttribute) {

        // Find field
        val field = SharedMonsterAttributes::class.java.fields.firstOrNull { field ->
            (field.get(null) as? IAttribute)?.name == target
        } ?: return

        // Make field accessible
        field.isAccessible = true

        // Replace field with our custom attribute
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), newAttribute())
    }

}
