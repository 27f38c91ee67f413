/*
 * Wraps one Minecraft entity for scripts: it reads position, motion, name, type, dimension and
 * stored data, and it runs simple actions such as teleporting, messaging, setting velocity,
 * setting fire and removing the entity. Neighbour queries search a box around the entity, wrap
 * each hit with getWrapped and filter the results by the wrapper's tags. The open members are
 * defaults: the equipment getters return empty stacks, health is zero, and the effect, attribute
 * and damage hooks do nothing. Item lookups read the entity's captured drops, and giving items
 * drops them into the world.
 */
package com.teltavel.rsmc.scripting

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.capability.script.ScriptData
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.statuseffects.StatusEffectInstance
import net.minecraft.client.entity.player.RemoteClientPlayerEntity
import net.minecraft.entity.Entity
import net.minecraft.entity.ai.attributes.AttributeModifier
import net.minecraft.entity.ai.attributes.IAttribute
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.StringTextComponent
import net.minecraft.world.World
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.common.DimensionManager
import java.util.Random
import java.util.UUID

@Suppress("unused")
open class EntityWrapper(val entity: Entity) {

    /**
     * These classification flags default to false. Tag filtering in matches and getNearbyEntities
     * reads tags, not these flags.
     */
    open val isHostile: Boolean = false

    open val isPassive: Boolean = false

    open val isUndead: Boolean = false

    open val isArthropod: Boolean = false

    /**
     * A plain wrapper carries only the tag "entity", so it only passes the "living" or "item"
     * filters in getNearbyEntities if its tags are overridden.
     */
    open val tags: Array<String> = arrayOf("entity")

    val name: String
        get() = entity.displayName.formattedText

    val entityType: String
        get() = entity.type.registryName.toString()

    val entityId: Int
        get() = entity.entityId

    val age: Int
        get() = entity.ticksExisted

    val x: Double
        get() = entity.posX

    val y: Double
        get() = entity.posY

    val z: Double
        get() = entity.posZ

    val velX: Double
        get() = entity.motion.x

    val velY: Double
        get() = entity.motion.y

    val velZ: Double
        get() = entity.motion.z

    val isSneaking: Boolean
        get() = entity.isSneaking

    /**
     * Builds a new NBTWrapper around the entity's persistent compound on each read.
     */
    val entityData: NBTWrapper
        get() = NBTWrapper(entity.persistentData)

    val scriptData: Map<String, Any>
        get() {
            // The !! throws if the capability was never set. An entity without the capability gets
            // a newly built ScriptData, which is not attached to the entity.
            return entity.getCapability(
                Capabilities.SCRIPT_DATA!!
            ).orElseGet(::ScriptData).data
        }

    val uniqueId: UUID
        get() = entity.uniqueID

    /**
     * Falls back to an empty string when the dimension type has no registry name.
     */
    val dimension: String
        get() = entity.dimension.registryName?.toString() ?: ""

    /**
     * Does nothing on the client. A null, unknown or current dimension id keeps the current world.
     * Only server players can change world; other entities just get new coordinates in their
     * current world.
     */
    fun setLocation(x: Double, y: Double, z: Double, dimensionId: String? = null) {
        if (isRemote) return

        // The flag is written before the move, even when the requested dimension falls back to the
        // current world.
        entity.persistentData.putBoolean("teleporting", true)

        val dim: World = if (dimensionId == null) {
            entity.world
        } else {
            getDimensionWorld(dimensionId) ?: entity.world
        }

        // Players are moved with the server player teleport, other entities just get a new position
        if (entity is ServerPlayerEntity) {
            // The cast holds because client-side calls have already returned, so the world is a
            // server world.
            entity.teleport(
                dim as ServerWorld,
                x,
                y,
                z,
                entity.rotationYaw,
                entity.rotationPitch
            )
        } else {
            entity.setPosition(x, y, z)
        }
    }

    /**
     * Returns null for an unknown key, for the dimension the entity is already in, or when there
     * is no server; the caller then uses the current world.
     */
    private fun getDimensionWorld(key: String): World? {
        val dimension = getDimension(key) ?: return null

        // Don't do anything if we're already in this dimension
        if (dimension === entity.dimension) return null
        val server = entity.server ?: return null

        // Get the world associated with this dimension
        return DimensionManager.getWorld(server, dimension, false, true)
    }

