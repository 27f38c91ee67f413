// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.Tessellator, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer;

/** Drawing is not rebuilt: the buffer takes vertices and draws nothing. */
public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    /** getInstance */
    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    /** getBuffer */
    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /** draw */
    public void func_78381_a() {}
}
