/*
 * Configures a BarrowsItemKit: the weapon gets static weapon details and equipment details that
 * need Attack and Strength 70 and use DharokWeaponBonuses. Head, body and legs each go through the
 * equipment helper with a Defence 70 requirement and their own bonus object.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.library.kit.BarrowsItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment
import com.teltavel.rsmc.skill.combat.equipment.detail.StaticEquipmentDetails
import com.teltavel.rsmc.skill.combat.equipmentDetails
import com.teltavel.rsmc.skill.combat.weaponDetails
import com.teltavel.rsmc.skill.combat.weapondetail.StaticWeaponDetails
import net.minecraft.util.Hand

object ItemLibraryKitDharokClosure2 : (BarrowsItemKit) -> Unit {

    override fun invoke(kit: BarrowsItemKit) {
        val weapon = kit.weapon

        // Both detail properties are assigned directly on the weapon item instead of through the
        // weapon helper that the Guthan kit uses.
        weapon.weaponDetails = StaticWeaponDetails(true, 84, Hand.MAIN_HAND)
        weapon.equipmentDetails = (StaticEquipmentDetails(
            SkillRequirements(Skills.ATTACK to 70, Skills.STRENGTH to 70),
            DharokWeaponBonuses
        ))

        // The three armour pieces differ only in the bonus object they pass.
        kit.head.equipment(Skills.DEFENCE, 70, DharokHeadBonuses)
        kit.body.equipment(Skills.DEFENCE, 70, DharokBodyBonuses)
        kit.legs.equipment(Skills.DEFENCE, 70, DharokLegsBonuses)
    }

}
