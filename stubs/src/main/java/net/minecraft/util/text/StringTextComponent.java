// Stand-in for Minecraft/Forge's net.minecraft.util.text.StringTextComponent, not the real class: only the members RSMC uses.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String text;

    public StringTextComponent(String text) { this.text = text; }

    public String getText() { return text; }

    @Override public String getUnformattedComponentText() { return text; }

    @Override public ITextComponent shallowCopy() {
        StringTextComponent c = new StringTextComponent(text);
        c.siblings.addAll(siblings);
        c.formattings.addAll(formattings);
        return c;
    }
}
