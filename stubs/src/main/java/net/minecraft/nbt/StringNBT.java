// Stand-in for Minecraft/Forge's net.minecraft.nbt.StringNBT, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements INBT {
    private final String data;

    public StringNBT(String data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 8; }

    @Override
    public void func_74734_a(DataOutput output) throws IOException { output.writeUTF(data); }

    @Override
    public StringNBT func_74737_b() { return new StringNBT(data); }

    @Override
    public String func_150285_a_() { return data; }

    @Override
    public boolean equals(Object o) { return o instanceof StringNBT && ((StringNBT) o).data.equals(data); }

    @Override
    public int hashCode() { return data.hashCode(); }

    /**
     * No escaping here; the game's StringNBT escapes quotes and backslashes in the text.
     */
    @Override
    public String toString() { return "\"" + data + "\""; }
}
