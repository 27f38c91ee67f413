// Stand-in for Minecraft/Forge's net.minecraft.nbt.EndNBT, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import java.io.DataOutput;

public class EndNBT implements INBT {
    @Override
    public byte func_74732_a() { return 0; }

    @Override
    public void func_74734_a(DataOutput output) {}

    @Override
    public EndNBT func_74737_b() { return new EndNBT(); }

    @Override
    public String toString() { return "END"; }
}
