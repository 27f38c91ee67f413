// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.tileentity.SkullTileEntityRenderer, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.tileentity;

public class SkullTileEntityRenderer {
    /** instance */
    public static SkullTileEntityRenderer field_147536_b = new SkullTileEntityRenderer();

    /** render: nothing is drawn here */
    public void func_199355_a(float x, float y, float z, net.minecraft.util.Direction facing, float rotation, net.minecraft.block.SkullBlock.ISkullType type, com.mojang.authlib.GameProfile profile, int destroyStage, float animationProgress) {
    }
}
