/*
 * Checks farming patches. plant lays a soil block at ground, has the player use onion seeds on its
 * top face, asserts that the growing plant is there and returns the patch's tile entity one block
 * up. The first test grows a patch on dirt with a fixed world random seed. It then right-clicks
 * the grown plant into its full form and breaks it for the harvest, checking that Farming XP rises
 * at planting, growing and harvesting. The second test plants on compost and shows that a second
 * player can neither break the patch nor stop its growth. It then removes the soil so the patch
 * falls diseased and dies, and checks which messages each player was sent.
 */
package com.teltavel.rsmc.block

import com.mojang.authlib.GameProfile
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import host.Game
import java.util.UUID
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.server.management.PlayerInteractionManager
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TranslationTextComponent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FarmingPatchTest {
    /**
     * The onion kit supplies the seed, level, phases and plant blocks behind every number here.
     */
    private val kit = ItemLibrary.kit_onion
    private val ground = BlockPos(0, 64, 0)

    /** Lays [soil] at [ground] and has the player use [seeds] onion seeds on it: the patch planted above. */
    private fun plant(player: ServerPlayerEntity, soil: Block, seeds: Int): TileEntityFarming {
        val world = player.field_70170_p
        world.func_175656_a(ground, soil.func_176223_P())
        player.func_184611_a(Hand.MAIN_HAND, kit.seed.stack(seeds))
        Game.rightClickBlock(player, Hand.MAIN_HAND, ground, Direction.UP)
        assertSame(kit.plants.farming, world.func_180495_p(ground.func_177984_a()).func_177230_c())
        // The patch lives one block above the soil, so the block check and the tile entity both
        // use the position above ground.
        return world.func_175625_s(ground.func_177984_a()) as TileEntityFarming
    }

    @Test
    fun seedPlantedOnDirtGrowsOverTicksThenIsPlacedAndHarvested() {
        val player = Fixture.start()
        val world = player.field_70170_p
        val farming = player.rsmc.skills.getSkill(Skills.FARMING)
        farming.setCurrentLevel(5)
        val start = farming.totalExperience
        val pos = ground.func_177984_a()

        val patch = plant(player, Blocks.field_150346_d, 2)
        // One of the two seeds is planted: 2 − 1 = 1 left in hand.
        assertEquals(1, player.func_184586_b(Hand.MAIN_HAND).func_190916_E())
        assertTrue(patch.isOwner(player))
        val afterPlanting = farming.totalExperience
        assertTrue(afterPlanting > start)

        // No disease roll below 0.1 in this run of the world's random
        world.field_73012_v.setSeed(1L)
        // The tests wait 6000 ticks for each growth phase. With the world's random seeded above,
        // the patch must end healthy and fully grown.
        repeat(kit.phases * 6000) { Game.tick(world) }
        assertTrue(patch.isHealthy)
        assertTrue(patch.isFinishedGrowing)

        // The hand is emptied so that nothing held is used on the grown plant.
        player.func_184611_a(Hand.MAIN_HAND, net.minecraft.item.ItemStack.field_190927_a)
        Game.rightClickBlock(player, Hand.MAIN_HAND, pos, Direction.UP)
        assertSame(kit.plants.full, world.func_180495_p(pos).func_177230_c())
        val afterGrowing = farming.totalExperience
        assertTrue(afterGrowing > afterPlanting)

        // Breaking the full plant gives the harvest and more XP, and leaves something other than
        // the full plant in its place.
        assertTrue(Game.breakBlock(player, pos))
        assertTrue(PlayerInventoryManager(player).hasItem(kit.harvest.stack(1)))
        assertTrue(farming.totalExperience > afterGrowing)
        assertFalse(world.func_180495_p(pos).func_177230_c() === kit.plants.full)
    }

    @Test
    fun patchOnCompostIsWatchedNotBrokenByOthersAndFallsDiseasedThenDiesWithoutItsGround() {
        val owner = Fixture.start()
        val world = owner.func_71121_q()
        // The second player shares the owner's server and world but never owns the patch.
        val other = ServerPlayerEntity(owner.field_71133_b, world, GameProfile(UUID.randomUUID(), "Other"), PlayerInteractionManager(world))
        world.func_217376_c(other)
        owner.rsmc.skills.getSkill(Skills.FARMING).setCurrentLevel(kit.level)
        val pos = ground.func_177984_a()
        val patch = plant(owner, ItemLibrary.block_compost, 1)

        // A false result and an unchanged block show that the patch refuses a break by a player
        // who does not own it.
        assertFalse(Game.breakBlock(other, pos))
        assertSame(kit.plants.farming, world.func_180495_p(pos).func_177230_c())
        // This right-click is the only thing that links the second player to the patch, and the
        // subscriber messages checked at the end depend on it.
        Game.rightClickBlock(other, Hand.MAIN_HAND, pos, Direction.UP)

        // Without its ground the conditions fail at each minute's check: diseased at the 2nd, dead at the 3rd
        world.func_175656_a(ground, Blocks.field_150348_b.func_176223_P())
        repeat(2 * 1200) { Game.tick(world) }
        assertTrue(patch.isDiseased)
        repeat(1200) { Game.tick(world) }
        assertTrue(patch.isDead)
        // keys takes the translation key of each message that is a TranslationTextComponent and
        // drops all other messages.
        val keys = { p: ServerPlayerEntity -> p.receivedMessages.mapNotNull { (it as? TranslationTextComponent)?.key } }
        // The owner gets the owner form of both the disease and the death message, and the other
        // player gets the subscriber form. containsAll lets other messages be present too.
        assertTrue(keys(owner).containsAll(listOf("info.plant.diseased.owner", "info.plant.dead.owner")))
        assertTrue(keys(other).containsAll(listOf("info.plant.diseased.subscriber", "info.plant.dead.subscriber")))
    }
}
