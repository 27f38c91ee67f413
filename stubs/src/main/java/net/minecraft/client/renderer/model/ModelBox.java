// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.model.ModelBox, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.model;

public class ModelBox {
    public final float posX1, posY1, posZ1, posX2, posY2, posZ2;

    public ModelBox(net.minecraft.client.renderer.entity.model.RendererModel renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {
        posX1 = x;
        posY1 = y;
        posZ1 = z;
        posX2 = x + dx;
        posY2 = y + dy;
        posZ2 = z + dz;
    }
}
