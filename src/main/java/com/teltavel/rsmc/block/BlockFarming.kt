/*
 * A plant block owned by whoever its TileEntityFarming names. Non-owners cannot break it and get a
 * throttled notice. Breaking it calls autoInject with no drops and, on the server, clears a
 * compost block underneath. On the client, particles mark diseased or fully grown plants. The
 * owner's right-click runs the requirement, dead, diseased and growth checks in that order, and
 * only a finished plant posts GrowPlantEvent and, if the event is not cancelled, runs its
 * generator on the server.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.useCooldown
import com.teltavel.rsmc.event.skill.GrowPlantEvent
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.skill.farming.data.PlantDatas
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.block.Block.Properties
import net.minecraft.block.BlockState
import net.minecraft.block.Blocks
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.fluid.IFluidState
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.common.MinecraftForge

class BlockFarming(properties: Properties, private val fluidState: IFluidState? = null) : Block(properties) {

    override fun getPlayerRelativeBlockHardness(state: BlockState, player: PlayerEntity, worldIn: IBlockReader, pos: BlockPos): Float {
        val farming = worldIn.getTileEntity(pos) as? TileEntityFarming

        if (farming != null) {
            if (farming.isOwner(player)) {
                return super.getPlayerRelativeBlockHardness(state, player, worldIn, pos)
            }

            // No break speed, 4s
            if (player.useCooldown("lastNotify.farming", 4 * 20L)) {
                return -1f
            }

            val world = player.world
            if (world.isRemote) {
                player.sendMessage(TranslationTextComponent("info.plant.not_yours"))
            }
            return -1f
        }
        return super.getPlayerRelativeBlockHardness(state, player, worldIn, pos)
    }

    override fun getRenderLayer(): BlockRenderLayer {
        return BlockRenderLayer.CUTOUT_MIPPED
    }

    override fun getFluidState(state: BlockState): IFluidState {
        // With no fluidState given, the block reports the default fluid state.
        return fluidState ?: super.getFluidState(state)
    }

    override fun harvestBlock(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        autoInject(world, player, pos, state, emptyList())
        if (world.isRemote) {
            return
        }

        val belowState = world.getBlockState(pos.down())
        val below      = belowState.block
        // Server only: a compost block below is turned to air once the plant is harvested.
        if (below in ItemFactories.compostBlocks) {
            world.setBlockState(pos.down(), Blocks.AIR.defaultState, 2)
        }
    }

    override fun animateTick(state: BlockState, world: World, pos: BlockPos, rand: Random) {
        val farming = world.getTileEntity(pos) as? TileEntityFarming

        // The two checks are independent, so a plant that is both diseased and finished emits ten
        // particles per call.
        if (farming != null) {
            // Particles
            if (farming.isDiseased) {
                doParticles(world, pos, rand, Colors.Plant.diseased)
            }
            if (farming.isFinishedGrowing) {
                doParticles(world, pos, rand, Colors.COLOR_CYAN)
            }
        }
    }

    private fun doParticles(world: World, pos: BlockPos, rand: Random, color: Int) {
        // The colour is unpacked as 0xRRGGBB into 0..1 channels, e.g. 0xFF8000 gives r = 1.0, g =
        // 128 / 255 ≈ 0.502, b = 0.0. These fill the three slots after the position in
        // addParticle.
        val r = (color shr 16 and 0xFF) / 255.0
        val g = (color shr 8  and 0xFF) / 255.0
        val b = (color        and 0xFF) / 255.0

        repeat(5) {
            // Each particle lands at a random point inside the block's unit cube.
            val x = pos.x + rand.nextDouble()
            val y = pos.y + rand.nextDouble()
            val z = pos.z + rand.nextDouble()

            world.addParticle(ParticleLibrary.spell, x, y, z, r, g, b)
        }
    }

    override fun onBlockActivated(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, handIn: Hand, hit: BlockRayTraceResult): Boolean {
        val farming = world.getTileEntity(pos) as? TileEntityFarming

        if (farming != null) {
            // A non-owner's click only calls updateWatchingPlayer and is still consumed.
            if (!farming.isOwner(player)) {
                farming.updateWatchingPlayer(world, player)
                return true
            }
            // If no plant data matches, the click is consumed with no effect.
            val data = PlantDatas.findMatchingPlant(this) ?: return true

            if (!data.checkHealth.checkAndNotify(player)) {
                // Player didn't have requirements
                return true
            }

            // Player had requirements, do stuff
            if (farming.isDead) {
                // Dead and diseased notices are sent from the client side; the server returns
                // without a message.
                if (world.isRemote) {
                    player.sendMessage(TranslationTextComponent("info.plant.dead"))
                }
                return true
            }

            if (farming.isDiseased) {
                if (world.isRemote) {
                    player.sendMessage(TranslationTextComponent("info.plant.unhealthy"))
                }

                return true
            }

            if (!farming.isFinishedGrowing) {
                // While the plant is growing, the client returns at once and the server reports
                // either unsuitable conditions or, for a healthy plant, progress; a plant that is
                // neither gets no message.
                if (world.isRemote) {
                    return true
                }

                if (!data.canGrowHere(world, pos)) {
                    player.sendMessage(TranslationTextComponent("info.plant.conditions"))
                } else if (farming.isHealthy) {
                    // percentComplete is scaled to a percentage, e.g. 0.5 becomes "50.00%".
                    val percent = farming.percentComplete * 100.0
                    player.sendMessage(TranslationTextComponent("info.plant.healthy", "%.2f".format(percent) + '%'))
                }
                return true
            }

            val event = GrowPlantEvent(player, world, pos, this)

            // post returns true when a listener cancels the event, which stops the harvest.
            if (MinecraftForge.EVENT_BUS.post(event)) {
                return true
            }

            if (!world.isRemote) {
                // Server only: requirements are applied before the generator runs at this position
                // with the world's random.
                data.checkHealth.applyAll(player)

                data.generator.generate(world, world.rand, pos)
            }

        }

        // Every path returns true, so the click is always treated as handled.
        return true
    }

    override fun hasTileEntity(state: BlockState?): Boolean {
        return true
    }

    override fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntity? {
        return TileEntityFarming()
    }
}
