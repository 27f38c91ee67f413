/*
 * Holds one entity's game state (skills, bank, equipment, prayer, slayer, spell book, gold, PvP
 * flag, stamina, special energy, home portal and recall points) and saves it to or loads it from
 * NBT. writeToNBT stores each sub-part as a nested compound under its own key, and readFromNBT
 * reads the same keys back. The mob variant is kept only as a name and looked up on every access.
 * Setting a different variant replaces the skill set.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.mobvariant.MobVariant
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.SkillSet
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttackState
import com.teltavel.rsmc.world.RecallLocation
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.Vec3d

private const val KEY_SKILLS = "skills"
private const val KEY_BANK = "bank"
private const val KEY_EQUIPMENT = "equipment"
private const val KEY_SLAYER = "slayer"
private const val KEY_PRAYER = "prayer"
private const val KEY_SPELL_BOOK = "spellBook"
private const val KEY_GOLD_PIECES = "goldPieces"
private const val KEY_PVP_FLAG = "pvpFlag"
private const val KEY_STAMINA = "stamina"
private const val KEY_SPECIAL = "special"
private const val KEY_HOME_PORTAL = "homePortalPosition"
private const val KEY_RECALLS = "recalls"
private const val KEY_VARIANT = "variant"

class RSMCData(variant: MobVariant? = null) {
    /**
     * Set here from the constructor argument. The init block may replace it through the variant
     * setter.
     */
    var skills: SkillSet = variant?.getSkillSet() ?: SkillSet()
        private set

    val bank = InventoryBank(this)
    val equipment = Equipment(this)
    val prayer = PrayerManager(this)
    val slayer = SlayerManager()
    val spellBook = SpellBookManager()

    var recentCoinMessage: CoinMessage? = null
    private var variantName = ""

    /**
     * Gold changes add up into one coin message whose start time moves to the latest change. For
     * example, 50→80 with no message creates amount 30, then 80→70 makes it 20. A zero change
     * leaves the message alone.
     */
    var goldPieces: Int = 50
        set(value) {
            val change = value - field

            if (change == 0) return

            val recent = recentCoinMessage
            if (recent == null) {
                recentCoinMessage = CoinMessage(change, System.currentTimeMillis())
            } else {
                recent.amount += change
                recent.startTime = System.currentTimeMillis()
            }

            field = value
        }
    var pvpFlag: Boolean = false

    /**
     * Both managers take MAX_STAMINA as their maximum supplier.
     */
    val stamina = StaticPointManager(KEY_STAMINA) { MAX_STAMINA }
    val special = StaticPointManager(KEY_SPECIAL) { MAX_STAMINA }

    /**
     * These properties delegate their reads and writes to the managers above.
     */
    var staminaPoints by stamina
    var specialEnergy by special

    var specialState = SpecialAttackState.INACTIVE

    var homePortalPosition = Vec3d(0.0, 0.0, 0.0)

    val recalls = hashMapOf<ResourceLocation, RecallLocation>()

    /**
     * Refills skills, stamina, special energy and prayer, after first applying the two entity
     * calls.
     */
    fun refillStats(entity: LivingEntity) {
        entity.func_70606_j(entity.func_110138_aP())
        skills.refill()
        stamina.refill()
        special.refill()
        prayer.refill()
    }

    fun writeToNBT(nbt: CompoundNBT, saveAll: Boolean = true) {
        // Writes an empty string when no variant is set.
        nbt.func_74778_a(KEY_VARIANT, variantName)

        writeToNBT(nbt, skills, KEY_SKILLS) { t, tag ->
            t.writeToNBT(tag)
        }

        writeToNBT(nbt, bank, KEY_BANK) { t, tag ->
            t.writeToNBT(tag)
        }

        writeToNBT(nbt, equipment, KEY_EQUIPMENT) { t, tag ->
            t.writeToNBT(tag)
        }

        writeToNBT(nbt, slayer, KEY_SLAYER) { t, tag ->
            t.writeToNBT(tag)
        }

        writeToNBT(nbt, prayer, KEY_PRAYER) { t, tag ->
            t.writeToNBT(tag)
        }

        // The spell book uses write/read rather than writeToNBT/readFromNBT.
        writeToNBT(nbt, spellBook, KEY_SPELL_BOOK) { t, tag ->
            t.write(tag)
        }

        nbt.func_74768_a(KEY_GOLD_PIECES, goldPieces)
        nbt.func_74757_a(KEY_PVP_FLAG, pvpFlag)

        stamina.write(nbt)
        special.write(nbt)

        // The home portal is stored as its own compound holding x, y and z doubles.
        val homePortal = CompoundNBT()
        homePortal.func_74780_a("x", homePortalPosition.field_72450_a)
        homePortal.func_74780_a("y", homePortalPosition.field_72448_b)
        homePortal.func_74780_a("z", homePortalPosition.field_72449_c)

        nbt.func_218657_a(KEY_HOME_PORTAL, homePortal)


        // Each recall is keyed by its ResourceLocation's string form, which readFromNBT turns back
        // into a ResourceLocation.
        val recallsTag = CompoundNBT()
        for (entry in recalls.entries) {
            val key = entry.key
            val recall = entry.value

            val recallTag = CompoundNBT()
            recall.writeToNBT(recallTag)

            recallsTag.func_218657_a(key.toString(), recallTag)
        }
        nbt.func_218657_a(KEY_RECALLS, recallsTag)
    }

    fun readFromNBT(nbt: CompoundNBT, readAll: Boolean = true) {
        // Assigned directly, not through the variant setter, so the skill set is not rebuilt here
        // and is read from its own tag on the next line.
        variantName = nbt.func_74779_i(KEY_VARIANT)
        skills.readFromNBT(nbt.func_74775_l(KEY_SKILLS))
        bank.readFromNBT(nbt.func_74775_l(KEY_BANK))
        equipment.readFromNBT(nbt.func_74775_l(KEY_EQUIPMENT))
        slayer.readFromNBT(nbt.func_74775_l(KEY_SLAYER))
        prayer.readFromNBT(nbt.func_74775_l(KEY_PRAYER))
        spellBook.read(nbt.func_74775_l(KEY_SPELL_BOOK))

        // A missing key defaults to 50, the same value a new instance starts with. The assignment
        // goes through the setter and may create a coin message, which the next line clears so
        // that loading shows no change.
        goldPieces = if (!nbt.func_74764_b(KEY_GOLD_PIECES)) 50 else nbt.func_74762_e(KEY_GOLD_PIECES)
        recentCoinMessage = null
        pvpFlag = nbt.func_74767_n(KEY_PVP_FLAG)

        stamina.read(nbt)
        special.read(nbt)

        val homePortal = nbt.func_74775_l(KEY_HOME_PORTAL)
        val x = homePortal.func_74769_h("x")
        val y = homePortal.func_74769_h("y")
        val z = homePortal.func_74769_h("z")
        homePortalPosition = Vec3d(x, y, z)

        val recallsTag = nbt.func_74775_l(KEY_RECALLS)
        for (key in recallsTag.func_150296_c()) {
            val recallTag = recallsTag.func_74775_l(key)
            val recall = RecallLocation.readFromNBT(recallTag)
            recalls[ResourceLocation(key)] = recall
        }
    }

    /**
     * Creates an empty compound, lets the lambda fill it, and attaches it under the key. Being
     * inline, the lambdas need no object allocation.
     */
    private inline fun <T> writeToNBT(nbt: CompoundNBT, t: T, key: String, write: (T, CompoundNBT) -> Unit) {
        val tag = CompoundNBT()
        write(t, tag)
        nbt.func_218657_a(key, tag)
    }

    companion object {
        const val MAX_STAMINA = 100.0
    }

    var variant: MobVariant?
        get() {
            return MobVariants.getItem(variantName)
        }
        set(value) {
            // Null and an unnamed variant both map to "". Setting the current variant again is a
            // no-op and keeps the existing skills.
            if ((value?.name ?: "") == variantName) return
            variantName = value?.name ?: ""
            // Resolves the new name through the getter.
            skills = variant?.getSkillSet() ?: SkillSet()
        }

    init {
        // Runs after the property initializers. Because variantName starts empty, a null argument
        // returns early and keeps the default SkillSet.
        this.variant = variant
    }

}
