// Stand-in for Minecraft/Forge's net.minecraft.nbt.CompoundNBT, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundNBT implements INBT {
    /**
     * A LinkedHashMap, so keys are iterated and written in the order they were put; vanilla's
     * CompoundNBT keeps a HashMap, whose order is unspecified.
     */
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    @Override
    public byte func_74732_a() { return 10; }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        for (Map.Entry<String, INBT> e : tags.entrySet()) {
            output.writeByte(e.getValue().func_74732_a());
            output.writeUTF(e.getKey());
            e.getValue().func_74734_a(output);
        }
        output.writeByte(0);
    }

    @Override
    public CompoundNBT copy() { return func_74737_b(); }

    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((k, v) -> copy.tags.put(k, v.func_74737_b()));
        return copy;
    }

    /** keySet */
    public Set<String> func_150296_c() { return tags.keySet(); }

    /** size */
    public int func_186856_d() { return tags.size(); }

    public boolean isEmpty() { return tags.isEmpty(); }

    /** put: returns the tag it replaced */
    public INBT func_218657_a(String key, INBT value) { return tags.put(key, value); }

    /** get */
    public INBT func_74781_a(String key) { return tags.get(key); }

    /** remove */
    public void func_82580_o(String key) { tags.remove(key); }

    /** contains */
    public boolean func_74764_b(String key) { return tags.containsKey(key); }
    public byte func_150299_b(String key) { INBT tag = tags.get(key); return tag == null ? 0 : tag.func_74732_a(); }

    /** contains(key, type): 99 matches any number */
    public boolean func_150297_b(String key, int type) {
        INBT tag = tags.get(key);
        if (tag == null) return false;
        return tag.func_74732_a() == type || (type == 99 && tag instanceof NumberNBT);
    }

    private NumberNBT number(String key) {
        INBT tag = tags.get(key);
        return tag instanceof NumberNBT ? (NumberNBT) tag : null;
    }

    /** putByte */
    public void func_74774_a(String key, byte value) { tags.put(key, new ByteNBT(value)); }
    /** getByte */
    public byte func_74771_c(String key) { NumberNBT n = number(key); return n == null ? 0 : n.func_150290_f(); }

    /** putShort */
    public void func_74777_a(String key, short value) { tags.put(key, new ShortNBT(value)); }
    /** getShort */
    public short func_74765_d(String key) { NumberNBT n = number(key); return n == null ? 0 : n.func_150289_e(); }

    /** putInt */
    public void func_74768_a(String key, int value) { tags.put(key, new IntNBT(value)); }
    /** getInt */
    public int func_74762_e(String key) { NumberNBT n = number(key); return n == null ? 0 : n.func_150287_d(); }

    /** putLong */
    public void func_74772_a(String key, long value) { tags.put(key, new LongNBT(value)); }
    /** getLong */
    public long func_74763_f(String key) { NumberNBT n = number(key); return n == null ? 0 : n.func_150291_c(); }

    /** putDouble */
    public void func_74780_a(String key, double value) { tags.put(key, new DoubleNBT(value)); }
    /** getDouble */
    public double func_74769_h(String key) { NumberNBT n = number(key); return n == null ? 0 : n.func_150286_g(); }

    /** putBoolean */
    public void func_74757_a(String key, boolean value) { func_74774_a(key, (byte) (value ? 1 : 0)); }
    /** getBoolean */
    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    /** putString */
    public void func_74778_a(String key, String value) { tags.put(key, new StringNBT(value)); }
    /** getString: "" when missing */
    public String func_74779_i(String key) {
        INBT tag = tags.get(key);
        return tag instanceof StringNBT ? tag.func_150285_a_() : "";
    }

    /** putIntArray */
    public void func_74783_a(String key, int[] value) { tags.put(key, new IntArrayNBT(value)); }

    /** putUniqueId: key + "Most" / key + "Least" */
    public void func_186854_a(String key, UUID value) {
        func_74772_a(key + "Most", value.getMostSignificantBits());
        func_74772_a(key + "Least", value.getLeastSignificantBits());
    }
    /** getUniqueId */
    public UUID func_186857_a(String key) {
        return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
    }

    /** getCompound: a new empty compound when missing */
    public CompoundNBT func_74775_l(String key) {
        INBT tag = tags.get(key);
        return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
    }

    /** getList(key, elementType): a new empty list when missing or of another element type */
    public ListNBT func_150295_c(String key, int type) {
        INBT tag = tags.get(key);
        if (!(tag instanceof ListNBT)) return new ListNBT();
        ListNBT list = (ListNBT) tag;
        if (!list.isEmpty() && list.get(0).func_74732_a() != type) return new ListNBT();
        return list;
    }

    // MCP names the mod also calls
    public boolean contains(String key) { return func_74764_b(key); }
    public INBT put(String key, INBT value) { return func_218657_a(key, value); }
    public CompoundNBT getCompound(String key) { return func_74775_l(key); }
    public ListNBT getList(String key, int type) { return func_150295_c(key, type); }
    public void putInt(String key, int value) { func_74768_a(key, value); }
    public int getInt(String key) { return func_74762_e(key); }
    public void putLong(String key, long value) { func_74772_a(key, value); }
    public long getLong(String key) { return func_74763_f(key); }
    public void putDouble(String key, double value) { func_74780_a(key, value); }
    public double getDouble(String key) { return func_74769_h(key); }
    public void putBoolean(String key, boolean value) { func_74757_a(key, value); }
    public boolean getBoolean(String key) { return func_74767_n(key); }
    public void putString(String key, String value) { func_74778_a(key, value); }
    public String getString(String key) { return func_74779_i(key); }
    public void remove(String key) { func_82580_o(key); }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).tags.equals(tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    /**
     * Gives the map's own form, as {a=1}, not the SNBT form {a:1} that vanilla's CompoundNBT
     * prints.
     */
    @Override
    public String toString() { return tags.toString(); }
}
