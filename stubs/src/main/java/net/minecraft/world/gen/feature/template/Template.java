// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.template.Template, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

/** A structure template; the stand-in never loads one (see TemplateManager), so placing it places nothing. */
public class Template {
    /** addBlocksToWorldChunk */
    public void func_186260_a(IWorld world, BlockPos pos, PlacementSettings settings) { addBlocksToWorld(world, pos, settings); }
    /** Places each block of the template (default states of the palette's block names), rotated about the origin. */
    public void addBlocksToWorld(IWorld world, BlockPos pos, PlacementSettings settings) {
        // Unlike the real template, no block properties, block entity data or entities are placed,
        // only each palette block's default state.
        for (int i = 0; i < blockPositions.size(); i++) {
            net.minecraft.block.Block block = palette.get(blockStates.get(i));
            if (block == null) continue;
            world.func_180501_a(pos.add(blockPositions.get(i).rotate(settings.getRotation())), block.func_176223_P(), 2);
        }
    }

    private final java.util.List<net.minecraft.block.Block> palette = new java.util.ArrayList<>();
    private final java.util.List<BlockPos> blockPositions = new java.util.ArrayList<>();
    private final java.util.List<Integer> blockStates = new java.util.ArrayList<>();

    /** Reads a structure file's tag: "palette" (block "Name"s) and "blocks" ("pos" [x, y, z], "state" palette index). */
    public void read(net.minecraft.nbt.CompoundNBT nbt) {
        palette.clear(); blockPositions.clear(); blockStates.clear();
        net.minecraft.nbt.ListNBT paletteTag = nbt.func_150295_c("palette", 10);
        for (int i = 0; i < paletteTag.size(); i++) {
            net.minecraft.util.ResourceLocation name = new net.minecraft.util.ResourceLocation(paletteTag.func_150305_b(i).func_74779_i("Name"));
            palette.add(net.minecraftforge.registries.ForgeRegistries.BLOCKS.getValue(name));
        }
        net.minecraft.nbt.ListNBT blocks = nbt.func_150295_c("blocks", 10);
        for (int i = 0; i < blocks.size(); i++) {
            net.minecraft.nbt.CompoundNBT block = blocks.func_150305_b(i);
            net.minecraft.nbt.ListNBT p = block.func_150295_c("pos", 3);
            if (p.size() < 3) continue;
            blockPositions.add(new BlockPos(((net.minecraft.nbt.NumberNBT) p.get(0)).func_150287_d(), ((net.minecraft.nbt.NumberNBT) p.get(1)).func_150287_d(), ((net.minecraft.nbt.NumberNBT) p.get(2)).func_150287_d()));
            blockStates.add(block.func_74762_e("state"));
        }
    }
    public void func_186253_b(IWorld world, BlockPos pos, PlacementSettings settings) { addBlocksToWorld(world, pos, settings); }
}
