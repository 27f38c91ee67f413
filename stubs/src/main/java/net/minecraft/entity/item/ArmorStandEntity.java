// Stand-in for Minecraft/Forge's net.minecraft.entity.item.ArmorStandEntity, not the real class: only the members RSMC uses.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.math.Rotations;
import net.minecraft.world.World;

public class ArmorStandEntity extends net.minecraft.entity.LivingEntity {
    /** Status bits: 1 small, 4 show arms, 8 no base plate, 16 marker. */
    public static final DataParameter<Byte> STATUS = new DataParameter<>((byte) 0);
    public static final DataParameter<Byte> field_184801_a = STATUS;

    /**
     * Plain fields with no setters, so poses stay at Minecraft's defaults; Minecraft keeps each
     * rotation in synced entity data.
     */
    private Rotations headRotation = new Rotations(0.0F, 0.0F, 0.0F);
    private Rotations bodyRotation = new Rotations(0.0F, 0.0F, 0.0F);
    private Rotations leftArmRotation = new Rotations(-10.0F, 0.0F, -10.0F);
    private Rotations rightArmRotation = new Rotations(-15.0F, 0.0F, 10.0F);
    private Rotations leftLegRotation = new Rotations(-1.0F, 0.0F, -1.0F);
    private Rotations rightLegRotation = new Rotations(1.0F, 0.0F, 1.0F);

    public ArmorStandEntity(EntityType<? extends ArmorStandEntity> type, World world) { super(type, world); }

    public Rotations getHeadRotation() { return headRotation; }
    public Rotations func_175418_s() { return getHeadRotation(); }
    public Rotations getBodyRotation() { return bodyRotation; }
    public Rotations func_175408_t() { return getBodyRotation(); }
    public Rotations getLeftArmRotation() { return leftArmRotation; }
    public Rotations func_175404_u() { return getLeftArmRotation(); }
    public Rotations getRightArmRotation() { return rightArmRotation; }
    public Rotations func_175411_v() { return getRightArmRotation(); }
    public Rotations getLeftLegRotation() { return leftLegRotation; }
    public Rotations func_175403_w() { return getLeftLegRotation(); }
    public Rotations getRightLegRotation() { return rightLegRotation; }
    public Rotations func_175407_x() { return getRightLegRotation(); }
}
