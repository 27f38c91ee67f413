// Stand-in for Minecraft/Forge's net.minecraft.util.ResourceLocationException, not the real class: only the members RSMC uses.
package net.minecraft.util;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) { super(message); }
}
