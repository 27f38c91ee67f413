// Stand-in for Minecraft/Forge's net.minecraft.nbt.ByteArrayNBT, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayNBT implements INBT {
    private final byte[] data;

    public ByteArrayNBT(byte[] data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 7; }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (byte v : data) output.writeByte(v);
    }

    @Override
    public ByteArrayNBT func_74737_b() { return new ByteArrayNBT(data.clone()); }

    /** the array (getByteArray / getIntArray / getAsLongArray) */
    public byte[] func_150292_c() { return data; }

    @Override
    public boolean equals(Object o) { return o instanceof ByteArrayNBT && Arrays.equals(((ByteArrayNBT) o).data, data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }

    /**
     * Gives [1, 2], where vanilla's ByteArrayNBT prints the SNBT form [B;1B,2B].
     */
    @Override
    public String toString() { return Arrays.toString(data); }
}
