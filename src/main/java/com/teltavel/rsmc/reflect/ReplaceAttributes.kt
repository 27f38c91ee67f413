package com.teltavel.rsmc.reflect

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.entity.ai.attributes.IAttribute
import net.minecraft.entity.ai.attributes.RangedAttribute

object ReplaceAttributes {

    fun replace() {
        // Reflection to make field non final
        val modifiersField = Field::class.java.getDeclaredField("modifiers").apply { isAccessible = true }

        // Replace max health attribute
        replaceAttribute("generic.maxHealth", modifiersField) {
            RangedAttribute(null, "generic.maxHealth", 20.0, Float.MIN_VALUE.toDouble(), Float.MAX_VALUE.toDouble())
                .setDescription("Max Health").setShouldWatch(true)
        }
    }

    private inline fun replaceAttribute(target: String, modifiersField: Field, newAttribute: () -> IAttribute) {

        // Find field
        val field = SharedMonsterAttributes::class.java.fields.firstOrNull { field ->
            (field.get(null) as? IAttribute)?.name == target
        } ?: return

        // Make field accessible
        field.isAccessible = true

        // Remove final modifier
        modifiersField.setInt(field, field.modifiers and Modifier.FINAL.inv())

        // Replace field with our custom attribute
        field[null] = newAttribute()
    }

}
