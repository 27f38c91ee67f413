// Stand-in for Minecraft/Forge's net.minecraft.nbt.FloatNBT, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatNBT extends NumberNBT {
    private final float data;

    public FloatNBT(float data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 5; }

    @Override
    public void func_74734_a(DataOutput output) throws IOException { output.writeFloat(data); }

    @Override
    public FloatNBT func_74737_b() { return new FloatNBT(data); }

    @Override
    public long func_150291_c() { return (long) data; }

    @Override
    public double func_150286_g() { return data; }

    /**
     * Gives the bare number, 2.5, where vanilla's FloatNBT prints 2.5f.
     */
    @Override
    public String toString() { return String.valueOf(data); }
}
