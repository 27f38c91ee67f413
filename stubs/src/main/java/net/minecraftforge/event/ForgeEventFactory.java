// Stand-in for Minecraft/Forge's net.minecraftforge.event.ForgeEventFactory, not the real class: only the members RSMC uses.
package net.minecraftforge.event;

public class ForgeEventFactory {
    /** ProjectileImpactEvent: true if a listener cancelled the impact; RSMC listens to none, so never. */
    public static boolean onProjectileImpact(net.minecraft.entity.Entity entity, net.minecraft.util.math.RayTraceResult ray) {
        return false;
    }
}
