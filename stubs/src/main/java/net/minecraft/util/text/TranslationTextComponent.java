// Stand-in for Minecraft/Forge's net.minecraft.util.text.TranslationTextComponent, not the real class: only the members RSMC uses.
package net.minecraft.util.text;

/** No language files here: the text is the key, followed by its arguments. */
public class TranslationTextComponent extends TextComponent {
    private final String key;
    private final Object[] formatArgs;

    public TranslationTextComponent(String key, Object... formatArgs) {
        this.key = key;
        this.formatArgs = formatArgs;
    }

    public String getKey() { return key; }
    public Object[] getFormatArgs() { return formatArgs; }

    @Override public String getUnformattedComponentText() {
        if (formatArgs.length == 0) return key;
        StringBuilder b = new StringBuilder(key);
        for (int i = 0; i < formatArgs.length; i++) {
            Object a = formatArgs[i];
            b.append(i == 0 ? " " : ", ").append(a instanceof ITextComponent ? ((ITextComponent) a).getString() : String.valueOf(a));
        }
        return b.toString();
    }

    @Override public ITextComponent shallowCopy() {
        TranslationTextComponent c = new TranslationTextComponent(key, formatArgs);
        c.siblings.addAll(siblings);
        c.formattings.addAll(formattings);
        return c;
    }
}
