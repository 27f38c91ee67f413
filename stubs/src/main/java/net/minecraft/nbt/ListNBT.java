// Stand-in for Minecraft/Forge's net.minecraft.nbt.ListNBT, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Takes mixed tag types; Minecraft's list refuses a tag unlike its element type.
 */
public class ListNBT extends ArrayList<INBT> implements INBT {
    @Override
    public byte func_74732_a() { return 9; }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeByte(isEmpty() ? 0 : get(0).func_74732_a());
        output.writeInt(size());
        for (INBT tag : this) tag.func_74734_a(output);
    }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        for (INBT tag : this) copy.add(tag.func_74737_b());
        return copy;
    }

    /** getCompound(index): the compound at index, or a new empty one */
    public CompoundNBT func_150305_b(int index) {
        if (index >= 0 && index < size() && get(index) instanceof CompoundNBT) return (CompoundNBT) get(index);
        return new CompoundNBT();
    }

    /** getString(index): the string at index, or "" */
    public String func_150307_f(int index) {
        if (index < 0 || index >= size()) return "";
        INBT tag = get(index);
        return tag instanceof StringNBT ? tag.func_150285_a_() : tag.toString();
    }

    public String getString(int index) { return func_150307_f(index); }

    @Override
    public String func_150285_a_() { return toString(); }
}
