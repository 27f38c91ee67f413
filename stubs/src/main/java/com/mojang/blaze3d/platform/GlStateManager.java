// Stand-in for Minecraft/Forge's com.mojang.blaze3d.platform.GlStateManager, not the real class: only the members RSMC uses.
package com.mojang.blaze3d.platform;

/** OpenGL state: drawing is not rebuilt, so every call does nothing. */
public class GlStateManager {
    /**
     * Only a few of Minecraft's blend factors are listed, and none carries the OpenGL constant
     * that each real factor holds.
     */
    public enum SourceFactor { ONE, SRC_ALPHA, SRC_COLOR }

    public enum DestFactor { ONE, ONE_MINUS_SRC_ALPHA, ZERO }

    public static void pushMatrix() {}
    public static void popMatrix() {}
    public static void loadIdentity() {}
    public static void matrixMode(int mode) {}
    public static void translatef(float x, float y, float z) {}
    public static void translated(double x, double y, double z) {}
    public static void rotatef(float angle, float x, float y, float z) {}
    public static void scalef(float x, float y, float z) {}
    public static void normal3f(float x, float y, float z) {}
    public static void color3f(float red, float green, float blue) {}
    public static void color4f(float red, float green, float blue, float alpha) {}
    public static void colorMask(boolean red, boolean green, boolean blue, boolean alpha) {}
    public static void depthMask(boolean flag) {}
    public static void depthFunc(int func) {}
    public static void shadeModel(int mode) {}
    public static void blendFunc(SourceFactor source, DestFactor dest) {}
    public static void blendFuncSeparate(SourceFactor source, DestFactor dest, SourceFactor sourceAlpha, DestFactor destAlpha) {}
    public static void enableTexture() {}
    public static void disableTexture() {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void enableLighting() {}
    public static void disableLighting() {}
    public static void enableDepthTest() {}
    public static void disableDepthTest() {}
    public static void enableAlphaTest() {}
    public static void disableAlphaTest() {}
    public static void enableRescaleNormal() {}
    public static void disableRescaleNormal() {}
}
