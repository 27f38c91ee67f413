/*
 * Holds the shared armour model instances, grouped by set, each built from one of four size
 * constants. Kotlin initialises each nested object on first access, so a group's models are
 * created together at that point and the same instances are handed to every later caller. The
 * Barrows sets go through BarrowsArmorModels, which builds a main-size and a legs-size model for
 * each set.
 */
package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.model.armor.barrows.AhrimArmorModel
import com.teltavel.rsmc.item.model.armor.barrows.DharokArmorModel
import com.teltavel.rsmc.item.model.armor.barrows.GuthanArmorModel
import com.teltavel.rsmc.item.model.armor.barrows.KarilArmorModel
import com.teltavel.rsmc.item.model.armor.barrows.ToragArmorModel
import com.teltavel.rsmc.item.model.armor.barrows.VeracArmorModel
import com.teltavel.rsmc.item.model.armor.dragon.DragonBootsModel
import com.teltavel.rsmc.item.model.armor.dragon.DragonChainbodyModel
import com.teltavel.rsmc.item.model.armor.dragon.DragonFullHelmModel
import com.teltavel.rsmc.item.model.armor.dragon.DragonHelmModel
import com.teltavel.rsmc.item.model.armor.dragon.DragonPlatebodyModel

object ArmorModels {
    /**
     * The sizes rise from legs 0.150 through main 0.175 and jewelry 0.2 to glove 0.225, and each
     * one is passed as the first constructor argument to the models below.
     */
    const val LEGS_SIZE = 0.150F
    const val MAIN_SIZE = 0.175F
    const val JEWELRY_SIZE = 0.2F
    const val GLOVE_SIZE = 0.225F

    object Generic {
        val legs = BaseCustomArmorModel(LEGS_SIZE, 64, 64)
        /**
         * head and body take identical arguments but are still two separate instances.
         */
        val head = BaseCustomArmorModel(MAIN_SIZE, 64, 64)
        val body = BaseCustomArmorModel(MAIN_SIZE, 64, 64)

        val platelegs = PlatelegsModel(LEGS_SIZE)
        val platebody = PlatebodyModel(MAIN_SIZE)
        val full_helm = FullHelmModel(MAIN_SIZE)
        val boots = BootsModel(MAIN_SIZE)

        val jewelry = BaseCustomArmorModel(JEWELRY_SIZE, 64, 64)
        val glove = BaseCustomArmorModel(GLOVE_SIZE, 64, 64)
    }

    /**
     * Every dragon piece is built at MAIN_SIZE, and this group has no legs-size model.
     */
    object Dragon {
        val dragonBoots = DragonBootsModel(MAIN_SIZE)
        val dragonChainbody = DragonChainbodyModel(MAIN_SIZE)
        val dragonPlatebody = DragonPlatebodyModel(MAIN_SIZE)
        val dragonHelm = DragonHelmModel(MAIN_SIZE)
        val dragonFullHelm = DragonFullHelmModel(MAIN_SIZE)
    }

    object Barrows {
        /**
         * Each line builds two models, so the first access to Barrows creates twelve.
         */
        val ahrim = BarrowsArmorModels { AhrimArmorModel(it) }
        val dharok = BarrowsArmorModels { DharokArmorModel(it) }
        val guthan = BarrowsArmorModels { GuthanArmorModel(it) }
        val karil = BarrowsArmorModels { KarilArmorModel(it) }
        val torag = BarrowsArmorModels { ToragArmorModel(it) }
        val verac = BarrowsArmorModels { VeracArmorModel(it) }
    }
}
