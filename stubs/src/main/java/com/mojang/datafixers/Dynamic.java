// Stand-in for Mojang DataFixerUpper's com.mojang.datafixers.Dynamic, not the real class: only the members RSMC uses.
package com.mojang.datafixers;

public class Dynamic<T> {
}
