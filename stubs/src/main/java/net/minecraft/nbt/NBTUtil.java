// Stand-in for Minecraft/Forge's net.minecraft.nbt.NBTUtil, not the real class: only the members RSMC uses.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

public class NBTUtil {
    /** writeBlockPos */
    public static CompoundNBT func_186859_a(BlockPos pos) {
        CompoundNBT tag = new CompoundNBT();
        tag.func_74768_a("X", pos.func_177958_n());
        tag.func_74768_a("Y", pos.func_177956_o());
        tag.func_74768_a("Z", pos.func_177952_p());
        return tag;
    }

    /** readBlockPos */
    public static BlockPos func_186861_c(CompoundNBT tag) {
        return new BlockPos(tag.func_74762_e("X"), tag.func_74762_e("Y"), tag.func_74762_e("Z"));
    }

    /** readGameProfile: null without a name or id */
    public static GameProfile func_152459_a(CompoundNBT tag) {
        String name = tag.func_150297_b("Name", 8) ? tag.func_74779_i("Name") : null;
        UUID id = null;
        try {
            if (tag.func_150297_b("Id", 8)) id = UUID.fromString(tag.func_74779_i("Id"));
        } catch (IllegalArgumentException ignored) {
        }
        if (name == null && id == null) return null;
        return new GameProfile(id, name);
    }

    /** writeGameProfile */
    public static CompoundNBT func_180708_a(CompoundNBT tag, GameProfile profile) {
        if (profile.getName() != null && !profile.getName().isEmpty()) tag.func_74778_a("Name", profile.getName());
        if (profile.getId() != null) tag.func_74778_a("Id", profile.getId().toString());
        return tag;
    }

    /** writeBlockState: the block's registry name (the stand-in keeps no property values) */
    public static CompoundNBT func_190009_a(BlockState state) {
        CompoundNBT tag = new CompoundNBT();
        tag.func_74778_a("Name", String.valueOf(state.func_177230_c().getRegistryName()));
        return tag;
    }

    /** readBlockState: the named block's default state, or null for an unknown name */
    public static BlockState func_190008_d(CompoundNBT tag) {
        // Without a Name this gives null, unlike Minecraft, which gives air's default state.
        if (!tag.func_150297_b("Name", 8)) return null;
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(tag.func_74779_i("Name")));
        return block == null ? null : block.func_176223_P();
    }
}
