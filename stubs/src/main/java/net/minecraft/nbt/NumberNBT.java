// Stand-in for Minecraft/Forge's net.minecraft.nbt.NumberNBT, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    /** getLong */
    public abstract long func_150291_c();
    /** getInt */
    public int func_150287_d() { return (int) func_150291_c(); }
    /** getShort */
    public short func_150289_e() { return (short) func_150291_c(); }
    /** getByte */
    public byte func_150290_f() { return (byte) func_150291_c(); }
    /** getDouble */
    public abstract double func_150286_g();
    /** getFloat */
    public float func_150288_h() { return (float) func_150286_g(); }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumberNBT) o).func_150286_g() == func_150286_g() && ((NumberNBT) o).func_150291_c() == func_150291_c();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(func_150291_c()) * 31 + func_74732_a();
    }
}
