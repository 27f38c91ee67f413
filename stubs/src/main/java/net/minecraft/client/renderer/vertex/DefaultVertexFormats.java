// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.vertex.DefaultVertexFormats, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** POSITION */
    public static final VertexFormat field_181705_e = new VertexFormat();
    /** POSITION_COLOR */
    public static final VertexFormat field_181706_f = new VertexFormat();
    /** POSITION_TEX */
    public static final VertexFormat field_181707_g = new VertexFormat();
    public static final VertexFormat BLOCK = new VertexFormat();
    public static final VertexFormat ITEM = new VertexFormat();
}
