// Stand-in for Minecraft/Forge's net.minecraft.client.resources.I18n, not the real class: only the members RSMC uses.
package net.minecraft.client.resources;

/** No language files here: the text is the key, followed by its arguments. */
public class I18n {
    /** format */
    public static String func_135052_a(String key, Object... args) {
        StringBuilder b = new StringBuilder(key);
        for (int i = 0; i < args.length; i++) b.append(i == 0 ? " " : ", ").append(args[i]);
        return b.toString();
    }
}
