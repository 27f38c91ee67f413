// Stand-in for Minecraft/Forge's net.minecraft.client.renderer.vertex.VertexFormat, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
