// Stand-in for Forge's net.minecraftforge.common.capabilities.ICapabilitySerializable, not the real class: only the members RSMC uses.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends net.minecraft.nbt.INBT> extends ICapabilityProvider, INBTSerializable<T> {
}
