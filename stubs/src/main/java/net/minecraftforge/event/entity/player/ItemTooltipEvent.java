// Stand-in for Minecraft/Forge's net.minecraftforge.event.entity.player.ItemTooltipEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.event.entity.player;

import java.util.List;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

/** Fired after an item's tooltip lines are built; handlers may add lines. */
public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack itemStack;
    private final List<ITextComponent> toolTip;
    private final ITooltipFlag flags;

    public ItemTooltipEvent(ItemStack itemStack, PlayerEntity player, List<ITextComponent> toolTip, ITooltipFlag flags) {
        super(player);
        this.itemStack = itemStack;
        this.toolTip = toolTip;
        this.flags = flags;
    }

    public ItemStack getItemStack() { return itemStack; }

    public List<ITextComponent> getToolTip() { return toolTip; }

    public ITooltipFlag getFlags() { return flags; }
}
