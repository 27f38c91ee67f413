// Stand-in for Minecraft/Forge's net.minecraft.nbt.INBT, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface INBT {
    /** getId: the tag type (0 end, 1 byte ... 10 compound, 11 int array, 12 long array). */
    byte func_74732_a();

    /** write: the tag's payload (no type, no name). */
    void func_74734_a(DataOutput output) throws IOException;

    /** copy */
    INBT func_74737_b();

    default INBT copy() {
        return func_74737_b();
    }

    /** getString */
    default String func_150285_a_() {
        return toString();
    }
}
