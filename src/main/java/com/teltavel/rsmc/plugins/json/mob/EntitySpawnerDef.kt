/*
 * Builds one entity spawner from a plugin definition and registers it with EntitySpawners under a
 * dimension. The spawn source is a mob spawner from MobSpawnDef when it gives one; otherwise it is
 * an item spawner built from the item stack. addItem stores the spawner it registers in
 * addedSpawner, and removeItem hands that same instance back. removeItem therefore does nothing
 * until an addItem call has registered something.
 */
package com.teltavel.rsmc.plugins.json.mob

import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.PositionDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.spawner.EntitySpawner
import com.teltavel.rsmc.spawner.EntitySpawners
import com.teltavel.rsmc.spawner.ItemSpawner
import net.minecraft.entity.Entity
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraft.world.dimension.DimensionType

class EntitySpawnerDef(
    val item: ItemStackDef?,
    val mob: MobSpawnDef?,
    val frequency: Long,
    val dimension: String?,
    val position: PositionDef,
    val scripts: Array<ScriptDef>?
) : PluginDef {

    // Falls back to the overworld when no dimension is given
    private val dimensionRL: ResourceLocation
        get() = dimension?.let { ResourceLocation(it) } ?: DimensionType.field_223227_a_.registryName!!

    /**
     * Stays null when addItem found neither a mob spawner nor a usable item, so removeItem then
     * returns early.
     */
    private var addedSpawner: EntitySpawner? = null

    private fun getItemSpawner(pos: Vec3d): ((World) -> Entity)? {
        val stack = item?.itemStack ?: return null

        // Both a missing item definition and a stack for which func_190926_b is true give null, so
        // no spawner is built.
        if (stack.func_190926_b()) {
            return null
        }
        // Starts from a zero-size box at pos, then passes it through func_72321_a with -0.5 and
        // then 0.5 on every axis.
        val aabb = AxisAlignedBB(pos, pos).func_72321_a(-0.5, -0.5, -0.5).func_72321_a(0.5, 0.5, 0.5)
        return ItemSpawner(stack, aabb)
    }

    override fun addItem() {
        val vec = position.vec
        // The mob is checked first, and the item is only used when mob is null or its getSpawner
        // returns null.
        val spawner = mob?.getSpawner() ?: getItemSpawner(vec)

        if (spawner != null) {
            EntitySpawners.addItem(
                dimensionRL,
                EntitySpawner(
                    vec, frequency, scripts.resolve(ObjectTransformers.entitySpawners), spawner
                ).also { addedSpawner = it }
            )
        }
    }

    override fun removeItem() {
        // dimensionRL is recomputed on each call, but from the same dimension string, so the key
        // matches the one used in addItem.
        EntitySpawners.removeItem(dimensionRL, addedSpawner ?: return)
    }
}
