// The stand-in host's launcher: loads the @Mod class as Forge would, starts a world with one player,
// runs the commands typed on standard input as that player, then saves and stops.
package host;

import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.event.server.FMLServerStoppingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

public final class Launcher {
    /** Where the @Mod class is looked for. */
    private static final String MOD_PACKAGE = "com.teltavel";

    private Launcher() {
    }

    public static void main(String[] args) throws IOException {
        if (loadMod() == null) System.err.println("No @Mod class found under " + MOD_PACKAGE + ": starting without a mod");
        ServerPlayerEntity player = startServer(new File("."), new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player"));
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            if (echo) System.out.println("> " + line);
            Game.command(player, line.strip());
        }
        stopServer(player.server);
        System.exit(0);
    }

    /** The mod id named by META-INF/mods.toml, or null if there is none. */
    private static String modIdFromToml() throws IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            if (in == null) return null;
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return m.find() ? m.group(1) : null;
        }
    }

    /** The class annotated with @Mod (the one mods.toml names, if there is a mods.toml), or null. */
    public static Class<?> findModClass() throws IOException {
        String modId = modIdFromToml();
        for (Class<?> c : ClassPath.classes(MOD_PACKAGE)) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && (modId == null || mod.value().equals(modId))) return c;
        }
        return null;
    }

    /**
     * Loads the mod as Forge does: constructs the @Mod class with a fresh mod event bus, then fires the
     * registry events, common setup, client setup and load complete on that bus. Returns the mod, or null
     * (firing nothing) if there is no @Mod class.
     */
    public static Object loadMod() throws IOException {
        Class<?> modClass = findModClass();
        if (modClass == null) return null;
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.get().setModEventBus(modBus);
        ForgeRegistryEntry.activeNamespace = modClass.getAnnotation(Mod.class).value();
        Object mod;
        try {
            mod = modClass.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("The mod " + modClass.getName() + " failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod " + modClass.getName(), e);
        }
        fireModEvents();
        return mod;
    }

    /** The loading events, on the current mod bus: one RegistryEvent.Register per registry (blocks, then items...), then setup. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void fireModEvents() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) modBus.post(new RegistryEvent.Register(registry));
        // The client's colours and particle manager are made after the registries (Minecraft's start-up)
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.func_71410_x();
        modBus.post(new net.minecraftforge.client.event.ColorHandlerEvent.Block(mc.func_184125_al()));
        modBus.post(new net.minecraftforge.client.event.ColorHandlerEvent.Item(mc.getItemColors(), mc.func_184125_al()));
        modBus.post(new net.minecraftforge.client.event.ParticleFactoryRegisterEvent());
        CapabilityItemHandler.register(); // Forge's own common setup
        modBus.post(new FMLCommonSetupEvent());
        // Client setup is fired here as well as common setup, and a server is started afterwards.
        // Forge fires FMLClientSetupEvent only on the physical client, and a dedicated server gets
        // FMLDedicatedServerSetupEvent instead.
        modBus.post(new FMLClientSetupEvent());
        net.minecraftforge.fml.client.registry.RenderingRegistry.loadEntityRenderers(net.minecraft.client.Minecraft.func_71410_x().func_175598_ae());
        modBus.post(new FMLLoadCompleteEvent());
    }

    /**
     * Starts a server in the folder with an overworld (FMLServerStartingEvent on the Forge bus), then logs in
     * one player at the spawn point, an operator (PlayerLoggedInEvent). Returns the player.
     */
    public static ServerPlayerEntity startServer(File folder, GameProfile profile) {
        MinecraftServer server = new MinecraftServer(folder);
        ServerWorld world = new ServerWorld(server, new WorldInfo(), DimensionType.OVERWORLD);
        server.addWorld(DimensionType.OVERWORLD, world);
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));

        ServerPlayerEntity player = new ServerPlayerEntity(server, world, profile, new PlayerInteractionManager(world));
        player.setPermissionLevel(4);
        BlockPos spawn = world.func_175694_M();
        player.func_70012_b(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5, 0.0F, 0.0F);
        world.func_217376_c(player);
        server.getPlayers().add(player);
        server.func_152358_ax().func_152649_a(profile);
        net.minecraftforge.fml.network.PacketDistributor.connect(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** Stops the server: FMLServerStoppingEvent, the players' logout, then WorldEvent.Save for each world. */
    public static void stopServer(MinecraftServer server) {
        MinecraftForge.EVENT_BUS.post(new FMLServerStoppingEvent(server));
        for (ServerPlayerEntity player : new ArrayList<>(server.getPlayers())) {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
            server.getPlayers().remove(player);
            net.minecraftforge.fml.network.PacketDistributor.disconnect(player);
        }
        for (ServerWorld world : server.getWorlds()) MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
    }
}
