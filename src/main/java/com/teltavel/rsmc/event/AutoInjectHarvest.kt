package com.teltavel.rsmc.event

import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.eventbus.api.Event

/**
 * Posted before the [drops] of a harvested block go straight into the [player]'s inventory; change [drops] to alter them
 */
class AutoInjectHarvest(val world: World, val pos: BlockPos, val state: BlockState, val drops: MutableList<ItemStack>, val player: PlayerEntity) : Event()
