/*
 * Keeps a separate charming session for each player, keyed by the UUID from their game profile,
 * and each session holds an inventory, a progress count and a selected charm. The container and
 * screen reach a session through updateRecipe and the UUID-taking getters, which create it on
 * first use. tick advances every session whose player is in the world and whose slot 3 holds an
 * item. After 200 ticks the server gives that item to the player and both sides reset the session.
 * All sessions are saved and synced as one NBT list.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.container.ContainerCharmingTable
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import com.teltavel.rsmc.magic.charm.Charm
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import java.util.UUID
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.ListNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.util.Constants

class TileEntityCharmingTable :
    TileEntity(TileEntityLibrary.tile_entity_charming_table),
    ITickableTileEntity, INamedContainerProvider {

    /**
     * Entries are never removed here, so once a session is created for a UUID it is saved with the
     * block from then on.
     */
    private val instanceData: HashMap<UUID, CharmingTableData> =
        HashMap()

    override fun write(compound: CompoundNBT): CompoundNBT {
        super.write(compound)
        val list = ListNBT()

        // Each entry stores its UUID as a string alongside the session's own fields in a single
        // compound.
        this.instanceData.forEach { (uuid: UUID, data: CharmingTableData) ->
            val nbt = CompoundNBT()

            nbt.putString("uuid", uuid.toString())
            data.write(nbt)

            list.add(nbt)
        }

        compound.put("instanceData", list)
        return compound
    }

    override fun read(compound: CompoundNBT) {
        super.read(compound)

        val list = compound.getList("instanceData", Constants.NBT.TAG_COMPOUND)
        // Entries from the tag are put into the map and replace any session with the same UUID;
        // sessions already present but missing from the tag are kept.
        list.forEach {
            val nbt = it as CompoundNBT
            val uuid = UUID.fromString(nbt.getString("uuid"))
            val data = CharmingTableData()
            data.read(nbt)

            this.instanceData[uuid] = data
        }
    }

    fun updateRecipe(player: PlayerEntity, charm: Charm?) {
        getInstanceData(player.gameProfile.id).updateRecipe(player, charm)
    }

    override fun tick() {
        val world = world ?: return

        // Players absent from this world are skipped, so their sessions hold their progress
        // without advancing.
        instanceData.forEach { (uuid, data) ->
            (world.getPlayerByUuid(uuid) ?: return@forEach).apply {
                // Slot 3 holds the charm being made
                if (data.inventory.getStackInSlot(3).isEmpty) {
                    return@forEach
                }

                // Progress is counted on both client and server, but only the server hands out the
                // finished item.
                data.progress++
                if (data.progress == 200) {
                    // Only the server adds the stack from slot 3 to the player's inventory and
                    // calls onRecipeComplete; the client only recomputes and resets.
                    if (!world.isRemote) {
                        val stack = data.inventory.getStackInSlot(3)
                        val manager = PlayerInventoryManager(this)

                        manager.addItem(stack)

                        data.onRecipeComplete(this)
                    }

                    // The recipe is recomputed with the charm still selected, and then progress
                    // goes back to zero for the next item.
                    data.updateRecipe(this, data.selectedCharm)
                    data.resetProgress()
                }

                markDirty()
            }
        }
    }

    fun getProgressFloat(uuid: UUID): Float {
        // Progress as a fraction of the 200-tick craft, so 50 ticks gives 0.25.
        return (getProgress(uuid) / 200.0).toFloat()
    }

    fun getSelectedCharm(uuid: UUID): Charm? {
        return getInstanceData(uuid).selectedCharm
    }

    private fun getInstanceData(uuid: UUID): CharmingTableData {
        // Creates an empty session on first access, so even read-only getters such as
        // getProgressFloat add an entry to the map.
        return instanceData.getOrPut(uuid) {
            CharmingTableData()
        }
    }

    fun getInventory(uuid: UUID): IInventory {
        return getInstanceData(uuid).inventory
    }

    private fun getProgress(uuid: UUID): Int {
        return getInstanceData(uuid).progress
    }

    override fun getUpdateTag(): CompoundNBT = write(CompoundNBT())
    override fun handleUpdateTag(tag: CompoundNBT) = read(tag)

    override fun createMenu(windowID: Int, pInv: PlayerInventory, pEnt: PlayerEntity): Container? {
        return ContainerCharmingTable(windowID, pInv, this)
    }

    override fun getDisplayName(): ITextComponent {
        return TranslationTextComponent(ItemLibrary.block_charming_table.translationKey)
    }
}
