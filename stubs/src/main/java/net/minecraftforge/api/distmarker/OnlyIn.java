// Stand-in for Forge's net.minecraftforge.api.distmarker.OnlyIn, not the real class: only the members RSMC uses.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.*;

/** A marker only: the stand-in runs client and server code in one process. */
@Retention(RetentionPolicy.RUNTIME)
public @interface OnlyIn {
    Dist value();
}
