// Stand-in for LWJGL's org.lwjgl.opengl.GL11 as Minecraft's window provides it, not the real class: only the members RSMC uses.
package org.lwjgl.opengl;

/** There is no window and so no OpenGL context: drawing state calls do nothing. */
public class GL11 {
    public static final int GL_BLEND = 0x0BE2;
    public static final int GL_SRC_ALPHA = 0x0302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

    public static void glColor4f(float red, float green, float blue, float alpha) {}

    public static void glEnable(int target) {}

    public static void glDisable(int target) {}

    public static void glBlendFunc(int sfactor, int dfactor) {}
}
