// Stand-in for Minecraft's net.minecraft.command.CommandSource, not the real class: only the members RSMC uses.
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

/** Who runs a command: an entity (or the server console when null), with a permission level. */
public class CommandSource {
    private final Entity entity;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSource(Entity entity, MinecraftServer server, int permissionLevel) {
        this.entity = entity;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    /** getEntity */
    public Entity func_197022_f() {
        return entity;
    }

    /** getServer */
    public MinecraftServer func_197028_i() {
        return server;
    }

    /** asPlayer */
    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (!(entity instanceof ServerPlayerEntity)) throw new CommandSyntaxException("A player is required to run this command here");
        return (ServerPlayerEntity) entity;
    }

    /** hasPermissionLevel */
    public boolean func_197034_c(int level) {
        return permissionLevel >= level;
    }

    /** sendFeedback */
    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        // allowLogging is ignored and the console hears nothing; Minecraft also tells operators
        // when logging is allowed.
        if (entity != null) entity.func_145747_a(message);
    }

    /** sendErrorMessage */
    public void func_197021_a(ITextComponent message) {
        if (entity != null) entity.func_145747_a(message.func_211708_a(TextFormatting.RED));
    }
}
