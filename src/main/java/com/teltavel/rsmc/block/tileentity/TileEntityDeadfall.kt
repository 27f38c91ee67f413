package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.skill.hunter.HunterTrapManager

/** A set deadfall trap: it catches kebbits. */
class TileEntityDeadfall : TileEntityTrap(TileEntityLibrary.tile_entity_deadfall, HunterTrapManager.deadfall)
