// Stand-in for Minecraft/Forge's net.minecraftforge.fml.client.registry.ClientRegistry, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.client.registry;

public class ClientRegistry {
}
