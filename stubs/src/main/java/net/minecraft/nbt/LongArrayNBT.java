// Stand-in for Minecraft/Forge's net.minecraft.nbt.LongArrayNBT, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class LongArrayNBT implements INBT {
    private final long[] data;

    public LongArrayNBT(long[] data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 12; }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (long v : data) output.writeLong(v);
    }

    @Override
    public LongArrayNBT func_74737_b() { return new LongArrayNBT(data.clone()); }

    /** the array (getByteArray / getIntArray / getAsLongArray) */
    public long[] func_197652_h() { return data; }

    @Override
    public boolean equals(Object o) { return o instanceof LongArrayNBT && Arrays.equals(((LongArrayNBT) o).data, data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }

    /**
     * Gives [1, 2], where vanilla's LongArrayNBT prints [L;1L,2L].
     */
    @Override
    public String toString() { return Arrays.toString(data); }
}
