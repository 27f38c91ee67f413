// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.template.TemplateManager, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature.template;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class TemplateManager {
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    /** The template of that name, or null if there is none (the stand-in has no structure files). */
    public Template getTemplate(ResourceLocation name) {
        if (!templates.containsKey(name)) templates.put(name, load(name));
        return templates.get(name);
    }

    /** Reads data/<namespace>/structures/<path>.nbt (gzipped NBT) from the class path; null if there is none. */
    private static Template load(ResourceLocation name) {
        // Class path only; the real manager first checks the save's generated structures.
        String file = "/data/" + name.getNamespace() + "/structures/" + name.getPath() + ".nbt";
        try (java.io.InputStream in = TemplateManager.class.getResourceAsStream(file)) {
            if (in == null) return null;
            Template template = new Template();
            template.read(net.minecraft.nbt.CompressedStreamTools.func_74796_a(in));
            return template;
        } catch (java.io.IOException e) {
            return null;
        }
    }
    public Template func_200219_b(ResourceLocation name) { return getTemplate(name); }
}
