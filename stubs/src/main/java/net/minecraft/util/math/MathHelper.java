// Stand-in for Minecraft/Forge's net.minecraft.util.math.MathHelper, not the real class: only the members RSMC uses.
package net.minecraft.util.math;

public class MathHelper {
    /**
     * Uses exact Math.sin here, and Math.cos below; Minecraft's MathHelper reads both from a
     * 65536-entry lookup table, so results differ slightly.
     */
    public static float func_76126_a(float v) { return (float) Math.sin(v); }
    public static float sin(float v) { return func_76126_a(v); }
    public static float func_76134_b(float v) { return (float) Math.cos(v); }
    public static float cos(float v) { return func_76134_b(v); }
    public static float func_76129_c(float v) { return (float) Math.sqrt(v); }
    public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
    public static float sqrt(float v) { return func_76129_c(v); }
    public static float sqrt(double v) { return func_76133_a(v); }
    public static int func_76128_c(double v) { return (int) Math.floor(v); }
    public static int floor(double v) { return func_76128_c(v); }
    public static int func_76143_f(double v) { return (int) Math.ceil(v); }
    public static int ceil(double v) { return func_76143_f(v); }
    public static float func_76131_a(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static int clamp(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static float clamp(float v, float min, float max) { return func_76131_a(v, min, max); }
    public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    /**
     * Uses exact Math.atan2, whereas Minecraft's MathHelper.atan2 uses its own faster
     * approximation.
     */
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }
    public static double atan2(double y, double x) { return func_181159_b(y, x); }
    public static double func_181162_h(double v) { return v - Math.floor(v); }
    public static double frac(double v) { return func_181162_h(v); }
    public static float func_219799_g(float pct, float start, float end) { return start + pct * (end - start); }
    public static float lerp(float pct, float start, float end) { return func_219799_g(pct, start, end); }
    public static double lerp(double pct, double start, double end) { return start + pct * (end - start); }
    public static float func_76142_g(float v) {
        float f = v % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }
    public static float wrapDegrees(float v) { return func_76142_g(v); }
}
