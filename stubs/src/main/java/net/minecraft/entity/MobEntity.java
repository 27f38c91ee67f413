// Stand-in for Minecraft/Forge's net.minecraft.entity.MobEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector();
    public final GoalSelector field_70714_bg = goalSelector;
    public final GoalSelector targetSelector = new GoalSelector();
    public final GoalSelector field_70715_bh = targetSelector;
    protected final PathNavigator navigator;
    protected final LookController lookController;
    protected final MovementController moveController;
    private final EntitySenses senses;
    private LivingEntity attackTarget;
    private boolean aggroed;
    private boolean persistenceRequired;

    protected MobEntity(EntityType<? extends MobEntity> type, World world) {
        super(type, world);
        this.navigator = new PathNavigator(this);
        this.lookController = new LookController(this);
        this.moveController = new MovementController(this);
        this.senses = new EntitySenses(this);
        if (world != null && !world.field_72995_K) func_184651_r();
    }

    @Override protected void registerAttributes() {
        super.registerAttributes();
        registerAttribute(SharedMonsterAttributes.field_111265_b).func_111128_a(16.0);
        registerAttribute(SharedMonsterAttributes.field_221120_g);
    }

    protected void registerGoals() { }
    protected void func_184651_r() { registerGoals(); }

    public LivingEntity getAttackTarget() { return attackTarget; }
    public LivingEntity func_70638_az() { return getAttackTarget(); }
    public void setAttackTarget(LivingEntity target) { this.attackTarget = target; }
    public void func_70624_b(LivingEntity target) { setAttackTarget(target); }
    public PathNavigator getNavigator() { return navigator; }
    public PathNavigator func_70661_as() { return getNavigator(); }
    public LookController getLookController() { return lookController; }
    public LookController func_70671_ap() { return getLookController(); }
    public MovementController getMoveHelper() { return moveController; }
    public MovementController func_70605_aq() { return getMoveHelper(); }
    public EntitySenses getEntitySenses() { return senses; }
    public EntitySenses func_70635_at() { return getEntitySenses(); }
    public void setAggroed(boolean aggroed) { this.aggroed = aggroed; }
    public void func_213395_q(boolean aggroed) { setAggroed(aggroed); }
    public boolean isAggressive() { return aggroed; }
    /**
     * Always true here; vanilla compares the position with the mob's home and its maximum home
     * distance.
     */
    public boolean isWithinHomeDistanceFromPosition(BlockPos pos) { return true; }
    public boolean func_213389_a(BlockPos pos) { return isWithinHomeDistanceFromPosition(pos); }
    public void enablePersistence() { persistenceRequired = true; }

    /** Turns to face the entity. */
    public void faceEntity(Entity target, float maxYaw, float maxPitch) {
        double dx = target.field_70165_t - field_70165_t;
        double dz = target.field_70161_v - field_70161_v;
        double dy = target.field_70163_u + target.func_70047_e() - (field_70163_u + func_70047_e());
        double h = MathHelper.func_76133_a(dx * dx + dz * dz);
        // Snaps straight to the target and ignores maxYaw and maxPitch; vanilla turns by at most
        // those amounts per call.
        field_70177_z = (float) (MathHelper.func_181159_b(dz, dx) * (180.0 / Math.PI)) - 90.0F;
        field_70125_A = (float) -(MathHelper.func_181159_b(dy, h) * (180.0 / Math.PI));
    }
    public void func_70625_a(Entity target, float maxYaw, float maxPitch) { faceEntity(target, maxYaw, maxPitch); }

    /** Hits the target with this mob's attack damage. */
    public boolean attackEntityAsMob(Entity target) {
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        // Only base attack damage here, with none of the enchantment bonus, attack knockback or
        // fire aspect that vanilla adds.
        boolean hit = target.func_70097_a(new EntityDamageSource("mob", this), damage);
        if (hit) func_130011_c(target);
        return hit;
    }
    public boolean func_70652_k(Entity target) { return attackEntityAsMob(target); }

    /**
     * These return null here; vanilla returns the generic hurt and death sounds.
     */
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent func_184601_bQ(DamageSource source) { return getHurtSound(source); }
    protected SoundEvent getDeathSound() { return null; }
    protected SoundEvent func_184615_bR() { return getDeathSound(); }

    /** Called when the mob is spawned naturally or by a spawner/egg. */
    public ILivingEntityData onInitialSpawn(IWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) { return spawnData; }
    public ILivingEntityData func_213386_a(IWorld world, DifficultyInstance difficulty, SpawnReason reason, ILivingEntityData spawnData, CompoundNBT dataTag) { return onInitialSpawn(world, difficulty, reason, spawnData, dataTag); }

    @Override public void tick() {
        super.tick();
        if (field_70170_p != null && !field_70170_p.field_72995_K && func_70089_S()) {
            // Look and move controllers are not ticked here, unlike vanilla's AI step.
            field_70715_bh.tick();
            field_70714_bg.tick();
            navigator.tick();
        }
    }
}
