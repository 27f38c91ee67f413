// Stand-in for Minecraft/Forge's net.minecraft.util.math.shapes.VoxelShapes, not the real class: only the members RSMC uses.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape(Collections.emptyList());
    private static final VoxelShape FULL_CUBE = create(0, 0, 0, 1, 1, 1);

    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape func_197880_a() { return empty(); }
    public static VoxelShape fullCube() { return FULL_CUBE; }
    public static VoxelShape func_197868_b() { return fullCube(); }
    /**
     * Keeps flat boxes; Minecraft's create returns the empty shape for them.
     */
    public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(Collections.singletonList(new AxisAlignedBB(x1, y1, z1, x2, y2, z2)));
    }
    public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2) { return create(x1, y1, z1, x2, y2, z2); }
    public static VoxelShape create(AxisAlignedBB box) { return new VoxelShape(Collections.singletonList(box)); }
    public static VoxelShape func_197881_a(AxisAlignedBB box) { return create(box); }
    /**
     * Just joins the box lists and keeps overlaps; Minecraft's or merges the shapes.
     */
    public static VoxelShape or(VoxelShape a, VoxelShape... others) {
        List<AxisAlignedBB> l = new ArrayList<>(a.toBoundingBoxList());
        for (VoxelShape o : others) l.addAll(o.toBoundingBoxList());
        return new VoxelShape(l);
    }
    public static VoxelShape func_216384_a(VoxelShape a, VoxelShape... others) { return or(a, others); }
}
