// Stand-in for Minecraft/Forge's net.minecraftforge.items.wrapper.PlayerMainInvWrapper, not the real class: only the members RSMC uses.
package net.minecraftforge.items.wrapper;

import net.minecraft.entity.player.PlayerInventory;

/** The player's 36 main inventory slots (hotbar first). */
public class PlayerMainInvWrapper extends InvWrapper {
    private final PlayerInventory inventoryPlayer;

    /**
     * Inserting starts no pickup animation, unlike Forge's.
     */
    public PlayerMainInvWrapper(PlayerInventory inv) {
        super(inv);
        this.inventoryPlayer = inv;
    }

    @Override
    public int getSlots() {
        return inventoryPlayer.field_70462_a.size();
    }

    public PlayerInventory getInventoryPlayer() {
        return inventoryPlayer;
    }
}
