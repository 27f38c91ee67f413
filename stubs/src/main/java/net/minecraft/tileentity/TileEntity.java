// Stand-in for Minecraft/Forge's net.minecraft.tileentity.TileEntity, not the real class: only the members RSMC uses.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    private final TileEntityType<?> type;
    protected World world;
    protected World field_145850_b;
    protected BlockPos pos = BlockPos.ZERO;
    protected BlockPos field_174879_c = BlockPos.ZERO;
    protected boolean removed;
    private CompoundNBT persistentData;

    public TileEntity(TileEntityType<?> type) { this.type = type; }

    public TileEntityType<?> getType() { return type; }
    public World getWorld() { return field_145850_b; }
    public World func_145831_w() { return getWorld(); }
    public boolean hasWorld() { return field_145850_b != null; }
    public void setWorld(World world) { this.world = world; this.field_145850_b = world; }
    public void func_226984_a_(World world, BlockPos pos) { setWorld(world); setPos(pos); }
    public BlockPos getPos() { return field_174879_c; }
    public BlockPos func_174877_v() { return getPos(); }
    public void setPos(BlockPos pos) { this.pos = pos.toImmutable(); this.field_174879_c = this.pos; }
    public void func_174878_a(BlockPos pos) { setPos(pos); }
    public BlockState getBlockState() { return field_145850_b.func_180495_p(field_174879_c); }
    public BlockState func_195044_w() { return getBlockState(); }

    /**
     * Does nothing in this stub. In Minecraft, once the tile entity has a world, this marks its
     * chunk as needing a save and updates neighboring comparators.
     */
    public void markDirty() { }
    public void func_70296_d() { markDirty(); }
    public boolean isRemoved() { return removed; }
    public void remove() { removed = true; }
    public void func_145843_s() { remove(); }
    public void validate() { removed = false; }

    public CompoundNBT getTileData() {
        if (persistentData == null) persistentData = new CompoundNBT();
        return persistentData;
    }

    public void read(CompoundNBT compound) {
        setPos(new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z")));
        if (compound.func_74764_b("ForgeData")) persistentData = compound.func_74775_l("ForgeData");
    }
    public void func_145839_a(CompoundNBT compound) { read(compound); }

    public CompoundNBT write(CompoundNBT compound) {
        // With no type or registry name, this stub silently leaves out the id. Minecraft instead
        // throws, reporting that the type is missing a mapping.
        if (type != null && type.getRegistryName() != null) compound.func_74778_a("id", type.getRegistryName().toString());
        compound.func_74768_a("x", field_174879_c.getX());
        compound.func_74768_a("y", field_174879_c.getY());
        compound.func_74768_a("z", field_174879_c.getZ());
        if (persistentData != null) compound.func_218657_a("ForgeData", persistentData);
        return compound;
    }
    public CompoundNBT func_189515_b(CompoundNBT compound) { return write(compound); }

    public CompoundNBT getUpdateTag() { return func_189515_b(new CompoundNBT()); }
    public CompoundNBT func_189517_E_() { return getUpdateTag(); }
    public SUpdateTileEntityPacket getUpdatePacket() { return null; }
    public SUpdateTileEntityPacket func_189518_D_() { return getUpdatePacket(); }
    public void handleUpdateTag(CompoundNBT tag) { func_145839_a(tag); }
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) { }
    public void onLoad() { }
}
