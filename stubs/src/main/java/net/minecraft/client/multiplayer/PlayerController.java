// Stand-in for Minecraft/Forge's net.minecraft.client.multiplayer.PlayerController, not the real class: only the members RSMC uses.
package net.minecraft.client.multiplayer;

/** The client's requests to the server; the stand-in has no client connection, so nothing is sent. */
public class PlayerController {
    /** sendEnchantPacket: a container screen's button press (the server runs Container.enchantItem). */
    public void func_78756_a(int windowId, int button) {}
}
