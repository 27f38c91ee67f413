// Stand-in for Minecraft/Forge's net.minecraft.nbt.CompressedStreamTools, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    /** readCompressed: a gzipped compound tag */
    public static CompoundNBT func_74796_a(InputStream input) throws IOException {
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(input)))) {
            return func_74794_a(data);
        }
    }

    /** writeCompressed: gzips the compound tag */
    public static void func_74799_a(CompoundNBT nbt, OutputStream output) throws IOException {
        try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(output)))) {
            func_74800_a(nbt, data);
        }
    }

    /** read: a named root compound (type, name, payload) */
    public static CompoundNBT func_74794_a(DataInputStream input) throws IOException {
        byte type = input.readByte();
        if (type != 10) throw new IOException("Root tag must be a compound tag");
        input.readUTF();
        return (CompoundNBT) readPayload(type, input);
    }

    /** write: the compound as a named root tag (type, name, payload) */
    public static void func_74800_a(CompoundNBT nbt, DataOutput output) throws IOException {
        output.writeByte(nbt.func_74732_a());
        output.writeUTF("");
        nbt.func_74734_a(output);
    }

    /**
     * Nested tags are read with no depth limit here, while vanilla's NBT reader throws once tags
     * nest deeper than 512.
     */
    static INBT readPayload(byte type, DataInput in) throws IOException {
        switch (type) {
            case 0: return new EndNBT();
            case 1: return new ByteNBT(in.readByte());
            case 2: return new ShortNBT(in.readShort());
            case 3: return new IntNBT(in.readInt());
            case 4: return new LongNBT(in.readLong());
            case 5: return new FloatNBT(in.readFloat());
            case 6: return new DoubleNBT(in.readDouble());
            case 7: { byte[] a = new byte[in.readInt()]; in.readFully(a); return new ByteArrayNBT(a); }
            case 8: return new StringNBT(in.readUTF());
            case 9: {
                byte element = in.readByte();
                int size = in.readInt();
                ListNBT list = new ListNBT();
                for (int i = 0; i < size; i++) list.add(readPayload(element, in));
                return list;
            }
            case 10: {
                CompoundNBT compound = new CompoundNBT();
                byte t;
                while ((t = in.readByte()) != 0) {
                    String key = in.readUTF();
                    compound.func_218657_a(key, readPayload(t, in));
                }
                return compound;
            }
            case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new IntArrayNBT(a); }
            case 12: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new LongArrayNBT(a); }
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
