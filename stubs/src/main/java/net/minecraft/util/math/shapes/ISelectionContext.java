// Stand-in for Minecraft/Forge's net.minecraft.util.math.shapes.ISelectionContext, not the real class: only the members RSMC uses.
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
}
