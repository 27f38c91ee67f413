// Stand-in for Minecraft/Forge's net.minecraftforge.client.model.PerspectiveMapWrapper, not the real class: only the members RSMC uses.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraftforge.common.model.TRSRTransformation;

/** A baked model with a transform per camera view. */
public class PerspectiveMapWrapper implements IBakedModel {
    private final IBakedModel parent;
    private final java.util.Map<ItemCameraTransforms.TransformType, TRSRTransformation> transforms;

    public PerspectiveMapWrapper(IBakedModel parent, java.util.Map<ItemCameraTransforms.TransformType, TRSRTransformation> transforms) {
        this.parent = parent;
        this.transforms = transforms;
    }
}