    /**
     * ResourceLocation throws on malformed ids, and a key without a namespace is read as
     * "minecraft", e.g. "the_nether".
     */
    private fun getDimension(key: String): DimensionType? {
        // Make sure the dimension exists
        val res = DimensionManager.getRegistry().getValue(ResourceLocation(key))
        return if (res.isPresent) res.get() else null
    }

    /**
     * On the client, other players' copies are skipped. The local player and server-side entities
     * still get the message.
     */
    fun sendMessage(msg: String) {
        // Make sure remote players don't get chat messages
        if (isRemote && entity is RemoteClientPlayerEntity) return

        entity.sendMessage(StringTextComponent(msg))
    }


    fun setVelocity(
        x: Double,
        y: Double,
        z: Double
    ) {
        entity.setMotion(x, y, z)
    }

    fun compare(other: EntityWrapper): Boolean {
        // Compares the wrapped entities, not the wrappers, so two wrappers of the same entity
        // match.
        return entity == other.entity
    }

    fun getNearbyEntities(
        radius: Double,
        tag: String?
    ): List<EntityWrapper> {
        // The box is the entity's own bounds widened by radius on every axis. For example, radius
        // 2 turns a 0.6-wide box into a 4.6-wide one, so the search is a cube, not a sphere.
        val aabb = entity.boundingBox.grow(radius, radius, radius)
        // The entity itself is excluded from the results.
        val list = entity.world.getEntitiesWithinAABBExcludingEntity(entity, aabb)

        val ret = list.map { it.getWrapped() }

        // A null tag keeps every wrapped neighbour.
        return if (tag == null) ret else ret.filter { it.tags.contains(tag) }
    }

    fun getClosestLivingEntity(
        radius: Double
    ): EntityWrapper? {
        // Returns null when no neighbour has the tag. On equal distances the first one found wins.
        // A match in a corner of the cube can lie farther away than radius.
        return getNearbyEntities(radius, "living").minByOrNull { it.entity.getDistance(this.entity) }
    }

    fun getClosestItem(
        radius: Double
    ): EntityWrapper? {
        return getNearbyEntities(radius, "item").minByOrNull { it.entity.getDistance(this.entity) }
    }

    fun kill() {
        // Removes the entity directly instead of killing it through damage.
        entity.remove()
    }

    fun setFire(
        time: Int
    ) {
        // Vanilla reads time as seconds.
        entity.setFire(time)
    }

    fun matches(tag: String): Boolean {
        return tags.contains(tag)
    }

    /**
     * True on the client side, where the server-only actions return early.
     */
    val isRemote: Boolean
        get() = entity.world.isRemote


    // Base implementations; most of these do nothing for a plain entity.

    open fun applyPotionEffect(
        id: String,
        duration: Int,
        amplifier: Int
    ) {

    }

    open fun applyStatusEffect(id: String, spacing: Int, data: Map<String, Any>) {

    }

    open fun getStatusEffect(id: String): StatusEffectInstance? {
        return null
    }

    open fun removeStatusEffect(id: String) {

    }

    open fun applyAttributeModifier(
        attribute: IAttribute,
        uuid: UUID,
        name: String,
        amount: Double,
        operation: AttributeModifier.Operation
    ) {

    }

    open fun removeAttributeModifier(
        attribute: IAttribute,
        uuid: UUID
    ) {

    }

    open fun getRSMCData(): RSMCData? {
        return null
    }

    /**
     * Returns the world's shared generator, not a per-entity one.
     */
    open val random: Random
        get() = entity.world.getRandom()

    open fun damageItem(stack: ItemWrapper, amount: Int) {
    }

    open fun getItem(): ItemWrapper {
        // Builds a new empty wrapper on each call, unlike the slot getters below, which return
        // ItemWrapper.EMPTY.
        return ItemWrapper(ItemStack.EMPTY)
    }

    open fun getHealth(): Float {
        return 0f
    }

    open fun getMaxHealth(): Float {
        return 0f
    }

    open fun heal(
        amount: Float
    ) {
    }

    open fun hurt(
        source: EntityWrapper,
        type: String,
        amount: Float
    ) {
    }

    open fun hurtIndirect(
        source: EntityWrapper,
        trueSource: EntityWrapper,
        type: String,
        amount: Float,
        projectile: Boolean,
        magic: Boolean
    ) {
    }

    open fun getSpawn(): IntArray {
        // The default spawn is the origin 0, 0, 0.
        return intArrayOf(0, 0, 0)
    }

    open fun getRotationYaw(): Float {
        return entity.rotationYaw
    }

