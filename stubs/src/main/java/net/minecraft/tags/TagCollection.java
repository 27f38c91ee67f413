// Stand-in for Minecraft/Forge's net.minecraft.tags.TagCollection, not the real class: only the members RSMC uses.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.util.ResourceLocation;

/**
 * The tags of one kind, by name. As the game's data-pack load does, a tag is read from
 * data/&lt;namespace&gt;/tags/&lt;folder&gt;/&lt;path&gt;.json on the class path (its "values", by registry name); a tag not
 * defined is empty.
 */
public class TagCollection<T> {
    private final Map<ResourceLocation, Tag<T>> tags = new HashMap<>();
    private final String folder;
    private final Function<ResourceLocation, T> lookup;

    public TagCollection() { this(null, id -> null); }

    public TagCollection(String folder, Function<ResourceLocation, T> lookup) {
        this.folder = folder;
        this.lookup = lookup;
    }

    public Tag<T> getOrCreate(ResourceLocation id) { return tags.computeIfAbsent(id, this::load); }
    public Tag<T> func_199915_b(ResourceLocation id) { return getOrCreate(id); }

    private Tag<T> load(ResourceLocation id) {
        Tag<T> tag = new Tag<>();
        if (folder == null) return tag;
        String path = "data/" + id.getNamespace() + "/tags/" + folder + "/" + id.getPath() + ".json";
        try (InputStream in = TagCollection.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return tag;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Each entry is read as a registry name; the game also expands "#" entries into other
            // tags.
            for (JsonElement value : json.getAsJsonArray("values")) {
                T entry = lookup.apply(new ResourceLocation(value.getAsString()));
                if (entry != null) tag.add(entry);
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return tag;
    }
}
