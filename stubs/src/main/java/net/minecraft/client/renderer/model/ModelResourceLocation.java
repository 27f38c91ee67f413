// Stand-in for Minecraft's net.minecraft.client.renderer.model.ModelResourceLocation, not the real class: only the members RSMC uses.
package net.minecraft.client.renderer.model;

public class ModelResourceLocation extends net.minecraft.util.ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String location, String variant) {
        super(location);
        // Keeps the variant as given, where Minecraft lowercases it.
        this.variant = variant;
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && other instanceof ModelResourceLocation && variant.equals(((ModelResourceLocation) other).variant);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + variant.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
