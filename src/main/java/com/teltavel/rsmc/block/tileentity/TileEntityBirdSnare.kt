package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.skill.hunter.HunterTrapManager

/** A set bird snare trap: it catches birds. */
class TileEntityBirdSnare : TileEntityTrap(TileEntityLibrary.tile_entity_bird_snare, HunterTrapManager.bird_snare)
