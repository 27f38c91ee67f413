// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.BufferBuilder, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

/** Takes vertices and draws nothing. */
public class BufferBuilder {
    /** begin */
    public void func_181668_a(int mode, VertexFormat format) {}

    /** pos */
    public BufferBuilder func_181662_b(double x, double y, double z) {
        return this;
    }

    /** tex */
    public BufferBuilder func_187315_a(double u, double v) {
        return this;
    }

    /** color */
    public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) {
        return this;
    }

    /** endVertex */
    public void func_181675_d() {}
}
