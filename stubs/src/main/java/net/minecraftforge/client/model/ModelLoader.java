// Stand-in for Minecraft/Forge's net.minecraftforge.client.model.ModelLoader, not the real class: only the members RSMC uses.
package net.minecraftforge.client.model;

public class ModelLoader {
}
