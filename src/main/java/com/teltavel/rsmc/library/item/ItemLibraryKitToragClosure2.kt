/*
 * Fills in combat data for the four Torag kit pieces. The weapon is configured by assigning
 * weaponDetails and equipmentDetails directly rather than through the weapon helper used in the
 * Karil and Verac kits, with Attack 70 and Strength 70 as requirement pairs and stats from an
 * inline setup block. Head, body and legs each pass Defence 70 to the equipment helper and put
 * their stats in inline blocks.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import com.teltavel.rsmc.skill.combat.equipment.detail.StaticEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import net.minecraft.util.Hand

internal object ItemLibraryKitToragClosure2 : (BarrowsItemKit) -> Unit {

    override fun invoke(kit: BarrowsItemKit) {
        // apply makes the kit's weapon the receiver, so both assignments below set properties on
        // that weapon.
        kit.weapon.apply {
            weaponDetails = StaticWeaponDetails(false, 60, Hand.MAIN_HAND)
            // SkillRequirements takes skill-to-level pairs, so the weapon carries two requirements
            // here instead of the single skill and level the equipment helper takes.
            equipmentDetails = StaticEquipmentDetails(
                SkillRequirements(Skills.ATTACK to 70, Skills.STRENGTH to 70),
                setup = {
                    put(EquipmentStats.accuracyMelee, 85)
                    put(EquipmentStats.accuracyMagic, -4)
                    put(EquipmentStats.powerMelee, 72)
                }
            )
        }
        // Each armor piece puts negative accuracyMagic and accuracyRanged alongside positive melee
        // and ranged defence; defenceMagic is negative too, ranging from -1 on the head to -6 on
        // the body.
        kit.head.equipment(Skills.DEFENCE, 70,
            setup = {
                put(EquipmentStats.accuracyMagic, -6)
                put(EquipmentStats.accuracyRanged, -2)
                put(EquipmentStats.defenceMelee, 56)
                put(EquipmentStats.defenceRanged, 62)
                put(EquipmentStats.defenceMagic, -1)
            })
        kit.body.equipment(Skills.DEFENCE, 70,
            setup = {
                put(EquipmentStats.accuracyMagic, -30)
                put(EquipmentStats.accuracyRanged, -10)
                put(EquipmentStats.defenceMelee, 116)
                put(EquipmentStats.defenceRanged, 132)
                put(EquipmentStats.defenceMagic, -6)
            })
        kit.legs.equipment(Skills.DEFENCE, 70,
            setup = {
                put(EquipmentStats.accuracyMagic, -21)
                put(EquipmentStats.accuracyRanged, -11)
                put(EquipmentStats.defenceMelee, 83)
                put(EquipmentStats.defenceRanged, 92)
                put(EquipmentStats.defenceMagic, -4)
            })
    }

}
