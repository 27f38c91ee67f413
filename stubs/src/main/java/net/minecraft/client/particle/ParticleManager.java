// Stand-in for Minecraft/Forge's net.minecraft.client.particle.ParticleManager, not the real class: only the members RSMC uses.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;

/** The client's particles: each type's factory makes them; they are kept, not drawn. */
public class ParticleManager {
    private final Map<ParticleType<?>, IParticleFactory<?>> factories = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();

    /** registerFactory */
    public <T extends IParticleData> void func_199283_a(ParticleType<T> type, IParticleFactory<T> factory) {
        factories.put(type, factory);
    }

    /** registerFactory for a factory drawn from a sprite set (the stand-in has no sprites: it gets none) */
    public <T extends IParticleData> void func_215234_a(ParticleType<T> type, IParticleMetaFactory<T> factory) {
        factories.put(type, factory.create(null));
    }

    /** addParticle: made by the type's factory and kept; null where the type has no factory */
    @SuppressWarnings("unchecked")
    public Particle func_199280_a(IParticleData data, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        IParticleFactory<IParticleData> factory = (IParticleFactory<IParticleData>) factories.get(data.getType());
        if (factory == null) return null;
        Particle particle = factory.func_199234_a(data, net.minecraft.client.Minecraft.func_71410_x().field_71441_e, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) particles.add(particle);
        return particle;
    }

    /** The stand-in's view of the particles made so far. */
    public List<Particle> particles() {
        return Collections.unmodifiableList(particles);
    }

    public interface IParticleMetaFactory<T extends IParticleData> {
        IParticleFactory<T> create(IAnimatedSprite sprite);
    }
}
