// Stand-in for Minecraft's net.minecraft.resources.IResourceManager, not the real class: only the members RSMC uses.
package net.minecraft.resources;

public interface IResourceManager {
}
