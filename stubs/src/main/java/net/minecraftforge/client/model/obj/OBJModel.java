// Stand-in for Minecraft/Forge's net.minecraftforge.client.model.obj.OBJModel, not the real class: only the members RSMC uses.
package net.minecraftforge.client.model.obj;

public class OBJModel {
}
