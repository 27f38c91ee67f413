// Stand-in for Minecraft/Forge's net.minecraft.util.text.ITextComponent, not the real class: only the members RSMC uses.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    /** This component's own text, without its siblings. */
    String getUnformattedComponentText();

    List<ITextComponent> getSiblings();

    ITextComponent appendSibling(ITextComponent component);

    ITextComponent applyTextStyle(TextFormatting formatting);

    List<TextFormatting> getFormattings();

    ITextComponent shallowCopy();

    default String func_150261_e() { return getUnformattedComponentText(); }

    default ITextComponent func_150257_a(ITextComponent component) { return appendSibling(component); }

    default ITextComponent appendText(String text) { return appendSibling(new StringTextComponent(text)); }

    default ITextComponent func_150258_a(String text) { return appendText(text); }

    default ITextComponent applyTextStyles(TextFormatting... formattings) {
        for (TextFormatting f : formattings) applyTextStyle(f);
        return this;
    }

    default ITextComponent func_211708_a(TextFormatting formatting) { return applyTextStyle(formatting); }

    default ITextComponent func_211709_a(TextFormatting... formattings) { return applyTextStyles(formattings); }

    /** The plain text of this component and its siblings. */
    default String getString() {
        StringBuilder b = new StringBuilder(getUnformattedComponentText());
        for (ITextComponent s : getSiblings()) b.append(s.getString());
        return b.toString();
    }

    /** The text with its formatting codes. */
    default String getFormattedText() {
        // Siblings here do not take this component's formattings, and each component resets after
        // itself; in Minecraft, siblings inherit the parent's style and codes repeat only when the
        // style changes.
        StringBuilder b = new StringBuilder();
        String own = getUnformattedComponentText();
        if (!own.isEmpty()) {
            for (TextFormatting f : getFormattings()) b.append(f);
            b.append(own);
            if (!getFormattings().isEmpty()) b.append(TextFormatting.RESET);
        }
        for (ITextComponent s : getSiblings()) b.append(s.getFormattedText());
        return b.toString();
    }

    default String func_150254_d() { return getFormattedText(); }
}
