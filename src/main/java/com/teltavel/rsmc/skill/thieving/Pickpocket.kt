/*
 * Defines a thieving action that a player can attempt on a living entity, built from a plugin
 * definition. The nested Def creates a Pickpocket and registers it in Pickpockets under a key of
 * entity type, profession and custom name. Def.removeItem unregisters it by the same key. onAdded
 * and onRemoved list and unlist the object's guide in the thieving skill guide. doPickpocket rolls
 * a skill-scaled chance, then either hands out drops from the configured tables or reports failure
 * and deals damage.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.droptable.DropPicker
import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.droptable.EmptyDropResult
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetPlayerCoinsMessage
import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.TitledItemGuide
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.DamageSource
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.fml.network.PacketDistributor
import net.minecraftforge.registries.ForgeRegistries

/**
 * On each successful roll, tables are passed whole to DropTables.getDrops.
 */
class Pickpocket(val requirements: SkillRequirements, icon: ItemStack, displayName: String, private val baseChance: Double, private val failureMessage: ITextComponent?, private val successMessage: ITextComponent?,private val tables: List<DropPicker>) :
    PluginObject {
    /**
     * level has no backing field and reads only requirements, so it can be used here even though
     * it is declared below.
     */
    private val guide: Guide = TitledItemGuide(
        level,
        icon,
        StringTextComponent(displayName),
        TranslationTextComponent("guide.thieving.pickpocket.notification", displayName),
        TranslationTextComponent("guide.thieving.pickpocket.description", displayName)
    )

    /**
     * Gets the required level for this skill, or 0 if none is required
     */
    private val level: Int
        get() = requirements.getRequirement(Skills.THIEVING)?.level ?: 0

    /**
     * onAdded and onRemoved pass the same guide instance and category key, so removal finds what
     * was added.
     */
    override fun onAdded() {
        Skills.THIEVING.skillGuide.addGuide(guide, "guide.thieving.pickpocket.category")
    }

    override fun onRemoved() {
        Skills.THIEVING.skillGuide.removeGuide(guide, "guide.thieving.pickpocket.category")
    }

    fun doPickpocket(attacker: PlayerEntity, target: LivingEntity){
        val rng = attacker.func_70681_au()
        val skill = attacker.rsmc.skills[Skills.THIEVING]
        // Effectiveness is measured against the required level, not against the player's own
        // level.
        val effectiveness = skill.getEffectiveness(level)
        var chance = baseChance
        val ineffective = 1-chance

        // The chance moves from baseChance toward 1 in proportion to effectiveness. With
        // baseChance 0.4 and effectiveness 0.5, chance = 0.4 + 0.6 * 0.5 = 0.7. An effectiveness
        // of 0 leaves the chance at 0.4.
        chance = chance + (ineffective * effectiveness)

        // roll to see if we hit
        if (rng.nextDouble() < chance){
            val result = DropTables.getDrops(target, attacker, rng, tables)

            // An empty result counts as nothing happening. The method returns before
            // requirements.applyAll, so applyAll runs only when the roll yields drops.
            if (result != EmptyDropResult){
                val drops = result.items
                successMessage?.let { attacker.func_145747_a(it) }
                val inventory = PlayerInventoryManager(attacker)
                drops.forEach {
                    // Coins go to the player's gold pieces instead of the inventory
                    if (it.func_77973_b() == ItemLibrary.item_gold_coin) {
                        // Gold coins are added to goldPieces. On a server, the new total is sent
                        // to this player alone through PacketDistributor.PLAYER.
                        attacker.rsmc.goldPieces += it.func_190916_E()
                        (attacker as? ServerPlayerEntity)?.let { player ->
                            RSMCPacketHandler.send(PacketDistributor.PLAYER.with(PickpocketDoPickpocketClosure3(player)), SetPlayerCoinsMessage(attacker.rsmc.goldPieces))
                        }
                    }
                    else {
                        // Every other drop goes through the single PlayerInventoryManager created
                        // for this attempt.
                        inventory.addItem(it)
                    }
                }
            }else{
                attacker.func_145747_a(TranslationTextComponent("info.general.nothing_happens"))
                return
            }
            requirements.applyAll(attacker)
        }else{
            failureMessage?.let { attacker.func_145747_a(it) }
            // A failed roll shows the optional failure message, then applies a DamageSource named
            // "pickpocket" with an amount of 1.
            attacker.func_70097_a(DamageSource("pickpocket"), 1F)
        }
    }

    class Def(
        val entity: String,
        val profession: String?,
        val customName: String?,
        val notificationName: String,
        val icon: ItemStackDef,
        val baseChance: Double, // base success chance before skill effectiveness is applied
        val failureMessage: String?,
        val successMessage: String?,
        val requirements: Array<SkillDef>?,
        val tables: Array<DropPicker.Def>,
    ): PluginDef {
        override fun addItem() {
            // If the entity or profession is not registered, nothing is added and no error is
            // raised.
            val key = getKey() ?: return

            val req = SkillRequirements()
            // mapNotNull skips any SkillDef whose getSkillData returns null.
            requirements?.mapNotNull { it.getSkillData() }?.forEach { req.require(it) }

            // Failure and success messages become literal text components, not translation keys.
            val obj = Pickpocket(req,
                icon = icon.itemStack,
                displayName = notificationName,
                baseChance = baseChance,
                failureMessage = failureMessage?.let { StringTextComponent(it) },
                successMessage = successMessage?.let { StringTextComponent(it) },
                tables = tables.map { it.get })
            Pickpockets.addItem(key, obj)
        }

        override fun removeItem() {
            val key = getKey() ?: return
            // The key is rebuilt from the same fields, so removal only works if the registry
            // lookups succeed as they did when adding.
            Pickpockets.removeItem(key)
        }

        private fun getKey(): List<Any?>?{
            val theEntity = ForgeRegistries.ENTITIES.getValue(ResourceLocation(entity)) ?: return null
            // A missing profession falls back to "none", which ResourceLocation resolves in the
            // default namespace.
            val profession = ForgeRegistries.PROFESSIONS.getValue(ResourceLocation(profession?: "none")) ?: return null

            // List keys compare element by element, so customName, even when null, tells apart
            // entries that share an entity and profession.
            return listOf(theEntity, profession, customName)
        }
    }
}
