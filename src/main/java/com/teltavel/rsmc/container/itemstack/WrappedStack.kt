package com.teltavel.rsmc.container.itemstack

import net.minecraft.item.ItemStack

/**
 * A stack with an amount that may pass the item's stack limit.
 * A virtual stack keeps the amount in its tag, a real stack in its count.
 */
class WrappedStack(val stack: ItemStack) {

    val isVirtual: Boolean
        get() = stack.func_77978_p()?.func_74764_b(KEY_COUNT) == true

    /**
     * Setting the count writes wherever the amount lives now, so the stack never changes form.
     */
    var count: Int
        get() = if (isVirtual) stack.func_77978_p()!!.func_74762_e(KEY_COUNT) else stack.func_190916_E()
        set(value) {
            if (isVirtual) stack.func_77978_p()!!.func_74768_a(KEY_COUNT, value) else stack.func_190920_e(value)
        }

    /** The same amount with the count in the tag; nothing left gives the empty stack */
    fun toVirtualStack(): WrappedStack {
        // Virtual or empty stacks come back as this same wrapper, not a copy.
        if (isVirtual || stack.func_190926_b()) return this
        val amount = count
        val virtual = stack.func_77946_l()
        // 200 of an item become one stack whose tag holds 200.
        virtual.func_190920_e(1)
        virtual.func_196082_o().func_74768_a(KEY_COUNT, amount)
        return WrappedStack(virtual)
    }

    /** The same amount as the stack's count, without the count tag */
    fun toRealStack(): WrappedStack {
        if (!isVirtual) return this
        val amount = count
        val real = stack.func_77946_l()
        // This cannot be null, because isVirtual just found the count key in the tag.
        val tag = real.func_77978_p()!!
        tag.func_82580_o(KEY_COUNT)
        if (tag.isEmpty) real.func_77982_d(null)
        real.func_190920_e(amount)
        return WrappedStack(real)
    }

    companion object {
        const val KEY_COUNT = "VirtualCount"
    }
}
