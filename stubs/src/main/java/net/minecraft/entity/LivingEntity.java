// Stand-in for Minecraft/Forge's net.minecraft.entity.LivingEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LivingEntity extends Entity {
    private final Map<String, IAttributeInstance> attributes = new HashMap<>();
    private final NonNullList<ItemStack> handInventory = NonNullList.withSize(2, ItemStack.EMPTY);
    private final NonNullList<ItemStack> armorArray = NonNullList.withSize(4, ItemStack.EMPTY);
    private final Map<net.minecraft.potion.Effect, net.minecraft.potion.EffectInstance> activePotionsMap = new HashMap<>();
    private float health;
    protected boolean dead;
    public int deathTime;
    public int hurtTime;
    protected float lastDamage;
    private LivingEntity revengeTarget;
    private Entity lastAttackedEntity;
    private int air = 300;
    public float rotationYawHead;

    public LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
    }

    // Attributes
    protected void registerAttributes() {
        registerAttribute(SharedMonsterAttributes.field_111267_a);
        registerAttribute(SharedMonsterAttributes.field_111266_c);
        registerAttribute(SharedMonsterAttributes.field_111263_d);
        registerAttribute(SharedMonsterAttributes.field_188791_g);
        registerAttribute(SharedMonsterAttributes.field_189429_h);
    }
    protected void func_110147_ax() { registerAttributes(); }

    /** Adds the attribute to this entity (with its default base value). */
    public IAttributeInstance registerAttribute(IAttribute attribute) {
        if (attributes.containsKey(attribute.getName())) throw new IllegalArgumentException("Attribute is already registered!");
        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        attributes.put(attribute.getName(), instance);
        return instance;
    }

    /** The entity's instance of the attribute, or null if it doesn't have it. */
    public IAttributeInstance getAttribute(IAttribute attribute) { return attributes.get(attribute.getName()); }
    public IAttributeInstance func_110148_a(IAttribute attribute) { return getAttribute(attribute); }
    public List<IAttributeInstance> getAllAttributes() { return new ArrayList<>(attributes.values()); }

    // Health
    public float getHealth() { return health; }
    public float func_110143_aJ() { return getHealth(); }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }
    public void func_70606_j(float health) { setHealth(health); }
    public final float getMaxHealth() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }
    public final float func_110138_aP() { return getMaxHealth(); }
    public void heal(float amount) {
        net.minecraftforge.event.entity.living.LivingHealEvent healEvent = new net.minecraftforge.event.entity.living.LivingHealEvent(this, amount);
        amount = net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(healEvent) ? 0 : healEvent.getAmount(); // Forge hook
        if (amount > 0 && func_110143_aJ() > 0.0F) func_70606_j(func_110143_aJ() + amount);
    }
    public void func_70691_i(float amount) { heal(amount); }
    public boolean getShouldBeDead() { return func_110143_aJ() <= 0.0F; }
    @Override public boolean isAlive() { return !field_70128_L && func_110143_aJ() > 0.0F; }

    /** Takes damage unless on the client, dead or still in the last hit's immunity (then only the excess counts). */
    @Override public boolean attackEntityFrom(DamageSource source, float amount) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingAttackEvent(this, source, amount))) return false; // Forge hook
        // Invulnerability here ignores the damage source; vanilla asks isInvulnerableTo(source),
        // which still lets out-of-world damage and creative players through.
        if (isInvulnerable() || field_70170_p == null || field_70170_p.field_72995_K || getShouldBeDead()) return false;
        if (field_70172_ad > 10) {
            if (amount <= lastDamage) return false;
            damageEntity(source, amount - lastDamage);
            lastDamage = amount;
        } else {
            lastDamage = amount;
            field_70172_ad = 20;
            hurtTime = 10;
            damageEntity(source, amount);
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof LivingEntity) setRevengeTarget((LivingEntity) attacker);
        // Knockback here follows every accepted hit, including excess-only hits inside the
        // immunity window; vanilla skips knockback for those and for shield-blocked hits.
        if (attacker != null) knockBack(attacker, 0.4F, attacker.field_70165_t - field_70165_t, attacker.field_70161_v - field_70161_v);
        // There is no totem check or death sound here; vanilla tries totem protection before
        // calling onDeath.
        if (getShouldBeDead()) onDeath(source);
        return true;
    }

    /** Pushed away from the attacker, unless Forge's LivingKnockBackEvent is cancelled. */
    public void knockBack(Entity attacker, float strength, double xRatio, double zRatio) {
        net.minecraftforge.event.entity.living.LivingKnockBackEvent event = new net.minecraftforge.event.entity.living.LivingKnockBackEvent(this, attacker, strength, xRatio, zRatio);
        if (MinecraftForge.EVENT_BUS.post(event)) return; // Forge hook
        net.minecraft.util.math.Vec3d motion = func_213322_ci();
        // Unlike vanilla, there is no roll against the knockback-resistance attribute, so the push
        // always applies unless the event is cancelled.
        net.minecraft.util.math.Vec3d push = new net.minecraft.util.math.Vec3d(event.getRatioX(), 0.0, event.getRatioZ()).func_72432_b().func_186678_a(event.getStrength());
        func_213293_j(motion.field_72450_a / 2.0 - push.field_72450_a, field_70122_E ? Math.min(0.4, motion.field_72448_b / 2.0 + event.getStrength()) : motion.field_72448_b, motion.field_72449_c / 2.0 - push.field_72449_c);
    }

    protected void damageEntity(DamageSource source, float amount) {
        net.minecraftforge.event.entity.living.LivingHurtEvent hurtEvent = new net.minecraftforge.event.entity.living.LivingHurtEvent(this, source, amount);
        amount = net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(hurtEvent) ? 0 : hurtEvent.getAmount(); // Forge hook
        if (amount <= 0) return;
        float before = func_110143_aJ();
        // Health drops by the full event amount; vanilla first applies armor, potion and
        // absorption reductions and posts LivingDamageEvent.
        func_70606_j(before - amount);
    }

    public void onDeath(DamageSource cause) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingDeathEvent(this, cause))) return; // Forge hook
        if (dead) return;
        dead = true;
        Entity killer = cause.func_76346_g();
        if (killer instanceof LivingEntity) ((LivingEntity) killer).setLastAttackedEntity(this);
        if (field_70170_p != null && !field_70170_p.field_72995_K) spawnDrops(cause);
    }
    public void func_70645_a(DamageSource cause) { onDeath(cause); }

    /** The death drops (none of its own here): Forge's LivingDropsEvent may add to them or cancel them; the rest land in the world. */
    protected void spawnDrops(DamageSource cause) {
        captureDrops(new java.util.ArrayList<>());
        java.util.Collection<net.minecraft.entity.item.ItemEntity> drops = captureDrops(null);
        // The looting level is always 0 and recently-hit is always true here; vanilla takes them
        // from the killer's looting and the recent-hit timer, and fills drops from the loot table
        // first.
        if (!net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, cause, drops, 0, true))) { // Forge hook
            for (net.minecraft.entity.item.ItemEntity drop : drops) field_70170_p.func_217376_c(drop);
        }
    }

    @Override public void tick() {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent(this))) return; // Forge hook
        super.tick();
        if (hurtTime > 0) hurtTime--;
        if (getShouldBeDead() && !(this instanceof net.minecraft.entity.player.PlayerEntity)) {
            if (++deathTime >= 20) remove();
        }
    }

    // Combat memory
    public LivingEntity getRevengeTarget() { return revengeTarget; }
    public LivingEntity func_70643_av() { return getRevengeTarget(); }
    public void setRevengeTarget(LivingEntity target) { this.revengeTarget = target; }
    public void func_70604_c(LivingEntity target) { setRevengeTarget(target); }
    public Entity getLastAttackedEntity() { return lastAttackedEntity; }
    public void setLastAttackedEntity(Entity entity) { this.lastAttackedEntity = entity; }
    public void func_130011_c(Entity entity) { setLastAttackedEntity(entity); }
    /**
     * Always true here; vanilla casts a ray between the two eye positions and answers false when a
     * block is in the way.
     */
    public boolean canEntityBeSeen(Entity other) { return true; }
    public boolean func_70685_l(Entity other) { return canEntityBeSeen(other); }

    public CreatureAttribute getCreatureAttribute() { return CreatureAttribute.UNDEFINED; }

    // Potion effects: a new effect takes the place of one of its kind
    public boolean addPotionEffect(net.minecraft.potion.EffectInstance effect) {
        // Vanilla can refuse an effect the entity is immune to and merges it with an existing one
        // of the same kind; this stub always replaces and returns true.
        activePotionsMap.put(effect.getPotion(), effect);
        return true;
    }

    public Random getRNG() { return field_70146_Z; }
    public Random func_70681_au() { return getRNG(); }

    // Equipment
    public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        return slot.getSlotType() == EquipmentSlotType.Group.HAND ? handInventory.get(slot.getIndex()) : armorArray.get(slot.getIndex());
    }
    public ItemStack func_184582_a(EquipmentSlotType slot) { return getItemStackFromSlot(slot); }
    public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        if (slot.getSlotType() == EquipmentSlotType.Group.HAND) handInventory.set(slot.getIndex(), stack);
        else armorArray.set(slot.getIndex(), stack);
    }
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { setItemStackToSlot(slot, stack); }
    public Iterable<ItemStack> getArmorInventoryList() {
        List<ItemStack> l = new ArrayList<>();
        for (EquipmentSlotType s : EquipmentSlotType.values()) if (s.getSlotType() == EquipmentSlotType.Group.ARMOR) l.add(func_184582_a(s));
        return l;
    }
    public Iterable<ItemStack> getHeldEquipment() {
        List<ItemStack> l = new ArrayList<>();
        l.add(func_184614_ca());
        l.add(func_184592_cb());
        return l;
    }

    /** The break animation of a held item: drawing only. */
    public void sendBreakAnimation(Hand hand) { }
    public void func_213334_d(Hand hand) { sendBreakAnimation(hand); }

    public ItemStack getHeldItem(Hand hand) {
        return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }
    public ItemStack func_184586_b(Hand hand) { return getHeldItem(hand); }
    public void setHeldItem(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }
    public void func_184611_a(Hand hand, ItemStack stack) { setHeldItem(hand, stack); }
    public ItemStack getHeldItemMainhand() { return func_184582_a(EquipmentSlotType.MAINHAND); }
    public ItemStack func_184614_ca() { return getHeldItemMainhand(); }
    public ItemStack getHeldItemOffhand() { return func_184582_a(EquipmentSlotType.OFFHAND); }
    public ItemStack func_184592_cb() { return getHeldItemOffhand(); }

    public void sendBreakAnimation(EquipmentSlotType slot) { }
    public void func_213361_c(EquipmentSlotType slot) { sendBreakAnimation(slot); }
    public void swingArm(Hand hand) { }
    public void func_184609_a(Hand hand) { swingArm(hand); }
    public void resetActiveHand() { }
    public void func_184602_cy() { resetActiveHand(); }
    public boolean isChild() { return false; }
    public boolean func_70631_g_() { return isChild(); }
    public boolean func_213398_dR() { return false; }
    public int getAir() { return air; }
    public int func_70086_ai() { return getAir(); }
    public void setAir(int air) { this.air = air; }
    public int getMaxAir() { return 300; }
    public int func_205010_bg() { return getMaxAir(); }
    @Override public float getRotationYawHead() { return rotationYawHead; }
    @Override public void setRotationYawHead(float yaw) { rotationYawHead = yaw; }
    @Override public boolean canBeCollidedWith() { return !field_70128_L; }

    @Override protected void writeAdditional(CompoundNBT compound) {
        // Only Health is saved; vanilla also writes hurt and death timers, effects, attributes and
        // more.
        compound.func_74780_a("Health", func_110143_aJ());
    }
    @Override protected void readAdditional(CompoundNBT compound) {
        if (compound.func_74764_b("Health")) func_70606_j((float) compound.func_74769_h("Health"));
    }
}
