/*
 * Has a power-based chance to turn iron ore dropped from an iron ore block into iron bars. The
 * conversion grants Smithing XP and spends 10 charges.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.event.AutoInjectHarvest
import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

object CharmInfernus : CharmEventRegister {

    override fun registerBehaviors(charm: Charm) {
        charm[AutoInjectHarvest::class] = this::onHarvest
    }

    private fun onHarvest(entity: LivingEntity, power: Double, source: ItemStack, event: AutoInjectHarvest) {
        val state = event.state
        if(state.func_177230_c() != ItemLibrary.kit_ore_iron.block) return
        // Succeeds when the roll is below 0.5 × power, so power 2 or more always converts.
        if (entity.func_70681_au().nextDouble() >= 0.5 * power) return
        val drops = event.drops
        val ironOre = drops.filter { it.func_77973_b() == ItemLibrary.kit_ore_iron.item }
        // Bars equal the summed stack sizes, so stacks of 1 and 2 ore become one stack of 3 bars,
        // and XP is the per-bar experience times 3. With no iron ore the count is 0, but charges
        // are still spent.
        val count = ironOre.sumBy { it.func_190916_E() }
        val exp = ItemLibrary.kit_iron.experience * count
        drops.removeAll(ironOre)
        drops.add(ItemStack(ItemLibrary.kit_iron.bar, count))
        entity.rsmc.skills.getSkill(Skills.SMITHING).addXP(exp, entity)
        ItemJewelry.useCharges(source, 10, entity)
    }

}
