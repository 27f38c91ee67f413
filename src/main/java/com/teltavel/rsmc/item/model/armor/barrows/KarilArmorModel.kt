/*
 * Covers the base armor with one-unit spike boxes: spike and legSpike differ only in their first
 * two box arguments, and bodySpikes, armSpikes and legSpikes place fixed patterns of them from a
 * few varying coordinates. init applies two body layers, one pattern per arm part and one per leg
 * part.
 */
package com.teltavel.rsmc.item.model.armor.barrows

import com.teltavel.rsmc.entity.mob.box
import com.teltavel.rsmc.item.model.armor.BaseCustomArmorModel
import net.minecraft.client.renderer.entity.model.RendererModel

class KarilArmorModel(modelSize: Float) : BaseCustomArmorModel(modelSize, 64, 64) {
    private fun spike(model: RendererModel, x: Float, y: Float, z: Float) {
        model.box(0, 62, x, y, z, 1, 1, 1)
    }
    /**
     * Seven spikes at depth z: columns at x 2.5 and -3.5 with y 1.5, 4.5 and 7.5, plus one at x
     * -0.5, y 3.
     */
    private fun bodySpikes(model: RendererModel, z: Float) {
        spike(model, 2.5f, 1.5f, z)
        spike(model, 2.5f, 4.5f, z)
        spike(model, 2.5f, 7.5f, z)
        spike(model, -3.5f, 1.5f, z)
        spike(model, -3.5f, 4.5f, z)
        spike(model, -3.5f, 7.5f, z)
        spike(model, -0.5f, 3f, z)
    }

    /**
     * x1 places the spikes at z -2.5 and 1.5, and x2 the middle one at z -0.5 and y -3.
     */
    private fun armSpikes(model: RendererModel, x1: Float, x2: Float) {
        spike(model, x1, -2.5f, -2.5f)
        spike(model, x2, -3f, -.5f)
        spike(model, x1, -2.5f, 1.5f)
    }

    private fun legSpike(model: RendererModel, x: Float, y: Float, z: Float) {
        model.box(4, 62, x, y, z, 1, 1, 1)
    }
    /**
     * Three rows of three: at z -3 x goes x1, x2, x1; at x3 z goes 0, -1, 0; at z 2 x goes x2, x1,
     * x2. For field_178721_j (-1, 0, -3) the first row is (-1,-1,-3), (0,1,-3), (-1,3,-3).
     */
    private fun legSpikes(model: RendererModel, x1: Float, x2: Float, x3: Float) {
        legSpike(model, x1, -1.0f, -3.0f)
        legSpike(model, x2, 1.0f, -3.0f)
        legSpike(model, x1, 3.0f, -3.0f)

        legSpike(model, x3, -1.0f, 0.0f)
        legSpike(model, x3, 1.0f, -1.0f)
        legSpike(model, x3, 3.0f, 0.0f)

        legSpike(model, x2, -1.0f, 2.0f)
        legSpike(model, x1, 1.0f, 2.0f)
        legSpike(model, x2, 3.0f, 2.0f)
    }


    init {
        field_78115_e.also {
            // Layers at z -3 and 2 give fourteen body spikes.
            bodySpikes(it, -3f)
            bodySpikes(it, 2f)
        }

        armSpikes(field_178723_h, -2f, -1.5f)
        armSpikes(field_178724_i, 1.0f, 0.5f)

        // The leg calls swap x1 and x2 and move x3 from -3 to 2, putting the x3 row on opposite
        // sides.
        legSpikes(field_178721_j, -1.0f, 0.0f, -3f)
        legSpikes(field_178722_k, 0f, -1f, 2f)
    }
}
