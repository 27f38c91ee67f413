// Stand-in for Minecraft/Forge's net.minecraft.world.gen.FlatLayerInfo, not the real class: only the members RSMC uses.
package net.minecraft.world.gen;

public class FlatLayerInfo {
    private final int layerCount;
    private final net.minecraft.block.Block block;

    public FlatLayerInfo(int layerCount, net.minecraft.block.Block block) {
        this.layerCount = layerCount;
        this.block = block;
    }

    public int getLayerCount() { return layerCount; }
    public net.minecraft.block.Block getBlock() { return block; }
}
