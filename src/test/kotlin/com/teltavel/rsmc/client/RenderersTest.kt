/*
 * Checks the mod's client-side entity rendering. The first test covers every entity type
 * registered under the "rsmc" namespace: each one must have a renderer that can be looked up and
 * called on a new instance. Karil and the abyssal demon must get their own renderer classes, and
 * the player skin renderers must carry exactly the mod's three layers. The second test covers a
 * variant mob loaded from a plugin, which must get a texture made from base64 PNG data. It must
 * then fall back to the renderer's own texture once the plugin is gone. TestPlugins is stopped
 * after each test.
 */
package com.teltavel.rsmc.client

import com.google.common.hash.Hashing
import com.teltavel.rsmc.ClientFixture
import com.teltavel.rsmc.ClientFixture.field
import com.teltavel.rsmc.Fixture
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.mob.abyssaldemon.RenderAbyssalDemon
import com.teltavel.rsmc.entity.mob.barrows.RenderBarrowsWight
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.plugins.TestPlugins
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.entity.Entity
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RenderersTest {
    private val manager = Minecraft.func_71410_x().func_175598_ae()

    @AfterEach
    fun stop() = TestPlugins.stop()

    @Test
    fun `every mod entity has a renderer that draws it, and the player's armour, head and cape layers are RSMC's`() {
        val world = ClientFixture.start().field_70170_p
        val types = ForgeRegistries.ENTITIES.filter { it.registryName!!.namespace == "rsmc" }
        // The count is exact, so adding or removing a mod entity type means changing 13 here.
        assertEquals(13, types.size)
        for (type in types) {
            val entity = type.func_200721_a(world)!!
            // The cast lets the renderer be called with a plain Entity. A null lookup fails the
            // next assertion, with the type's registry name as the message.
            val renderer = manager.func_78715_a(entity.javaClass) as EntityRenderer<Entity>?
            assertNotNull(renderer, type.registryName.toString())
            // The call uses zero offsets, zero yaw and 0.5 as the last argument. The test passes
            // for this type only if the call returns without throwing.
            renderer!!.func_76986_a(entity, 0.0, 0.0, 0.0, 0f, 0.5f)
        }
        assertTrue(manager.func_78715_a(EntityLibrary.karil.func_200721_a(world)!!.javaClass) is RenderBarrowsWight)
        assertTrue(manager.func_78715_a(EntityLibrary.entity_abyssal_demon.func_200721_a(world)!!.javaClass) is RenderAbyssalDemon)

        for (skin in listOf("default", "slim")) {
            // Reads the private field field_177097_h of each skin renderer by name. The list must
            // hold these three layer classes in this order and nothing else.
            val layers = manager.getSkinMap()[skin]!!.field("field_177097_h") as List<*>
            assertEquals(listOf(BetterArmorLayer::class, BetterHeadLayer::class, BetterCapeLayer::class), layers.map { it!!::class })
        }
    }

    @Test
    fun `a variant mob's renderer answers the texture of its base64 data, a mob without one the renderer's own`() {
        // A blank 2x2 ARGB image written as PNG gives a small, valid payload for the variant's
        // "texture" field.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB), "png", it) }
        val data = Base64.getEncoder().encodeToString(png.toByteArray())
        TestPlugins.clear()
        // The plugin is written before ClientFixture.start, and the demon created after the start
        // is expected to carry the "painted" variant.
        TestPlugins.write("mobs", "mobs.json" to """{"variants": [{"name": "painted", "entity": "rsmc:entity_abyssal_demon", "wild": true, "texture": "$data"}]}""")
        val world = ClientFixture.start().field_70170_p
        val demon = EntityLibrary.entity_abyssal_demon.func_200721_a(world)!!
        assertEquals("painted", demon.rsmc.variant?.name)
        val renderer = manager.func_78715_a(demon.javaClass) as RenderAbyssalDemon
        // func_110775_a is not public on EntityRenderer, so it is looked up by reflection and made
        // accessible. It can then be called on both demons.
        val texture = EntityRenderer::class.java.getDeclaredMethod("func_110775_a", Entity::class.java).also { it.isAccessible = true }
        // The expected name hashes the base64 string's characters with SHA-1, not the decoded PNG
        // bytes.
        val location = ResourceLocation("rsmc", "mob_textures/" + Hashing.sha1().hashUnencodedChars(data))
        assertEquals(location, texture.invoke(renderer, demon))
        assertTrue(Minecraft.func_71410_x().field_71446_o.func_110581_b(location) is Base64Texture)
        // the plugin taken out, a new demon spawns plain
        TestPlugins.clear()
        // After the reload, the same renderer object returns the default texture for a demon
        // created afterwards. The texture is therefore chosen per entity when asked, not fixed in
        // the renderer.
        Fixture.command("/rsmcreload")
        val plain = EntityLibrary.entity_abyssal_demon.func_200721_a(world)!!
        assertEquals(ResourceLocation("rsmc", "textures/entity/mob/abyssal_demon.png"), texture.invoke(renderer, plain))
    }
}
