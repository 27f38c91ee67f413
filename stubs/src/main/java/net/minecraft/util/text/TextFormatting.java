// Stand-in for Minecraft/Forge's net.minecraft.util.text.TextFormatting, not the real class: only the members RSMC uses.
package net.minecraft.util.text;

public enum TextFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final char code;

    TextFormatting(char code) { this.code = code; }

    public boolean isColor() { return ordinal() < 16; }
    /**
     * Lowercases in the default locale; Minecraft uses Locale.ROOT.
     */
    public String getFriendlyName() { return name().toLowerCase(); }

    /** Removes the formatting codes from a text. */
    public static String getTextWithoutFormattingCodes(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }
    public static String func_110646_a(String text) { return getTextWithoutFormattingCodes(text); }

    @Override public String toString() { return "\u00a7" + code; }
}