    open fun setRotationYaw(yaw: Float) {
        entity.rotationYaw = yaw
    }

    open fun getRotationYawHead(): Float {
        // Head yaw defaults to 0, and its setter does nothing.
        return 0f
    }

    open fun setRotationYawHead(yaw: Float) {

    }

    open fun getRotationPitch(): Float {
        return entity.rotationPitch
    }

    open fun setRotationPitch(pitch: Float) {
        entity.rotationPitch = pitch
    }

    open fun getMainHand(): ItemWrapper {
        // By default every equipment slot reads as ItemWrapper.EMPTY, and each setter does
        // nothing.
        return ItemWrapper.EMPTY
    }

    open fun setMainHand(item: ItemWrapper) {}

    open fun getOffHand(): ItemWrapper {
        return ItemWrapper.EMPTY
    }

    open fun setOffHand(item: ItemWrapper) {}

    open fun getHead(): ItemWrapper {
        return ItemWrapper.EMPTY
    }

    open fun setHead(item: ItemWrapper) {}

    open fun getChest(): ItemWrapper {
        return ItemWrapper.EMPTY
    }

    open fun setChest(item: ItemWrapper) {}

    open fun getLegs(): ItemWrapper {
        return ItemWrapper.EMPTY
    }

    open fun setLegs(item: ItemWrapper) {}

    open fun getFeet(): ItemWrapper {
        return ItemWrapper.EMPTY
    }

    open fun setFeet(item: ItemWrapper) {}

    open fun getCape(): ItemWrapper {
        return ItemWrapper.EMPTY
    }

    open fun setCape(item: ItemWrapper) {}

    open fun getGloves(): ItemWrapper {
        return ItemWrapper.EMPTY
    }

    open fun setGloves(item: ItemWrapper) {}

    open fun getNeck(): ItemWrapper {
        return ItemWrapper.EMPTY
    }

    open fun setNeck(item: ItemWrapper) {}

    open fun getHand(): ItemWrapper {
        return ItemWrapper.EMPTY
    }

    open fun setHand(item: ItemWrapper) {}

    open fun getAmmo(): ItemWrapper {
        return ItemWrapper.EMPTY
    }

    open fun setAmmo(item: ItemWrapper) {}

    open fun getAttackTarget(): EntityWrapper? {
        return null
    }

    open fun setAttackTarget(target: EntityWrapper?) {}

    open fun hasItem(
        wrapper: ItemWrapper
    ): Boolean {
        // captureDrops returns null when drops are not being captured, which counts as not having
        // the item.
        val drops = entity.captureDrops() ?: return false
        val stack = wrapper.stack
        for (it in drops.iterator()) {
            val other = it.item
            // A match needs the same item and equal NBT tags; stack size is ignored.
            if (ItemStack.areItemsEqual(other, stack)) {
                if (ItemStack.areItemStackTagsEqual(other, stack)) {
                    return true
                }
            }
        }
        return false
    }

    open fun getItemCount(
                     wrapper: ItemWrapper
    ): Int {
        // Same matching as hasItem, but it counts matching dropped entities, not items. For
        // example, two captured stacks of 16 give 2.
        val drops = entity.captureDrops() ?: return 0
        val stack = wrapper.stack
        var count = 0
        for (item in drops.iterator()) {
            val other = item.item
            if (ItemStack.areItemsEqual(other, stack)) {
                if (ItemStack.areItemStackTagsEqual(other, stack)) {
                    count++
                }
            }
        }
        return count
    }

    open fun setItemInSlot(
        slot: Int,
        stack: ItemWrapper
    ) {
    }

    open fun getItemInSlot(
        slot: Int
    ): ItemWrapper {
        return ItemWrapper(ItemStack.EMPTY)
    }

    open fun giveItems(
        items: Iterable<ItemStack>
    ): Boolean {
        for (item in items)
            // Each stack is dropped into the world one block above the entity's position instead
            // of being stored.
            entity.entityDropItem(item, 1.0f)
        // Returns false even though every stack was dropped.
        return false
    }

    open fun giveItem(wrapper: ItemWrapper): Boolean {
        // Drops the stack like giveItems and also returns false.
        entity.entityDropItem(wrapper.stack, 1.0f)
        return false
    }

    open fun consumeItem(wrapper: ItemWrapper): Boolean {
        return false
    }

    open fun consumeItemAmount(wrapper: ItemWrapper, amt: Int): Int {
        // By default nothing is consumed, and amt comes back unchanged.
        return amt
    }
}
