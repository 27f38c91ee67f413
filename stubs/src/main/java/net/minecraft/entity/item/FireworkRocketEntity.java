// Stand-in for Minecraft/Forge's net.minecraft.entity.item.FireworkRocketEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A launched firework: it lives a short while, then goes (no explosion here). */
public class FireworkRocketEntity extends net.minecraft.entity.Entity {
    private final ItemStack stack;
    /**
     * Fixed here; Minecraft uses flight duration plus random ticks.
     */
    private int lifetime = 30;

    public FireworkRocketEntity(World world, double x, double y, double z, ItemStack stack) {
        super(null, world);
        this.stack = stack.copy();
        func_70107_b(x, y, z);
    }

    public ItemStack getStack() { return stack; }

    @Override public void tick() {
        super.tick();
        if (field_70173_aa > lifetime) func_70106_y();
    }
}
