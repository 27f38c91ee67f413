/*
 * Serves as the mod's entry point. Construction loads configuration, subscribes game-event
 * handlers to the Forge bus and lifecycle listeners to the mod bus, and forces several Kotlin
 * objects to initialize by naming them. Common setup then initializes data and recipe objects in a
 * fixed order. Client setup adds client-only handlers and renderer hooks. When loading completes,
 * the sorted registry names and the package's event classes are dumped to a JSON file.
 */
package com.teltavel.rsmc

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.teltavel.rsmc.container.ContainerRegistry
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.eventhandler.AgilityEventHandler
import com.teltavel.rsmc.eventhandler.BlockEventHandler
import com.teltavel.rsmc.eventhandler.CharmHandler
import com.teltavel.rsmc.eventhandler.ClientEventHandler
import com.teltavel.rsmc.eventhandler.ClientGuiRenderHandler
import com.teltavel.rsmc.eventhandler.ClientGuiScreenHandler
import com.teltavel.rsmc.eventhandler.CombatEventHandler
import com.teltavel.rsmc.eventhandler.EntityEventHandler
import com.teltavel.rsmc.eventhandler.KeyEventHandler
import com.teltavel.rsmc.eventhandler.MobVariantEventHandler
import com.teltavel.rsmc.eventhandler.MouseClickHandler
import com.teltavel.rsmc.eventhandler.PlayerEfficiencyHandler
import com.teltavel.rsmc.eventhandler.PlayerInteractHandler
import com.teltavel.rsmc.eventhandler.PlayerLoginHandler
import com.teltavel.rsmc.eventhandler.RuneDimensionHandlers
import com.teltavel.rsmc.eventhandler.ServerEventHandler
import com.teltavel.rsmc.eventhandler.ToolTipEventHandler
import com.teltavel.rsmc.eventhandler.WorldEventHandler
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.library.biome.BiomeLibrary
import com.teltavel.rsmc.library.dimension.DimensionLibrary
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemColorEvents
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.model.ModelLibrary
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.magic.charm.Charms
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.recipe.anvil.AnvilRecipeManager
import com.teltavel.rsmc.recipe.artisan.ArtisanRecipeManager
import com.teltavel.rsmc.recipe.charming.CharmRecipes
import com.teltavel.rsmc.recipe.combine.CombinationRecipeManager
import com.teltavel.rsmc.recipe.cooking.CookingRecipes
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.recipe.smelter.SmeltingRecipeManager
import com.teltavel.rsmc.recipe.world.WorldRecipes
import com.teltavel.rsmc.reflect.ReplaceAttributes
import com.teltavel.rsmc.util.ItemValueMappers
import com.teltavel.rsmc.reflect.ReplaceRenderers
import com.teltavel.rsmc.skill.construction.Prefabs
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import com.teltavel.rsmc.skill.hunter.HunterTrapManager
import com.teltavel.rsmc.skill.prayer.Prayers
import com.teltavel.rsmc.world.runecrafting.RuneAltarDimensions
import com.teltavel.rsmc.capability.Capabilities
import java.io.File
import java.io.OutputStreamWriter
import net.minecraft.client.Minecraft
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.Event
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.IForgeRegistry
import net.minecraftforge.registries.IForgeRegistryEntry
import org.reflections.Reflections

@Mod("rsmc")
class RSMC {

    /**
     * Runs at construction, before any lifecycle event fires, so the mod-bus listeners have to be
     * added here; a listener added after its event has fired would miss it.
     */
    init {
        RSMCConfig.loadConfigs()
        registerForgeEventHandlers()
        // A bare object reference forces the object's initializer to run now rather than on first
        // use.
        RSMCPacketHandler
        registerModEventHandlers()
    }

    private fun registerModEventHandlers() {
        // Referenced only so that the object initializes before the mod-bus registrations below.
        RuneAltarDimensions
        val modEventBus = FMLJavaModLoadingContext.get().modEventBus
        modEventBus.register(ItemLibrary)
        modEventBus.register(FeatureLibrary)
        modEventBus.register(TileEntityLibrary)
        modEventBus.register(EntityLibrary)
        modEventBus.register(ContainerRegistry)
        modEventBus.register(ParticleLibrary)
        modEventBus.register(ItemColorEvents)
        modEventBus.register(BiomeLibrary)
        modEventBus.register(DimensionLibrary)
        // Function references add listeners whose event type comes from each function's parameter,
        // so commonSetup receives FMLCommonSetupEvent, clientSetup receives FMLClientSetupEvent
        // and writeRegistries receives FMLLoadCompleteEvent.
        modEventBus.addListener(::commonSetup)
        modEventBus.addListener(::clientSetup)
        modEventBus.addListener(::writeRegistries)
    }

    /**
     * Handlers here go on the Forge game bus, which carries in-game events on both sides, unlike
     * the client-only handlers added in clientSetup.
     */
    private fun registerForgeEventHandlers() {
        MinecraftForge.EVENT_BUS.register(WorldEventHandler)
        MinecraftForge.EVENT_BUS.register(PlayerLoginHandler)
        MinecraftForge.EVENT_BUS.register(BlockEventHandler)
        MinecraftForge.EVENT_BUS.register(PlayerInteractHandler)
        MinecraftForge.EVENT_BUS.register(CharmHandler)
        MinecraftForge.EVENT_BUS.register(ScriptEventHandlers)
        MinecraftForge.EVENT_BUS.register(EntityEventHandler)
        MinecraftForge.EVENT_BUS.register(PlayerEfficiencyHandler)
        MinecraftForge.EVENT_BUS.register(RuneDimensionHandlers)
        MinecraftForge.EVENT_BUS.register(CombatEventHandler)
        MinecraftForge.EVENT_BUS.register(MobVariantEventHandler)
        MinecraftForge.EVENT_BUS.register(AgilityEventHandler)
        MinecraftForge.EVENT_BUS.register(ServerEventHandler)
    }

