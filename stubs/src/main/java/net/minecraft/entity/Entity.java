// Stand-in for Minecraft/Forge's net.minecraft.entity.Entity, not the real class: only the members RSMC uses.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

public class Entity {
    private static final AtomicInteger NEXT_ENTITY_ID = new AtomicInteger();

    private final EntityType<?> type;
    private int entityId = NEXT_ENTITY_ID.incrementAndGet();
    protected UUID entityUniqueID = UUID.randomUUID();
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public boolean field_70122_E;
    public boolean field_70160_al;
    public int field_70173_aa;
    public int field_70172_ad;
    public DimensionType field_71093_bK;
    protected final Random field_70146_Z = new Random();
    public boolean field_70128_L;
    private Vec3d motion = Vec3d.ZERO;
    private AxisAlignedBB boundingBox = new AxisAlignedBB(0, 0, 0, 0, 0, 0);
    private EntitySize size;
    private boolean sneaking;
    private boolean sprinting;
    private boolean noGravity;
    private boolean invulnerable;
    private int fire;
    private ITextComponent customName;
    private CompoundNBT persistentData;
    private Entity ridingEntity;
    private Collection<ItemEntity> captureDrops;
    protected final EntityDataManager dataManager;
    /** Forge: the capability providers attached when the entity was made (null if none). */
    private net.minecraftforge.common.capabilities.CapabilityDispatcher capabilities;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.size = type == null ? EntitySize.flexible(0.6F, 1.8F) : type.getSize();
        this.dataManager = new EntityDataManager(this);
        if (world != null && world.func_201675_m() != null) this.field_71093_bK = world.func_201675_m().func_186058_p();
        func_70107_b(0.0, 0.0, 0.0);
        func_70088_a();
        capabilities = net.minecraftforge.event.AttachCapabilitiesEvent.gather(Entity.class, this);
    }

    // Forge capabilities
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap, Direction side) {
        return capabilities == null ? net.minecraftforge.common.util.LazyOptional.empty() : capabilities.getCapability(cap, side);
    }
    public <T> net.minecraftforge.common.util.LazyOptional<T> getCapability(net.minecraftforge.common.capabilities.Capability<T> cap) { return getCapability(cap, null); }

    // Identity
    public EntityType<?> getType() { return type; }
    public EntityType<?> func_200600_R() { return getType(); }
    public int getEntityId() { return entityId; }
    public int func_145782_y() { return getEntityId(); }
    public void setEntityId(int id) { this.entityId = id; }
    public void func_145769_d(int id) { setEntityId(id); }
    public UUID getUniqueID() { return entityUniqueID; }
    public UUID func_110124_au() { return getUniqueID(); }
    public void setUniqueId(UUID id) { this.entityUniqueID = id; }
    public String getCachedUniqueIdString() { return entityUniqueID.toString(); }

    // World and server
    public World getEntityWorld() { return field_70170_p; }
    public World func_130014_f_() { return getEntityWorld(); }
    /** the public field world, read as a property */
    public World getWorld() { return field_70170_p; }
    public void setWorld(World world) { this.field_70170_p = world; }
    public MinecraftServer getServer() { return field_70170_p == null ? null : field_70170_p.getServer(); }
    public MinecraftServer func_184102_h() { return getServer(); }

    // Position, rotation, motion
    public double getPosX() { return field_70165_t; }
    public double getPosY() { return field_70163_u; }
    public double getPosZ() { return field_70161_v; }
    public float getRotationYaw() { return field_70177_z; }
    public void setRotationYaw(float yaw) { field_70177_z = yaw; }
    public float getRotationPitch() { return field_70125_A; }
    public void setRotationPitch(float pitch) { field_70125_A = pitch; }
    /**
     * Gives the body yaw here, where Minecraft's base Entity gives 0 and only living entities keep
     * a separate head yaw; the setter below ignores its argument.
     */
    public float getRotationYawHead() { return field_70177_z; }
    public void setRotationYawHead(float yaw) { }
    public int getTicksExisted() { return field_70173_aa; }
    public DimensionType getDimension() { return field_71093_bK; }

    public void setPosition(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float w = size.width / 2.0F;
        boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + size.height, z + w);
    }
    public void func_70107_b(double x, double y, double z) { setPosition(x, y, z); }
    public void setPositionAndUpdate(double x, double y, double z) { setLocationAndAngles(x, y, z, field_70177_z, field_70125_A); }
    public void func_70634_a(double x, double y, double z) { setPositionAndUpdate(x, y, z); }
    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        field_70169_q = x; field_70167_r = y; field_70166_s = z;
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) { setLocationAndAngles(x, y, z, yaw, pitch); }
    protected void setRotation(float yaw, float pitch) {
        field_70177_z = yaw % 360.0F;
        field_70125_A = pitch % 360.0F;
    }
    protected void func_70101_b(float yaw, float pitch) { setRotation(yaw, pitch); }
    public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }
    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) { setPositionAndRotationDirect(x, y, z, yaw, pitch, increments, teleport); }

    public Vec3d getMotion() { return motion; }
    public Vec3d func_213322_ci() { return getMotion(); }
    public void setMotion(Vec3d motion) { this.motion = motion; }
    public void func_213317_d(Vec3d motion) { setMotion(motion); }
    public void setMotion(double x, double y, double z) { func_213317_d(new Vec3d(x, y, z)); }
    public void func_213293_j(double x, double y, double z) { setMotion(x, y, z); }
    public void setVelocity(double x, double y, double z) { func_213293_j(x, y, z); }
    public void func_70016_h(double x, double y, double z) { setVelocity(x, y, z); }
    public void addVelocity(double x, double y, double z) { func_213317_d(motion.add(x, y, z)); }
    public void func_70024_g(double x, double y, double z) { addVelocity(x, y, z); }

    public Vec3d getPositionVec() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }
    public Vec3d func_213303_ch() { return getPositionVec(); }
    public BlockPos getPosition() { return new BlockPos(field_70165_t, field_70163_u, field_70161_v); }
    public BlockPos func_180425_c() { return getPosition(); }
    /**
     * Ignores partialTicks and uses the current position, where Minecraft interpolates between the
     * previous and current position.
     */
    public Vec3d getEyePosition(float partialTicks) { return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v); }
    public Vec3d func_174824_e(float partialTicks) { return getEyePosition(partialTicks); }
    /**
     * Ignores partialTicks and uses the current pitch and yaw, where Minecraft interpolates them
     * for a partial tick.
     */
    public Vec3d getLook(float partialTicks) {
        float pitch = field_70125_A * ((float) Math.PI / 180F);
        float yaw = -field_70177_z * ((float) Math.PI / 180F);
        float c = MathHelper.func_76134_b(yaw), s = MathHelper.func_76126_a(yaw);
        float pc = MathHelper.func_76134_b(pitch), ps = MathHelper.func_76126_a(pitch);
        return new Vec3d(s * pc, -ps, c * pc);
    }
    public Vec3d func_70676_i(float partialTicks) { return getLook(partialTicks); }
    public Direction getHorizontalFacing() { return Direction.byHorizontalIndex(MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5) & 3); }
    public Direction func_174811_aO() { return getHorizontalFacing(); }

    public double getDistanceSq(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double func_70092_e(double x, double y, double z) { return getDistanceSq(x, y, z); }
    public double getDistanceSq(Vec3d v) { return getDistanceSq(v.x, v.y, v.z); }
    public double func_195048_a(Vec3d v) { return getDistanceSq(v); }
    public double getDistanceSq(Entity e) { return getDistanceSq(e.field_70165_t, e.field_70163_u, e.field_70161_v); }
    public double func_70068_e(Entity e) { return getDistanceSq(e); }
    public float getDistance(Entity e) { return (float) Math.sqrt(getDistanceSq(e)); }
    public float func_70032_d(Entity e) { return getDistance(e); }

    public static double horizontalMag(Vec3d v) { return v.x * v.x + v.z * v.z; }
    public static double func_213296_b(Vec3d v) { return horizontalMag(v); }
    public static double getRenderDistanceWeight() { return 1.0; }
    public static double func_184183_bd() { return getRenderDistanceWeight(); }
    /**
     * Always true here, where Minecraft compares the distance with a limit grown from the bounding
     * box size and the render distance weight.
     */
    public boolean isInRangeToRenderDist(double distance) { return true; }
    public boolean func_70112_a(double distance) { return isInRangeToRenderDist(distance); }

    // Size and bounds
    public AxisAlignedBB getBoundingBox() { return boundingBox; }
    public AxisAlignedBB func_174813_aQ() { return getBoundingBox(); }
    public void setBoundingBox(AxisAlignedBB box) { this.boundingBox = box; }
    public void func_174826_a(AxisAlignedBB box) { setBoundingBox(box); }
    public float getWidth() { return size.width; }
    public float func_213311_cf() { return getWidth(); }
    public float getHeight() { return size.height; }
    public float func_213302_cg() { return getHeight(); }
    public EntitySize getSize(Pose pose) { return size; }
    protected float getEyeHeight(Pose pose, EntitySize size) { return size.height * 0.85F; }
    protected float func_213316_a(Pose pose, EntitySize size) { return getEyeHeight(pose, size); }
    public float getEyeHeight() { return func_213316_a(Pose.STANDING, size); }
    public float func_70047_e() { return getEyeHeight(); }
    public float getCollisionBorderSize() { return 0.0F; }
    public float func_70111_Y() { return getCollisionBorderSize(); }

    // Life
    public boolean isAlive() { return !field_70128_L; }
    public boolean func_70089_S() { return isAlive(); }
    /**
     * Also takes the entity out of its world at once, where Minecraft only sets the removed flag
     * and the world drops the entity later.
     */
    public void remove() {
        field_70128_L = true;
        if (field_70170_p != null) field_70170_p.removeEntity(this);
    }
    public void func_70106_y() { remove(); }

    protected void registerData() { }
    protected void func_70088_a() { registerData(); }
    public EntityDataManager getDataManager() { return dataManager; }
    public EntityDataManager func_184212_Q() { return getDataManager(); }

    /** Called once per game tick. */
    public void tick() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70173_aa++;
        if (field_70172_ad > 0) field_70172_ad--;
        if (fire > 0) fire--;
    }
    public void func_70071_h_() { tick(); }

    // State flags
    public boolean isSneaking() { return sneaking; }
    public boolean func_70093_af() { return isSneaking(); }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public void func_70095_a(boolean sneaking) { setSneaking(sneaking); }
    public boolean isSprinting() { return sprinting; }
    public boolean func_70051_ag() { return isSprinting(); }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public void func_70031_b(boolean sprinting) { setSprinting(sprinting); }
    public boolean func_213287_bg() { return isSneaking(); }
    public boolean hasNoGravity() { return noGravity; }
    public boolean func_189652_ae() { return hasNoGravity(); }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean isSpectator() { return false; }
    public boolean func_175149_v() { return isSpectator(); }
    public boolean canBeCollidedWith() { return false; }
    public boolean func_70067_L() { return canBeCollidedWith(); }
    public boolean canBeAttackedWithItem() { return true; }
    public boolean func_70075_an() { return canBeAttackedWithItem(); }
    /**
     * Checks only the block material at the entity's block position, where Minecraft tests water
     * fluid states across the bounding box.
     */
    public boolean isInWater() {
        return field_70170_p != null && field_70170_p.func_180495_p(func_180425_c()).func_185904_a() == net.minecraft.block.material.Material.WATER;
    }
    public boolean func_70090_H() { return isInWater(); }
    /** areEyesInFluid: the eyes are in water while the entity is in water */
    public boolean func_208600_a(net.minecraft.tags.Tag<net.minecraft.fluid.Fluid> tag) { return tag == net.minecraft.tags.FluidTags.field_206959_a && isInWater(); }
    /**
     * Counts rain anywhere in the world, where Minecraft needs rain at the entity's own position
     * or a bubble column.
     */
    public boolean isWet() { return isInWater() || field_70170_p != null && field_70170_p.isRaining(); }
    public boolean func_70026_G() { return isWet(); }
    public boolean isBurning() { return fire > 0; }
    public boolean func_70027_ad() { return isBurning(); }
    /**
     * Skips the fire protection cut that Minecraft applies to living entities; as there, a shorter
     * time never lowers a longer one.
     */
    public void setFire(int seconds) { fire = Math.max(fire, seconds * 20); }
    public void func_70015_d(int seconds) { setFire(seconds); }
    public void extinguish() { fire = 0; }
    public void func_70066_B() { extinguish(); }
    public int getFireTimer() { return fire; }
    public int func_223314_ad() { return getFireTimer(); }
    public void setFireTimer(int ticks) { fire = ticks; }
    public void func_223308_g(int ticks) { setFireTimer(ticks); }
    /** A player touched this entity. */
    public void onCollideWithPlayer(net.minecraft.entity.player.PlayerEntity player) { }
    public void func_70100_b_(net.minecraft.entity.player.PlayerEntity player) { onCollideWithPlayer(player); }
    protected boolean canTriggerWalking() { return true; }
    protected boolean func_70041_e_() { return canTriggerWalking(); }
    protected void doBlockCollisions() { }
    protected void func_145775_I() { doBlockCollisions(); }

    // Riding
    public Entity getRidingEntity() { return ridingEntity; }
    public Entity func_184187_bx() { return getRidingEntity(); }
    public Entity getLowestRidingEntity() {
        Entity e = this;
        while (e.ridingEntity != null) e = e.ridingEntity;
        return e;
    }
    public boolean canRiderInteract() { return false; }

    // Names and messages
    public ITextComponent getName() {
        return customName != null ? customName : new TranslationTextComponent(type == null ? "entity.generic" : type.getTranslationKey());
    }
    public ITextComponent func_200200_C_() { return getName(); }
    /**
     * Plain name here, where Minecraft adds team formatting and a hover event.
     */
    public ITextComponent getDisplayName() { return func_200200_C_(); }
    public ITextComponent func_145748_c_() { return getDisplayName(); }
    public ITextComponent getCustomName() { return customName; }
    public ITextComponent func_200201_e() { return getCustomName(); }
    public boolean hasCustomName() { return customName != null; }
    public void setCustomName(ITextComponent name) { this.customName = name; }
    public void func_200203_b(ITextComponent name) { setCustomName(name); }

    /** Tells this entity something; only players keep it. */
    public void sendMessage(ITextComponent message) { }
    public void func_145747_a(ITextComponent message) { sendMessage(message); }

    // Damage
    public boolean attackEntityFrom(DamageSource source, float amount) { return false; }
    public boolean func_70097_a(DamageSource source, float amount) { return attackEntityFrom(source, amount); }

    // Sound
    public void playSound(SoundEvent sound, float volume, float pitch) { }
    public void func_184185_a(SoundEvent sound, float volume, float pitch) { playSound(sound, volume, pitch); }

    // Drops
    public ItemEntity entityDropItem(ItemStack stack) { return entityDropItem(stack, 0.0F); }
    public ItemEntity func_199701_a_(ItemStack stack) { return entityDropItem(stack); }
    public ItemEntity entityDropItem(IItemProvider item) { return entityDropItem(new ItemStack(item), 0.0F); }
    public ItemEntity entityDropItem(ItemStack stack, float offsetY) {
        if (stack.isEmpty() || field_70170_p == null || field_70170_p.field_72995_K) return null;
        ItemEntity item = new ItemEntity(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, stack);
        item.setDefaultPickupDelay();
        if (captureDrops != null) captureDrops.add(item);
        else field_70170_p.func_217376_c(item);
        return item;
    }
    public ItemEntity func_70099_a(ItemStack stack, float offsetY) { return entityDropItem(stack, offsetY); }
    /** Forge: the drops captured while capturing, or null when not capturing. */
    public Collection<ItemEntity> captureDrops() { return captureDrops; }
    public Collection<ItemEntity> captureDrops(Collection<ItemEntity> value) {
        Collection<ItemEntity> old = captureDrops;
        captureDrops = value;
        return old;
    }

    // Saving
    public CompoundNBT getPersistentData() {
        if (persistentData == null) persistentData = new CompoundNBT();
        return persistentData;
    }
    protected void readAdditional(CompoundNBT compound) { }
    protected void func_70037_a(CompoundNBT compound) { readAdditional(compound); }
    protected void writeAdditional(CompoundNBT compound) { }
    protected void func_213281_b(CompoundNBT compound) { writeAdditional(compound); }
    /**
     * Writes only the UUID, PosX, PosY, PosZ, ForgeData and subclass data, where Minecraft also
     * saves motion, rotation and many flags and keeps position in a Pos list.
     */
    public CompoundNBT writeWithoutTypeId(CompoundNBT compound) {
        compound.func_186854_a("UUID", entityUniqueID);
        compound.func_74780_a("PosX", field_70165_t);
        compound.func_74780_a("PosY", field_70163_u);
        compound.func_74780_a("PosZ", field_70161_v);
        if (persistentData != null) compound.func_218657_a("ForgeData", persistentData);
        func_213281_b(compound);
        return compound;
    }
    public CompoundNBT func_189511_e(CompoundNBT compound) { return writeWithoutTypeId(compound); }
    public void read(CompoundNBT compound) {
        if (compound.func_74764_b("UUIDMost")) entityUniqueID = compound.func_186857_a("UUID");
        func_70107_b(compound.func_74769_h("PosX"), compound.func_74769_h("PosY"), compound.func_74769_h("PosZ"));
        if (compound.func_74764_b("ForgeData")) persistentData = compound.func_74775_l("ForgeData");
        func_70037_a(compound);
    }
    public void func_70020_e(CompoundNBT compound) { read(compound); }

    /**
     * Gives null here, where Minecraft's Entity leaves this abstract for each subclass.
     */
    public IPacket<?> createSpawnPacket() { return null; }
    public IPacket<?> func_213297_N() { return createSpawnPacket(); }

    @Override public String toString() {
        return getClass().getSimpleName() + "[" + getName().getString() + "/" + entityId + ", x=" + field_70165_t + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
    }
}
