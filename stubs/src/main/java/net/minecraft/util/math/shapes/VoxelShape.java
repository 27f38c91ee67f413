// Stand-in for Minecraft/Forge's net.minecraft.util.math.shapes.VoxelShape, not the real class: only the members RSMC uses.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

/** A shape made of boxes (only what block shapes need here). */
public class VoxelShape {
    /**
     * Holds the boxes exactly as passed; Minecraft's VoxelShape rebuilds its box list from voxel
     * data and merges adjacent boxes.
     */
    private final List<AxisAlignedBB> boxes;

    public VoxelShape(List<AxisAlignedBB> boxes) { this.boxes = boxes; }

    public boolean isEmpty() { return boxes.isEmpty(); }
    public boolean func_197766_b() { return isEmpty(); }
    public List<AxisAlignedBB> toBoundingBoxList() { return new ArrayList<>(boxes); }
    public List<AxisAlignedBB> func_197756_d() { return toBoundingBoxList(); }
    public AxisAlignedBB getBoundingBox() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double x1 = Double.MAX_VALUE, y1 = Double.MAX_VALUE, z1 = Double.MAX_VALUE, x2 = -Double.MAX_VALUE, y2 = -Double.MAX_VALUE, z2 = -Double.MAX_VALUE;
        for (AxisAlignedBB b : boxes) {
            x1 = Math.min(x1, b.minX); y1 = Math.min(y1, b.minY); z1 = Math.min(z1, b.minZ);
            x2 = Math.max(x2, b.maxX); y2 = Math.max(y2, b.maxY); z2 = Math.max(z2, b.maxZ);
        }
        return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
    }
    public AxisAlignedBB func_197752_a() { return getBoundingBox(); }
}
