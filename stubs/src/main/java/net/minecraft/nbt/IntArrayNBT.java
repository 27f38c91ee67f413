// Stand-in for Minecraft/Forge's net.minecraft.nbt.IntArrayNBT, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayNBT implements INBT {
    private final int[] data;

    public IntArrayNBT(int[] data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 11; }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (int v : data) output.writeInt(v);
    }

    @Override
    public IntArrayNBT func_74737_b() { return new IntArrayNBT(data.clone()); }

    /** the array (getByteArray / getIntArray / getAsLongArray) */
    public int[] func_150302_c() { return data; }

    @Override
    public boolean equals(Object o) { return o instanceof IntArrayNBT && Arrays.equals(((IntArrayNBT) o).data, data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }

    /**
     * Gives [1, 2], where vanilla's IntArrayNBT prints [I;1,2].
     */
    @Override
    public String toString() { return Arrays.toString(data); }
}
