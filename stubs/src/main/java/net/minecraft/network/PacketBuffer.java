// Stand-in for Minecraft/Forge's net.minecraft.network.PacketBuffer, not the real class: only the members RSMC uses.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;

/** Wraps a netty buffer; strings are a varint byte length then UTF-8, as in the game. */
public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public ByteBuf unwrap() {
        return buf;
    }

    public PacketBuffer writeInt(int value) { buf.writeInt(value); return this; }
    public int readInt() { return buf.readInt(); }
    /** readBlockPos: the position packed in a long */
    public net.minecraft.util.math.BlockPos func_179259_c() { return net.minecraft.util.math.BlockPos.fromLong(buf.readLong()); }

    public PacketBuffer writeLong(long value) { buf.writeLong(value); return this; }
    public long readLong() { return buf.readLong(); }

    public PacketBuffer writeDouble(double value) { buf.writeDouble(value); return this; }
    public double readDouble() { return buf.readDouble(); }

    public PacketBuffer writeFloat(float value) { buf.writeFloat(value); return this; }
    public float readFloat() { return buf.readFloat(); }

    public PacketBuffer writeBoolean(boolean value) { buf.writeBoolean(value); return this; }
    public boolean readBoolean() { return buf.readBoolean(); }

    /** writeVarInt */
    public PacketBuffer func_150787_b(int value) {
        while ((value & -128) != 0) {
            buf.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        buf.writeByte(value);
        return this;
    }

    /** readVarInt */
    public int func_150792_a() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = buf.readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) == 128);
        return value;
    }

    /** writeString: at most 32767 bytes */
    public PacketBuffer func_180714_a(String value) {
        return func_211400_a(value, 32767);
    }

    /** writeString(maxLength): a string of more than maxLength bytes is refused */
    public PacketBuffer func_211400_a(String value, int maxLength) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Throws a plain RuntimeException; the game's PacketBuffer throws netty's EncoderException
        // here.
        if (bytes.length > maxLength) throw new RuntimeException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength + ")");
        func_150787_b(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    /** readString(maxLength) */
    public String func_150789_c(int maxLength) {
        int length = func_150792_a();
        // A plain RuntimeException here too, where the game throws netty's DecoderException.
        if (length > maxLength * 4 || length < 0) throw new RuntimeException("The received encoded string buffer length is not valid: " + length);
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        String s = new String(bytes, StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new RuntimeException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    /** readString() */
    public String func_218666_n() {
        return func_150789_c(32767);
    }

    /** writeTextComponent: a translation key with its arguments, or the plain text */
    public PacketBuffer func_179256_a(net.minecraft.util.text.ITextComponent component) {
        // The game sends a component as one JSON string of up to 262144 characters; this flag, key
        // and arguments layout is the stub's own.
        if (component instanceof net.minecraft.util.text.TranslationTextComponent) {
            net.minecraft.util.text.TranslationTextComponent t = (net.minecraft.util.text.TranslationTextComponent) component;
            buf.writeBoolean(true);
            func_180714_a(t.getKey());
            func_150787_b(t.getFormatArgs().length);
            for (Object arg : t.getFormatArgs()) {
                func_179256_a(arg instanceof net.minecraft.util.text.ITextComponent ? (net.minecraft.util.text.ITextComponent) arg : new net.minecraft.util.text.StringTextComponent(String.valueOf(arg)));
            }
        } else {
            buf.writeBoolean(false);
            func_180714_a(component.getString());
        }
        return this;
    }

    /** readTextComponent */
    public net.minecraft.util.text.ITextComponent func_179258_d() {
        // Reads only the layout the writer above produces, not the game's JSON.
        if (!buf.readBoolean()) return new net.minecraft.util.text.StringTextComponent(func_218666_n());
        String key = func_218666_n();
        Object[] args = new Object[func_150792_a()];
        for (int i = 0; i < args.length; i++) args[i] = func_179258_d();
        return new net.minecraft.util.text.TranslationTextComponent(key, args);
    }

    /** writeUniqueId */
    public PacketBuffer func_179252_a(UUID id) {
        buf.writeLong(id.getMostSignificantBits());
        buf.writeLong(id.getLeastSignificantBits());
        return this;
    }

    /** readUniqueId */
    public UUID func_179253_g() {
        return new UUID(buf.readLong(), buf.readLong());
    }

    /** writeEnumValue */
    public PacketBuffer func_179249_a(Enum<?> value) {
        return func_150787_b(value.ordinal());
    }

    /** readEnumValue */
    public <T extends Enum<T>> T func_179257_a(Class<T> type) {
        return type.getEnumConstants()[func_150792_a()];
    }

    /** writeCompoundTag: a zero byte for null */
    public PacketBuffer func_150786_a(CompoundNBT nbt) {
        if (nbt == null) {
            buf.writeByte(0);
            return this;
        }
        try {
            CompressedStreamTools.func_74800_a(nbt, new ByteBufOutputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** readCompoundTag: null for a zero byte */
    public CompoundNBT func_150793_b() {
        int start = buf.readerIndex();
        if (buf.readByte() == 0) return null;
        buf.readerIndex(start);
        try {
            // No size limit here; the game reads through a tracker that refuses more than 2097152
            // bytes.
            return CompressedStreamTools.func_74794_a(new DataInputStream(new ByteBufInputStream(buf)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