    /**
     * Runs on both physical sides once registries are filled. Items and features are
     * post-processed first, and each named object is then initialized in listed order. After that,
     * item values are loaded and mapped, and attributes are replaced last.
     */
    private fun commonSetup(event: FMLCommonSetupEvent) {
        ItemLibrary.postInit()
        FeatureLibrary.populateBiomes()
        SmeltingRecipeManager // Initialize smelting recipes
        AnvilRecipeManager // Load anvil recipes
        // Like its neighbours, this is a bare reference whose only effect is to initialize the
        // object.
        ArtisanRecipeManager
        CombinationRecipeManager // Load combination recipes
        PlantDatas // Load farming data
        CookingRecipes // Load cooking recipes
        HunterTrapManager //Load hunter trap registry
        FishingRecipes
        Prefabs
        Charms
        CharmRecipes
        WorldRecipes
        Prayers // Load data
        ItemValues.loadBaseValues()
        ItemValueMappers.runMappers()
        Capabilities.register()
        ReplaceAttributes.replace()
    }

    /**
     * Fires only on the physical client, so the screen factories, renderers and input, tooltip and
     * GUI handlers registered here are never set up on a dedicated server.
     */
    private fun clientSetup(event: FMLClientSetupEvent) {
        ContainerRegistry.registerScreenFactories()
        EntityLibrary.registerRenderers()
        MinecraftForge.EVENT_BUS.register(ToolTipEventHandler)
        // ModelLibrary is subscribed to both buses because game events reach only the Forge bus
        // and lifecycle events reach only the mod bus.
        MinecraftForge.EVENT_BUS.register(ModelLibrary)
        MinecraftForge.EVENT_BUS.register(KeyEventHandler)
        MinecraftForge.EVENT_BUS.register(MouseClickHandler)
        MinecraftForge.EVENT_BUS.register(ClientGuiRenderHandler)
        MinecraftForge.EVENT_BUS.register(ClientGuiScreenHandler)
        FMLJavaModLoadingContext.get().modEventBus.register(ClientEventHandler)
        FMLJavaModLoadingContext.get().modEventBus.register(ModelLibrary)
        // Passed the setup event directly rather than subscribed to it, because this code already
        // runs inside that event.
        KeyEventHandler.onSetupClient(event)
        // Forge makes the mods' entity renderers after client setup: they are replaced once loading completes
        FMLJavaModLoadingContext.get().modEventBus.addListener { _: FMLLoadCompleteEvent -> ReplaceRenderers.replace() }
        // Access the item renderer during client setup
        Minecraft.func_71410_x().func_175599_af()
    }

    // Writes the registry contents and event classes to rsmc/registries.json
    private fun writeRegistries(event: FMLLoadCompleteEvent) {

        // Each registry becomes a key holding a sorted array of its entry names, and the events
        // key holds the scanned Event subclasses.
        val json = jsonObject {
            mapRegistry(this, "items", ForgeRegistries.ITEMS)
            mapRegistry(this, "entities", ForgeRegistries.ENTITIES)
            mapRegistry(this, "sounds", ForgeRegistries.SOUND_EVENTS)
            mapRegistry(this, "biomes", ForgeRegistries.BIOMES)
            mapRegistry(this, "professions", ForgeRegistries.PROFESSIONS)
            add("events", dumpEventClasses())
        }

        // The path is relative, so the folder is created under the process's working directory;
        // mkdirs just returns false if the folder already exists.
        val rsmcDir = File("./rsmc")
        rsmcDir.mkdirs()

        val registries = File(rsmcDir, "registries.json")
        // createNewFile returns false for an existing file, and outputStream then truncates it, so
        // each load rewrites the file from scratch.
        registries.createNewFile()
        // use closes the writer and its stream even if serialization throws. Writing through an
        // explicit UTF-8 writer keeps non-ASCII names intact whatever the platform's default
        // charset is.
        OutputStreamWriter(registries.outputStream(), Charsets.UTF_8).use {
            GsonBuilder()
                .setPrettyPrinting()
                .create()
                .toJson(json, it)
        }
    }

    /**
     * run makes the new JsonArray the receiver. Each entry's registry name is turned into a string
     * and the names are sorted, so output order stays stable between runs, e.g. minecraft:apple
     * comes before minecraft:stick.
     */
    private fun <T: IForgeRegistryEntry<T>> mapRegistry(jsonObject: JsonObject, name: String, registry: IForgeRegistry<T>): Unit = JsonArray().run {
        registry.map { it.registryName.toString() }.sorted().forEach(
            this::add
        )
        // Adding under a name that already exists replaces that key's earlier value.
        jsonObject.add(name, this)
    }

    private fun dumpEventClasses(): JsonArray {
        val jsonArray = JsonArray()
        // Reflections scans classpath classes under this package prefix, and getSubTypesOf returns
        // the Event subclasses found among them; unlike the registry arrays, this list is not
        // sorted.
        val reflect = Reflections("com.teltavel.rsmc")
        reflect.getSubTypesOf(Event::class.java).forEach {
            // Class.getName gives binary names, so a nested event class appears with a dollar
            // separator, e.g. Outer$Inner.
            jsonArray.add(it.name)
        }
        return jsonArray
    }

}

/**
 * apply runs the block with the fresh object as receiver and returns that object, so jsonObject {
 * addProperty("a", 1) } yields {"a":1}.
 */
fun jsonObject(block: JsonObject.() -> Unit): JsonObject = JsonObject().apply(block)
