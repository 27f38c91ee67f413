// Stand-in for Minecraft/Forge's net.minecraftforge.client.model.obj.OBJModel, not the real class: only the members RSMC uses.
package net.minecraftforge.client.model.obj;

/** OBJ models are not read. */
public class OBJModel {
    public Object getDefaultState() {
        return null;
    }

    public net.minecraft.client.renderer.model.IBakedModel bake(net.minecraftforge.client.model.ModelLoader loader, java.util.function.Function<net.minecraft.util.ResourceLocation, Object> spriteGetter, net.minecraftforge.client.model.BasicState state, net.minecraft.client.renderer.vertex.VertexFormat format) {
        // Forge returns the baked model; this stub gives null.
        return null;
    }
}
