// Stand-in for Minecraft/Forge's net.minecraft.entity.player.PlayerEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.mojang.authlib.GameProfile;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stat;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public Container field_71070_bA;
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    private final GameProfile gameProfile;
    /** What this player has been told (sendMessage / sendStatusMessage), oldest first. */
    public final List<ITextComponent> receivedMessages = new ArrayList<>();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private float exhaustion;
    private final Map<DimensionType, BlockPos> bedLocations = new HashMap<>();

    public PlayerEntity(World world, GameProfile profile) {
        super(EntityType.PLAYER, world);
        this.gameProfile = profile;
        // A profile with no id keeps the random UUID here, whereas Minecraft derives an offline
        // UUID from the profile's name.
        this.entityUniqueID = profile.getId() != null ? profile.getId() : entityUniqueID;
    }

    @Override protected void registerAttributes() {
        super.registerAttributes();
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1);
        registerAttribute(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0);
        registerAttribute(SharedMonsterAttributes.field_188790_f);
        registerAttribute(SharedMonsterAttributes.field_188792_h);
    }

    public GameProfile getGameProfile() { return gameProfile; }
    public GameProfile func_146103_bH() { return getGameProfile(); }
    @Override public ITextComponent getName() { return new StringTextComponent(gameProfile.getName()); }

    /** Records the message and prints it, so tests and the launcher see what the player is told. */
    @Override public void sendMessage(ITextComponent message) {
        receivedMessages.add(message);
        System.out.println(message.getString());
    }
    /**
     * The actionBar flag is ignored in this stub; a Minecraft server player shows the message
     * above the hotbar when it is true and in chat otherwise.
     */
    public void sendStatusMessage(ITextComponent message, boolean actionBar) { sendMessage(message); }
    public void func_146105_b(ITextComponent message, boolean actionBar) { sendStatusMessage(message, actionBar); }

    // Equipment lives in the inventory
    @Override public ItemStack getItemStackFromSlot(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND: return field_71071_by.getCurrentItem();
            case OFFHAND: return field_71071_by.offHandInventory.get(0);
            default: return field_71071_by.armorInventory.get(slot.getIndex());
        }
    }
    @Override public void setItemStackToSlot(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND: field_71071_by.mainInventory.set(field_71071_by.field_70461_c, stack); break;
            case OFFHAND: field_71071_by.offHandInventory.set(0, stack); break;
            default: field_71071_by.armorInventory.set(slot.getIndex(), stack);
        }
    }

    public boolean addItemStackToInventory(ItemStack stack) { return field_71071_by.func_70441_a(stack); }
    public boolean func_191521_c(ItemStack stack) { return addItemStackToInventory(stack); }

    /** Drops the stack in front of the player as an item entity. */
    public ItemEntity dropItem(ItemStack stack, boolean dropAround) {
        if (stack.isEmpty()) return null;
        // The item gets no motion and dropAround is ignored here, whereas Minecraft scatters it at
        // random when dropAround is true and otherwise throws it where the player looks.
        ItemEntity item = new ItemEntity(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3, field_70161_v, stack);
        item.func_174867_a(40);
        field_70170_p.func_217376_c(item);
        return item;
    }
    public ItemEntity func_71019_a(ItemStack stack, boolean dropAround) { return dropItem(stack, dropAround); }

    public boolean isCreative() { return field_71075_bZ.field_75098_d; }
    public boolean func_184812_l_() { return isCreative(); }
    /** The game's rule: a block whose material needs no tool, else as the held item says. */
    public boolean canHarvestBlock(BlockState state) { return state.func_185904_a().isToolNotRequired() || func_184614_ca().func_77973_b().func_150897_b(state); }
    /**
     * Always true in this stub, whereas Minecraft refuses when both players share a team that
     * disallows friendly fire.
     */
    public boolean canAttackPlayer(PlayerEntity other) { return true; }
    public boolean func_96122_a(PlayerEntity other) { return canAttackPlayer(other); }
    /** Permission level: 0 for a plain player (operators have more). */
    public int getPermissionLevel() { return 0; }
    public boolean hasPermissionLevel(int level) { return getPermissionLevel() >= level; }
    public boolean func_211513_k(int level) { return hasPermissionLevel(level); }

    public void addStat(Stat<?> stat) { addStat(stat, 1); }
    public void addStat(Stat<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }
    public void func_71029_a(Stat<?> stat) { addStat(stat); }
    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }
    /**
     * The total is kept here with no cap and no food level, whereas Minecraft passes it to the
     * player's food stats, which cap it at 40.
     */
    public void addExhaustion(float amount) { if (!field_71075_bZ.field_75102_a) exhaustion += amount; }
    public void func_71020_j(float amount) { addExhaustion(amount); }
    public float getExhaustion() { return exhaustion; }

    /** Hits the target with the main-hand attack damage. */
    public void attackTargetEntityWithCurrentItem(Entity target) {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.AttackEntityEvent(this, target))) return; // Forge hook
        if (!target.func_70075_an()) return;
        // Only the attack-damage attribute counts here, whereas Minecraft also scales by the
        // attack cooldown and adds enchantment, critical, sweep and knockback effects and 0.1
        // exhaustion.
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        if (target.func_70097_a(new net.minecraft.util.EntityDamageSource("player", this), damage)) func_130011_c(target);
    }
    public void func_71059_n(Entity target) { attackTargetEntityWithCurrentItem(target); }

    public BlockPos getBedLocation(DimensionType dimension) { return bedLocations.get(dimension); }
    public void setSpawnPoint(BlockPos pos, boolean forced, DimensionType dimension) {
        if (pos == null) bedLocations.remove(dimension);
        else bedLocations.put(dimension, pos);
    }

    @Override public boolean attackEntityFrom(DamageSource source, float amount) {
        // Any source is refused here when damage is disabled, whereas Minecraft still lets sources
        // such as the void harm a creative player and scales damage from mobs by difficulty.
        if (field_71075_bZ.field_75102_a) return false;
        return super.attackEntityFrom(source, amount);
    }
}
