/*
 * Tracks a living entity's prayer state: which prayers are bound, how many points remain, and
 * whether prayer is switched on. The maximum comes from the parent's prayer skill level. Bound
 * prayers give skill boosts and behavior hooks only while prayer is active. Each tick, prayer
 * drains points scaled down by worn prayer bonus. The state round-trips through NBT.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.prayer.Prayer
import com.teltavel.rsmc.skill.prayer.PrayerBehavior
import com.teltavel.rsmc.skill.prayer.Prayers
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import kotlin.math.max
import kotlin.math.pow

class PrayerManager(
    private val parent: RSMCData
) {

    /**
     * Prayers chosen by the entity; they give bonuses or drain points only while active is true.
     */
    val boundPrayers = HashSet<Prayer>()
    /**
     * The setter clamps at zero and switches prayer off once points run out; the starting value is
     * read from the parent's skills at construction.
     */
    var prayerPoints = maxPrayerPoints
        set(value) {
            field = max(0.0, value)
            if (field <= 0.0) {
                active = false
            }
        }
    /**
     * Can be switched on only while points remain above zero; switching off always succeeds.
     */
    var active = false
        set(value) {
            if (!value) {
                field = false
                return
            }
            if (prayerPoints <= 0.0) return
            field = true
        }

    /**
     * Ten points per current prayer level, so level 43 gives 430.
     */
    val maxPrayerPoints: Double
        get() = parent.skills[Skills.PRAYER].currentLevel * 10.0

    val activePrayers: Collection<Prayer>
        get() = if (active) {
            boundPrayers
        } else emptySet()

    fun getBonus(entity: LivingEntity, skill: SkillBase): Double {
        if (!active) return 0.0
        return activePrayers.sumOf { it.behavior.getSkillBoost(entity, skill) }
    }

    fun trigger(block: (PrayerBehavior) -> Unit) = activePrayers.forEach { block(it.behavior) }

    fun addPoints(amount: Double){
        prayerPoints += amount
    }

    fun togglePrayer(prayer: Prayer) {
        val enable = prayer !in boundPrayers
        // Conflicting bound prayers are dropped first, so selecting a prayer evicts those its
        // behavior rejects.
        val incompatiblePrayers = boundPrayers.filterNot { prayer.behavior.isCompatible(it) }
        boundPrayers.removeAll(incompatiblePrayers)
        if (enable) {
            boundPrayers.add(prayer)
        }
    }

    fun removePrayer(prayer: Prayer) {
        boundPrayers.remove(prayer)
    }

    fun hasPrayer(prayer: Prayer): Boolean {
        return prayer in boundPrayers
    }

    /**
     * Runs once per game tick, so the per-second drain is divided by 20. For example, 12 drain
     * with 30 worn bonus gives 12 / 2 / 20 = 0.3 per tick. Returns true only on the tick that
     * empties the points.
     */
    fun tick(entity: LivingEntity): Boolean {
        if (!active) return false
        val pointsPerSecond = boundPrayers.sumOf { it.drain }
        // Worn prayer bonus halves the drain for every 30 points
        val modifier = 2.0.pow(parent.equipment.getTotalWorn(entity, Skills.PRAYER) / 30.0)
        prayerPoints -= pointsPerSecond / modifier / 20.0
        if (prayerPoints > 0.0) return false
        prayerPoints = 0.0
        active = false
        return true
    }

    fun refill() {
        prayerPoints = maxPrayerPoints
    }

    //
    // Serialization
    //

    private fun <T> Collection<T>.toNBTList(transform: (T, CompoundNBT) -> Unit): ListNBT {
        // Each element gets its own compound tag, filled in by transform.
        return ListNBT().also { list ->
            forEach {
                CompoundNBT().also { tag ->
                    transform(it, tag)
                    list.add(tag)
                }
            }
        }
    }

    private fun <T> ListNBT.toList(transform: (CompoundNBT) -> T): Collection<T> {
        // Entries that are not compound tags are skipped, and the HashSet merges duplicates.
        return HashSet<T>().also { ret ->
            this.forEach {
                (it as? CompoundNBT)?.let {
                    val item = transform(it)
                    ret.add(item)
                }
            }
        }
    }

    fun writeToNBT(nbt: CompoundNBT) {
        nbt.put(KEY_BOUND_PRAYERS, boundPrayers.toNBTList { element, tag ->
            tag.putString("name", element.name)
        })
        nbt.putDouble(KEY_PRAYER_POINTS, prayerPoints)
        nbt.putBoolean(KEY_ACTIVE, active)
    }

    fun readFromNBT(nbt: CompoundNBT) {
        // 10 is the NBT compound tag type, so only compound entries are read.
        val prayerTags = nbt.getList(KEY_BOUND_PRAYERS, 10)
        val list = prayerTags.toList { tag ->
            val name =tag.getString("name")
            Prayers[name]
        }.filterNotNull()
        boundPrayers.clear()
        boundPrayers.addAll(list)
        // Points must be restored before active, because the active setter refuses true while
        // points are zero.
        prayerPoints = nbt.getDouble(KEY_PRAYER_POINTS)
        active = nbt.getBoolean(KEY_ACTIVE)
    }

    companion object {
        private const val KEY_BOUND_PRAYERS = "boundPrayers"
        private const val KEY_PRAYER_POINTS = "prayerPoints"
        private const val KEY_ACTIVE = "active"
    }
}
