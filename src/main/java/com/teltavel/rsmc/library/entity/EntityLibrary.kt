/*
 * Builds the mod's entity types and wires them into Forge registration and client rendering. Each
 * property creates an EntityType through the private entityType helper, which hands the finished
 * type and its name to pre from Library. Kotlin initializes these properties the first time the
 * object is accessed, so they exist before onRegisterEntityTypes forwards the registry event to
 * onRegister. registerRenderers runs only on the client and maps each entity class to a renderer
 * factory.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.entity.EntityProjectileBase
import com.teltavel.rsmc.entity.EntityProjectileBolt
import com.teltavel.rsmc.entity.EntityProjectileDart
import com.teltavel.rsmc.entity.EntityProjectileJavelin
import com.teltavel.rsmc.entity.EntityProjectileKnife
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.entity.mob.abyssaldemon.EntityAbyssalDemon
import com.teltavel.rsmc.entity.mob.barrows.EntityAhrim
import com.teltavel.rsmc.entity.mob.barrows.EntityDharok
import com.teltavel.rsmc.entity.mob.barrows.EntityGuthan
import com.teltavel.rsmc.entity.mob.barrows.EntityKaril
import com.teltavel.rsmc.entity.mob.barrows.EntityTorag
import com.teltavel.rsmc.entity.mob.barrows.EntityVerac
import com.teltavel.rsmc.entity.mob.barrows.RenderBarrowsWight
import com.teltavel.rsmc.library.Library
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityClassification
import net.minecraft.entity.EntityType
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.registry.RenderingRegistry
import net.minecraftforge.fml.network.FMLPlayMessages

/**
 * Extending Library with EntityType<*> ties onRegister to the entity type registry event.
 */
object EntityLibrary : Library<EntityType<*>>() {
    /* PROJECTILES */

    val entity_projectile_spell: EntityType<EntityProjectileSpell> = entityType(
        "entity_projectile_spell", EntityClassification.MISC, 0.25f, 0.25f,
        EntityLibraryEntityProjectileSpellClosure
    )
    /**
     * Arrow through javelin are typed as EntityType<EntityProjectileBase>, so code reading these
     * properties sees only the base class. Their square hitboxes range from 0.25 by 0.25 (dart,
     * knife) to 0.75 by 0.75 (javelin).
     */
    val entity_projectile_arrow: EntityType<EntityProjectileBase> = entityType(
        "entity_projectile_arrow", EntityClassification.MISC, 0.5f, 0.5f,
        EntityLibraryEntityProjectileArrowClosure
    )
    val entity_projectile_bolt: EntityType<EntityProjectileBase> = entityType(
        "entity_projectile_bolt", EntityClassification.MISC, 0.5f, 0.5f,
        EntityLibraryEntityProjectileBoltClosure
    )
    val entity_projectile_dart: EntityType<EntityProjectileBase> = entityType(
        "entity_projectile_dart", EntityClassification.MISC, 0.25f, 0.25f,
        EntityLibraryEntityProjectileDartClosure
    )
    val entity_projectile_knife: EntityType<EntityProjectileBase> = entityType(
        "entity_projectile_knife", EntityClassification.MISC, 0.25f, 0.25f,
        EntityLibraryEntityProjectileKnifeClosure
    )
    val entity_projectile_javelin: EntityType<EntityProjectileBase> = entityType(
        "entity_projectile_javelin", EntityClassification.MISC, 0.75f, 0.75f,
        EntityLibraryEntityProjectileJavelinClosure
    )

    /* ABYSSAL DEMON */

    val entity_abyssal_demon: EntityType<EntityAbyssalDemon> = entityType(
        "entity_abyssal_demon", EntityClassification.MONSTER, 1.0f, 1.5f, ::EntityAbyssalDemon)

    /* BARROWS BROTHERS */

    val ahrim: EntityType<EntityAhrim> = entityType(
        "ahrim", EntityClassification.MONSTER, 0.6f, 1.95f, ::EntityAhrim)

    /**
     * All six brothers share a 0.6 wide, 1.95 tall hitbox, so a change to one size does not carry
     * over to the others.
     */
    val dharok: EntityType<EntityDharok> = entityType(
        "dharok", EntityClassification.MONSTER, 0.6f, 1.95f, ::EntityDharok)

