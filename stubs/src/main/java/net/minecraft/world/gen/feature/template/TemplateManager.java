// Stand-in for Minecraft/Forge's net.minecraft.world.gen.feature.template.TemplateManager, not the real class: only the members RSMC uses.
package net.minecraft.world.gen.feature.template;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class TemplateManager {
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    /** The template of that name, or null if there is none (the stand-in has no structure files). */
    public Template getTemplate(ResourceLocation name) { return templates.get(name); }
    public Template func_200219_b(ResourceLocation name) { return getTemplate(name); }
}
