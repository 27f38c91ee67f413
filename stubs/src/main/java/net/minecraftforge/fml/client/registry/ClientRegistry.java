// Stand-in for Minecraft/Forge's net.minecraftforge.fml.client.registry.ClientRegistry, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.client.registry;

public class ClientRegistry {
    private static final java.util.List<net.minecraft.client.settings.KeyBinding> KEY_BINDINGS = new java.util.ArrayList<>();

    /**
     * This only keeps the key in a list, while Forge adds it to the game's key settings.
     */
    public static void registerKeyBinding(net.minecraft.client.settings.KeyBinding key) {
        KEY_BINDINGS.add(key);
    }

    /** The key bindings registered so far. */
    public static java.util.List<net.minecraft.client.settings.KeyBinding> getKeyBindings() {
        return java.util.Collections.unmodifiableList(KEY_BINDINGS);
    }
}
