// Stand-in for Minecraft/Forge's net.minecraft.nbt.LongNBT, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongNBT extends NumberNBT {
    private final long data;

    public LongNBT(long data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 4; }

    @Override
    public void func_74734_a(DataOutput output) throws IOException { output.writeLong(data); }

    @Override
    public LongNBT func_74737_b() { return new LongNBT(data); }

    @Override
    public long func_150291_c() { return (long) data; }

    @Override
    public double func_150286_g() { return data; }

    /**
     * Gives the bare number, 5, where vanilla's LongNBT prints 5L.
     */
    @Override
    public String toString() { return String.valueOf(data); }
}
