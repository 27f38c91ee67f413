/*
 * Builds item stacks carrying firework NBT and spawns them as FireworkRocketEntity objects above
 * an entity. Each explosion compound goes into a list under "Explosions" next to a "Flight" byte.
 * That pair is then stored on the stack under "Fireworks". spawnRocketsAtEntity turns every stack
 * into one rocket entity at a shared position.
 */
package com.teltavel.rsmc.skill

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.item.FireworkRocketEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.util.math.MathHelper
import net.minecraft.world.World
import net.minecraft.world.gen.Heightmap

object FireworkHelper {

    fun makeFirework(twinkle: Int, trail: Int, type: Int, flight: Int, colors: IntArray): ItemStack {
        return makeFirework(flight, getExplosionNBT(twinkle, trail, type, colors))
    }

    private fun makeFirework(flight: Int, vararg explosions: CompoundNBT): ItemStack {
        val rocket = ItemStack(Items.field_196152_dE)
        val explosionList = ListNBT()
        explosions.forEach {
            explosionList.add(it)
        }
        val fireworks = CompoundNBT().apply {
            func_218657_a("Explosions", explosionList)
            // toByte keeps only the low 8 bits, so flight 300 is stored as 44 and 200 wraps to
            // -56.
            func_74774_a("Flight", flight.toByte())
        }
        rocket.func_196082_o().func_218657_a("Fireworks", fireworks)
        return rocket
    }

    private fun getExplosionNBT(twinkle: Int, trail: Int, movementType: Int, colors: IntArray): CompoundNBT {
        return CompoundNBT().apply {
            // Flicker, Trail and Type are narrowed to bytes the same way as Flight.
            func_74774_a("Flicker", twinkle.toByte())
            func_74774_a("Trail", trail.toByte())
            func_74774_a("Type", movementType.toByte())
            func_74783_a("Colors", colors)
        }
    }

    fun spawnSkillRockets(entity: LivingEntity, skillBase: SkillBase) {
        // primary feeds the flight-2 rocket and secondary the flight-1 rocket. Both use twinkle 0,
        // trail 1 and type 4.
        val (primary, secondary) = skillBase.colors
        val lightRocket = makeFirework(0, 1, 4, 2, intArrayOf(primary))
        val darkRocket = makeFirework(0, 1, 4, 1, intArrayOf(secondary))

        // Three rockets spawn in the order light, dark, light, and the first and last come from
        // the same ItemStack instance.
        spawnRocketsAtEntity(entity, entity.field_70170_p, lightRocket, darkRocket, lightRocket)
    }

    fun spawnRocketsAtEntity(entity: LivingEntity, world: World, vararg rockets: ItemStack) {
        val posX = entity.field_70165_t
        val posZ = entity.field_70161_v
        // Rockets start five blocks above the highest surface block at the entity's column
        var posY: Double = world.func_201676_a(Heightmap.Type.WORLD_SURFACE, MathHelper.func_76128_c(posX), MathHelper.func_76128_c(posZ)) + 5.0

        // Every rocket gets the same x, y and z, so all of them start at one point.
        rockets.forEach {
            val rocket = FireworkRocketEntity(world, posX,posY, posZ, it)
            world.func_217376_c(rocket)
        }
    }
}
