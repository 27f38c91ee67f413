// Stand-in for Minecraft/Forge's net.minecraftforge.client.ForgeHooksClient, not the real class: only the members RSMC uses.
package net.minecraftforge.client;

public class ForgeHooksClient {
}
