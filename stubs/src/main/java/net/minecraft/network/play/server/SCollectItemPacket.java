// Stand-in for Minecraft/Forge's net.minecraft.network.play.server.SCollectItemPacket, not the real class: only the members RSMC uses.
package net.minecraft.network.play.server;

public class SCollectItemPacket implements net.minecraft.network.IPacket<Object> {
    private final int collectedItemEntityId;
    private final int entityId;
    private final int collectedQuantity;

    public SCollectItemPacket(int collectedItemEntityId, int entityId, int collectedQuantity) {
        this.collectedItemEntityId = collectedItemEntityId;
        this.entityId = entityId;
        this.collectedQuantity = collectedQuantity;
    }
}
