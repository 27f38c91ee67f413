/*
 * Builds mod blocks from shared property presets: ores, farming plants, storage blocks and
 * compost. Each factory constructs a block and passes it through pre with a name, and sometimes an
 * item group, and most also through tint with a color or a color delegate. Farming and compost
 * blocks are also added to farmingBlocks and compostBlocks, which grow with every call and are
 * never cleared here. The presets are built once, when the object first initializes, and every
 * block made from them shares the same instance.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.block.BlockFarming
import com.teltavel.rsmc.block.BlockOre
import com.teltavel.rsmc.block.BlockStorage
import com.teltavel.rsmc.block.RockType
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.fluid.IFluidState
import net.minecraft.item.ItemGroup
import net.minecraft.item.ItemStack
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.ResourceLocation
import net.minecraftforge.common.ToolType
import java.util.Random

object ItemFactories {

  val leavesProperties:Block.Properties = Block.Properties.func_200945_a(Material.field_151584_j).func_200947_a(net.minecraft.block.SoundType.field_185850_c).func_200948_a(0.3f, 10000F)

  /**
   * Default properties for farming; unlike leavesProperties, it also appends func_200942_a().
   */
  val plantProperties:Block.Properties = Block.Properties.func_200945_a(Material.field_151585_k).func_200947_a(net.minecraft.block.SoundType.field_185850_c).func_200948_a(2f, 10000F).func_200942_a()

  /**
   * Filled only as a side effect of farming; it holds each block that call returns.
   */
  val farmingBlocks = HashSet<Block>()

  /**
   * Shared by all storage blocks, so every one gets harvest level 2 with a pickaxe, whatever its
   * group or color.
   */
  private val storageBlockProperties = Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(net.minecraft.block.SoundType.field_185852_e).func_200948_a(4f, 10000F).harvestLevel(2).harvestTool(ToolType.PICKAXE)

  private val compostProperties = Block.Properties.func_200945_a(Material.field_151578_c).func_200947_a(net.minecraft.block.SoundType.field_185849_b).func_200948_a(0.5f, 10000F)

  val compostBlocks = HashSet<Block>()

  /**
   * Properties are built fresh on each call so that each ore carries its own harvest level and
   * hardness. Only the timer of the respawn config reaches BlockOre, and itemGetter is handed over
   * unchanged.
   */
  fun oreBlock(name:String, harvest:Int, respawn: RSMCConfig.Ores.Config, hardness:Float, color: Int, rockType: RockType, modId: String, group: ItemGroup = ItemGroups.smithing, itemGetter:(Random) -> List<ItemStack>): Block = Block.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).harvestLevel(harvest).func_200948_a(hardness, 10000F).harvestTool(ToolType.PICKAXE)
      .let { BlockOre(it, respawn.timer, rockType, itemGetter) }
      .pre(ResourceLocation(modId, name), group)
      .tint(color)

  /**
   * Fixes rock type STONE, mod id "rsmc" and the smithing group, so oreBlock("x", …) gets
   * ResourceLocation("rsmc", "x").
   */
  fun oreBlock(name:String, harvest:Int, respawn: RSMCConfig.Ores.Config, hardness:Float, color: Int, itemGetter:(Random) -> List<ItemStack>) = oreBlock(name, harvest, respawn, hardness, color, RockType.STONE, "rsmc", ItemGroups.smithing, itemGetter)

  /**
   * The block is added to farmingBlocks after pre and tint have run, so the set holds the value
   * tint returned.
   */
  fun farming(name:String, handler: BlockColorDelegate, properties:Block.Properties = plantProperties, fluidState:IFluidState? = null): Block = BlockFarming(properties, fluidState).pre(name).tint(handler).also { farmingBlocks += it }

  fun storageBlock(renderLayer:BlockRenderLayer,name:String, group:ItemGroup, color:Int): Block = BlockStorage(storageBlockProperties, renderLayer).pre(name, group).tint(color)

  /**
   * Compost is never tinted and always goes to the farming group.
   */
  fun compost(name:String) = Block(compostProperties).pre(name, ItemGroups.farming).also { compostBlocks += it }
}
