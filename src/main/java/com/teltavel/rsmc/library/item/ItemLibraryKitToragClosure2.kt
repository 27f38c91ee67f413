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

    override fun invoke(it: BarrowsItemKit) {
        it.weapon.apply {
            weaponDetails = StaticWeaponDetails(false, 60, Hand.MAIN_HAND)
            equipmentDetails = StaticEquipmentDetails(
                SkillRequirements(Skills.ATTACK to 70, Skills.STRENGTH to 70),
                customStats = {
                    it.put(EquipmentStats.accuracyMelee, 85)
                    it.put(EquipmentStats.accuracyMagic, -4)
                    it.put(EquipmentStats.powerMelee, 72)
                }
            )
        }
        equipment(it.head, Skills.DEFENCE, 70,
            customStats = {
                it.put(EquipmentStats.accuracyMagic, -6)
                it.put(EquipmentStats.accuracyRanged, -2)
                it.put(EquipmentStats.defenceMelee, 56)
                it.put(EquipmentStats.defenceRanged, 62)
                it.put(EquipmentStats.defenceMagic, -1)
            })
        equipment(it.body, Skills.DEFENCE, 70,
            customStats = {
                it.put(EquipmentStats.accuracyMagic, -30)
                it.put(EquipmentStats.accuracyRanged, -10)
                it.put(EquipmentStats.defenceMelee, 116)
                it.put(EquipmentStats.defenceRanged, 132)
                it.put(EquipmentStats.defenceMagic, -6)
            })
        equipment(it.legs, Skills.DEFENCE, 70,
            customStats = {
                it.put(EquipmentStats.accuracyMagic, -21)
                it.put(EquipmentStats.accuracyRanged, -11)
                it.put(EquipmentStats.defenceMelee, 83)
                it.put(EquipmentStats.defenceRanged, 92)
                it.put(EquipmentStats.defenceMagic, -4)
            })
    }

}