    val guthan: EntityType<EntityGuthan> = entityType(
        "guthan", EntityClassification.MONSTER, 0.6f, 1.95f, ::EntityGuthan)

    val karil: EntityType<EntityKaril> = entityType(
        "karil", EntityClassification.MONSTER, 0.6f, 1.95f, ::EntityKaril)

    /**
     * Torag and Verac pass closure objects rather than constructor references. Any supplier works
     * here if it matches (EntityType<T>, World) -> T.
     */
    val torag: EntityType<EntityTorag> = entityType(
        "torag", EntityClassification.MONSTER, 0.6f, 1.95f, EntityLibraryToragClosure)

    val verac: EntityType<EntityVerac> = entityType(
        "verac", EntityClassification.MONSTER, 0.6f, 1.95f, EntityLibraryVeracClosure)

    /* HELPERS */

    private fun <T : Entity> entityType(
        name: String,
        classification: EntityClassification,
        width: Float,
        height: Float,
        supplier: (type: EntityType<T>, world: World) -> T,
        clientFactory: ((spawnEntity: FMLPlayMessages.SpawnEntity, world: World) -> T)? = null
    ): EntityType<T> {
        // The chain gives the builder the supplier and classification, then the width and height,
        // then the optional client factory, and builds the type under the same name that is passed
        // to pre. Every call in this object leaves clientFactory at its default, so each type is
        // built with a null custom client factory.
        return pre(EntityType.Builder
            .func_220322_a(supplier, classification)
            .func_220321_a(width, height)
            .setCustomClientFactory(clientFactory)
            .func_206830_a(name), name)
    }

    /**
     * Forge calls this handler only while the object is subscribed to the event bus that fires
     * entity type registration. It adds no logic of its own and leaves the work to
     * Library.onRegister.
     */
    @SubscribeEvent
    fun onRegisterEntityTypes(event: RegistryEvent.Register<EntityType<*>>) = onRegister(event)

    /**
     * Forge strips OnlyIn(Dist.CLIENT) members from other distributions, so server-side code must
     * never call this method.
     */
    @OnlyIn(Dist.CLIENT)
    fun registerRenderers() {
        // Handlers are keyed by Java class, so a renderer applies only to entities whose runtime
        // class is exactly the class passed in.
        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileSpell::class.java,
            EntityLibraryRegisterRenderersClosure
        )

        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileArrow::class.java,
            EntityLibraryRegisterRenderersClosure2
        )

        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileBolt::class.java,
            EntityLibraryRegisterRenderersClosure3
        )

        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileDart::class.java,
            EntityLibraryRegisterRenderersClosure4
        )

        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileKnife::class.java,
            EntityLibraryRegisterRenderersClosure5
        )

        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileJavelin::class.java,
            EntityLibraryRegisterRenderersClosure6
        )

        // The abyssal demon and each Barrows brother get their own registration line, so a new mob
        // also needs its own line here.
        RenderingRegistry.registerEntityRenderingHandler(EntityAbyssalDemon::class.java, EntityLibraryRegisterRenderersClosure7)

        RenderingRegistry.registerEntityRenderingHandler(EntityAhrim::class.java, EntityLibraryRegisterRenderersClosure8)
        RenderingRegistry.registerEntityRenderingHandler(EntityDharok::class.java, EntityLibraryRegisterRenderersClosure9)
        // Guthan and Karil pass the RenderBarrowsWight constructor directly, while the other
        // brothers go through closure objects.
        RenderingRegistry.registerEntityRenderingHandler(EntityGuthan::class.java, ::RenderBarrowsWight)
        RenderingRegistry.registerEntityRenderingHandler(EntityKaril::class.java, ::RenderBarrowsWight)
        RenderingRegistry.registerEntityRenderingHandler(EntityTorag::class.java, EntityLibraryRegisterRenderersClosure12)
        RenderingRegistry.registerEntityRenderingHandler(EntityVerac::class.java, EntityLibraryRegisterRenderersClosure13)
    }
}
