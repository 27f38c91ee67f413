// Stand-in for Minecraft/Forge's net.minecraft.network.play.server.SUpdateTileEntityPacket, not the real class: only the members RSMC uses.
package net.minecraft.network.play.server;

/**
 * Only holds its fields here; the game's packet also reads and writes them on a PacketBuffer.
 */
public class SUpdateTileEntityPacket implements net.minecraft.network.IPacket<Object> {
    private final net.minecraft.util.math.BlockPos pos;
    private final int tileEntityType;
    private final net.minecraft.nbt.CompoundNBT nbt;

    public SUpdateTileEntityPacket(net.minecraft.util.math.BlockPos pos, int tileEntityType, net.minecraft.nbt.CompoundNBT nbt) {
        this.pos = pos;
        this.tileEntityType = tileEntityType;
        this.nbt = nbt;
    }

    public net.minecraft.nbt.CompoundNBT getNbtCompound() { return nbt; }
    public net.minecraft.nbt.CompoundNBT func_148857_g() { return getNbtCompound(); }
}
