// Stand-in for Minecraft/Forge's net.minecraft.entity.item.ItemEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

/** A stack lying in the world. */
public class ItemEntity extends net.minecraft.entity.Entity {
    public static final EntityType<ItemEntity> ITEM = vanillaType();

    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;
    private int age;

    private static EntityType<ItemEntity> vanillaType() {
        EntityType<ItemEntity> type = EntityType.Builder.<ItemEntity>create(ItemEntity::new, net.minecraft.entity.EntityClassification.MISC).size(0.25F, 0.25F).build("item");
        type.setRegistryName("minecraft", "item");
        return type;
    }

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) { super(type, world); }

    public ItemEntity(World world, double x, double y, double z) {
        this(ITEM, world);
        func_70107_b(x, y, z);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        setItem(stack);
    }

    public ItemStack getItem() { return item; }
    public ItemStack func_92059_d() { return getItem(); }
    public void setItem(ItemStack stack) { this.item = stack; }
    public void func_92058_a(ItemStack stack) { setItem(stack); }
    public void setPickupDelay(int ticks) { this.pickupDelay = ticks; }
    public void func_174867_a(int ticks) { setPickupDelay(ticks); }
    public void setDefaultPickupDelay() { this.pickupDelay = 10; }
    public void func_174869_p() { setDefaultPickupDelay(); }
    public void setNoPickupDelay() { this.pickupDelay = 0; }
    public boolean cannotPickup() { return pickupDelay > 0; }
    public int getAge() { return age; }

    @Override public void tick() {
        super.tick();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        // Unlike Minecraft, the age here is never frozen at -32768 and never removes the item when
        // it reaches its lifespan.
        age++;
        if (item.isEmpty()) func_70106_y();
    }

    /**
     * Only the stack and pickup delay are saved here; Minecraft also writes age, health and owner
     * data.
     */
    @Override protected void writeAdditional(CompoundNBT compound) {
        compound.func_218657_a("Item", item.write(new CompoundNBT()));
        compound.func_74777_a("PickupDelay", (short) pickupDelay);
    }

    @Override protected void readAdditional(CompoundNBT compound) {
        setItem(ItemStack.read(compound.func_74775_l("Item")));
        pickupDelay = compound.func_74765_d("PickupDelay");
    }
}
