/*
 * Builds a water altar world from a four-entry flat layer stack, the rsmc:water_altar template
 * near center, and twenty sand-rimmed grass islands scattered in a ring around it. generate first
 * checks for an existing altar block so placement happens once. Then, on a ServerWorld with the
 * template available, it places the structure and draws each island with ellipse at a spot chosen
 * by randomOffset. The islands are drawn only after the template is found, so a missing template
 * leaves just the layers.
 */
package com.teltavel.rsmc.world.runecrafting

import com.teltavel.rsmc.library.item.ItemLibrary
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random
import kotlin.random.asKotlinRandom
import net.minecraft.block.Blocks
import net.minecraft.block.BlockState
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.FlatLayerInfo
import net.minecraft.world.gen.feature.template.PlacementSettings
import net.minecraft.world.server.ServerWorld

object WaterAltarGenerator : AltarGenerator {

    private val center = BlockPos(0, 64, 0)

    private val structurePosition = center.func_177982_a(-12, 0, -10)

    /**
     * The single portal, at offset (11, 1, 4) from center.
     */
    override val portals: Array<BlockPos> = arrayOf(center.func_177982_a(11, 1, 4))

    /**
     * Bounds for randomOffset's radius; nextInt excludes the upper bound, so islands sit 23 to 39
     * blocks from center before truncation.
     */
    private const val MINIMUM_OFFSET = 23
    private const val MAXIMUM_OFFSET = 40

    private const val GROUND_OFFSET = -1

    override fun generate(world: IWorld) {
        val state = world.func_180495_p(center.func_177984_a())
        if (state.func_177230_c() === ItemLibrary.kit_water.altar) {
            return
        }
        if (world is ServerWorld) {
            val templateManager = world.func_184163_y()
            val template = templateManager.func_200219_b(ResourceLocation("rsmc", "water_altar"))
            if (template == null) {
                return
            }
            template.func_186260_a(world, structurePosition, PlacementSettings())
            // Wraps the world's java.util.Random, so island layouts vary between generations.
            val random = world.field_73012_v.asKotlinRandom()
            val grass = Blocks.field_196658_i.func_176223_P()
            val sand = Blocks.field_150354_m.func_176223_P()
            for (i in 0 until 20) {
                val origin = randomOffset(center, random)
                // nextInt(3, 7) gives 3..6, so the inner grass ellipse has semi-axes of 1..4.
                val major = random.nextInt(3, 7)
                val minor = random.nextInt(3, 7)
                // Sand goes down first, then grass two blocks in; since ellipse never replaces
                // grass, grass from earlier islands survives sand from later overlapping ones.
                ellipse(world, origin, major, minor, sand)
                ellipse(world, origin, major - 1, minor - 1, sand)
                ellipse(world, origin, major - 2, minor - 2, grass)
            }
        }
    }

    // Fills a horizontal ellipse around center, leaving existing grass blocks untouched.
    private fun ellipse(world: IWorld, center: BlockPos, major: Int, minor: Int, state: BlockState) {
        val aSquared = major * major
        val bSquared = minor * minor
        val rSquared = aSquared * bSquared
        for (x in -major .. major) {
            val xSquared = x * x
            for (y in -minor .. minor) {
                val ySquared = y * y
                // v <= 0 is the ellipse test x²b² + y²a² <= a²b² kept in integers. With major 3
                // and minor 2, (3,0) gives 36 - 36 = 0 and is filled, (2,1) gives 25 - 36 < 0 and
                // is filled, and (2,2) gives 52 - 36 > 0 and is skipped.
                val v = ((xSquared * bSquared) + (ySquared * aSquared)) - rSquared
                if (v <= 0) {
                    val pos = center.func_177982_a(x, 0, y)
                    val groundState = world.func_180495_p(pos)
                    if (groundState.func_177230_c() !== Blocks.field_196658_i) {
                        world.func_180501_a(pos, state, 2)
                    }
                }
            }
        }
    }

    /**
     * Appends layers of 1, 62, 1 and 1 blocks, 65 in all, stacked in list order.
     */
    override fun addLayers(layers: MutableList<FlatLayerInfo>) {
        layers += FlatLayerInfo(1, Blocks.field_150357_h)
        layers += FlatLayerInfo(62, Blocks.field_150348_b)
        layers += FlatLayerInfo(1, Blocks.field_150346_d)
        layers += FlatLayerInfo(1, Blocks.field_150355_j)
    }

    /**
     * Turns a random angle in [0, 2π) and a radius into x and z offsets. toInt truncates toward
     * zero, so radius 30 gives (30, 0) at angle 0 and (21, 21) at π/4.
     */
    private fun randomOffset(origin: BlockPos, rand: Random): BlockPos {
        val theta = rand.nextDouble() * 2 * PI
        val radius = rand.nextInt(MINIMUM_OFFSET, MAXIMUM_OFFSET)
        val xOff = (radius * cos(theta)).toInt()
        val zOff = (radius * sin(theta)).toInt()
        return origin.func_177982_a(xOff, 0, zOff)
    }
}
