// Stand-in for Minecraft/Forge's net.minecraft.util.ResourceLocation, not the real class: only the members RSMC uses.
package net.minecraft.util;

/** A "namespace:path" name; the namespace defaults to "minecraft". */
public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    /**
     * Nothing is checked in this stub, unlike Minecraft, which throws ResourceLocationException on
     * characters a namespace or path may not hold.
     */
    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        this.namespace = colon >= 0 ? location.substring(0, colon) : "minecraft";
        this.path = colon >= 0 ? location.substring(colon + 1) : location;
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        return toString().compareTo(o.toString());
    }
}
