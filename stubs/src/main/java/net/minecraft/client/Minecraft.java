// Stand-in for Minecraft/Forge's net.minecraft.client.Minecraft, not the real class: only the members RSMC uses.
package net.minecraft.client;

public class Minecraft {
    /** mainWindow */
    public final net.minecraft.client.MainWindow field_195558_d = new net.minecraft.client.MainWindow();
    private net.minecraft.client.renderer.entity.EntityRendererManager renderManager;

    /** getRenderManager */
    public net.minecraft.client.renderer.entity.EntityRendererManager func_175598_ae() {
        if (renderManager == null) renderManager = new net.minecraft.client.renderer.entity.EntityRendererManager();
        return renderManager;
    }

    /** isGuiEnabled */
    public static boolean func_71382_s() { return true; }
    /**
     * One instance made at class load with no world or player set, whereas Minecraft sets its
     * instance in its constructor during startup.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    /** player: the client's own player (null while no client player is set) */
    public net.minecraft.client.entity.player.ClientPlayerEntity field_71439_g;
    public net.minecraft.client.entity.player.ClientPlayerEntity getPlayer() { return field_71439_g; }
    /** world: the client's world */
    public net.minecraft.world.World field_71441_e;
    /** fontRenderer */
    public final net.minecraft.client.gui.FontRenderer field_71466_p = new net.minecraft.client.gui.FontRenderer();
    /** textureManager */
    public final net.minecraft.client.renderer.texture.TextureManager field_71446_o = new net.minecraft.client.renderer.texture.TextureManager();
    /** particles */
    public final net.minecraft.client.particle.ParticleManager field_71452_i = new net.minecraft.client.particle.ParticleManager();
    /** currentScreen */
    public net.minecraft.client.gui.screen.Screen field_71462_r;
    /** playerController */
    public final net.minecraft.client.multiplayer.PlayerController field_71442_b = new net.minecraft.client.multiplayer.PlayerController();
    /** gameSettings */
    public final GameSettings field_71474_y = new GameSettings();
    private final net.minecraft.client.renderer.ItemRenderer itemRenderer = new net.minecraft.client.renderer.ItemRenderer();
    /** gameRenderer */
    public final net.minecraft.client.renderer.GameRenderer field_71460_t = new net.minecraft.client.renderer.GameRenderer();
    private final net.minecraft.client.renderer.FirstPersonRenderer firstPersonRenderer = new net.minecraft.client.renderer.FirstPersonRenderer();
    private final net.minecraft.client.renderer.color.ItemColors itemColors = new net.minecraft.client.renderer.color.ItemColors();

    /** getFirstPersonRenderer */
    public net.minecraft.client.renderer.FirstPersonRenderer func_175597_ag() {
        return firstPersonRenderer;
    }

    private final net.minecraft.client.renderer.color.BlockColors blockColors = new net.minecraft.client.renderer.color.BlockColors();

    /** getBlockColors */
    public net.minecraft.client.renderer.color.BlockColors func_184125_al() {
        return blockColors;
    }

    public net.minecraft.client.renderer.color.ItemColors getItemColors() {
        return itemColors;
    }

    /** getItemRenderer */
    public net.minecraft.client.renderer.ItemRenderer func_175599_af() {
        return itemRenderer;
    }

    /** displayGuiScreen: opens the screen at a 427x240 scaled size (the size of a 854x480 window) */
    public void func_147108_a(net.minecraft.client.gui.screen.Screen screen) {
        // Only swaps the field and sizes the new screen; Minecraft also calls removed() on the old
        // screen and may show the main menu in place of null.
        field_71462_r = screen;
        if (screen != null) screen.init(this, 427, 240);
    }

    public static Minecraft getInstance() { return func_71410_x(); }

    /** getInstance */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }
}
