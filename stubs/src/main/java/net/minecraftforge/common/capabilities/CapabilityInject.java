// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityInject, not the real class: only the members RSMC uses.
package net.minecraftforge.common.capabilities;

import java.lang.annotation.*;

/** On a static field (or static one-argument method): receives the Capability of the class once it is registered. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface CapabilityInject {
    Class<?> value();
}
