// Stand-in for Minecraft/Forge's net.minecraft.util.text.TextComponent, not the real class: only the members RSMC uses.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements ITextComponent {
    protected final List<ITextComponent> siblings = new ArrayList<>();
    protected final List<TextFormatting> formattings = new ArrayList<>();

    @Override public List<ITextComponent> getSiblings() { return siblings; }

    @Override public ITextComponent appendSibling(ITextComponent component) {
        siblings.add(component);
        return this;
    }

    @Override public ITextComponent applyTextStyle(TextFormatting formatting) {
        // Each call adds a code, so two colors both print; Minecraft's Style keeps only one color.
        formattings.add(formatting);
        return this;
    }

    @Override public List<TextFormatting> getFormattings() { return formattings; }

    @Override public String toString() { return getString(); }
}
