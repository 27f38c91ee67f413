// Stand-in for Minecraft/Forge's net.minecraft.client.gui.ScreenManager, not the real class: only the members RSMC uses.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

/** Which screen shows each container type on the client. */
public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    /** registerFactory */
    public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        // A second registration replaces the first here; vanilla throws.
        FACTORIES.put(type, factory);
    }

    /** The screen factory of the type, none where no factory was registered for it. */
    @SuppressWarnings("unchecked")
    public static <T extends Container> java.util.Optional<IScreenFactory<T, ?>> getScreenFactory(ContainerType<T> type, net.minecraft.client.Minecraft mc, int windowId, ITextComponent title) {
        return java.util.Optional.ofNullable((IScreenFactory<T, ?>) FACTORIES.get(type));
    }

    public interface IScreenFactory<T extends Container, U extends Screen> {
        U create(T container, PlayerInventory inventory, ITextComponent title);
    }
}
