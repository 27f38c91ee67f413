// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.template.Template, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

/** A structure template; the stand-in never loads one (see TemplateManager), so placing it places nothing. */
public class Template {
    /** addBlocksToWorldChunk */
    public void func_186260_a(IWorld world, BlockPos pos, PlacementSettings settings) { }
    public void addBlocksToWorld(IWorld world, BlockPos pos, PlacementSettings settings) { }
    public void func_186253_b(IWorld world, BlockPos pos, PlacementSettings settings) { addBlocksToWorld(world, pos, settings); }
}
