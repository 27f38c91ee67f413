// Stand-in for Minecraft/Forge's net.minecraft.util.ActionResult, not the real class: only the members RSMC uses.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType type, T result) {
        this.type = type;
        this.result = result;
    }

    public ActionResultType getType() { return type; }
    public T getResult() { return result; }
    public ActionResultType func_188397_a() { return type; }
    public T func_188398_b() { return result; }
}
