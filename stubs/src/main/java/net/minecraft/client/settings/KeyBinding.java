// Stand-in for Minecraft/Forge's net.minecraft.client.settings.KeyBinding, not the real class: only the members RSMC uses.
package net.minecraft.client.settings;

/** A named key; each press is counted until isPressed reads it. */
public class KeyBinding {
    private static final java.util.Map<Integer, KeyBinding> HASH = new java.util.HashMap<>();

    private final String description;
    private final int keyCode;
    private final String category;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        HASH.put(keyCode, this);
    }

    /** What Minecraft does when a key goes down: counts a press on the binding for that key code. */
    public static void onTick(int keyCode) {
        KeyBinding binding = HASH.get(keyCode);
        if (binding != null) ++binding.pressTime;
    }

    /** isPressed: true once per counted press */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        --pressTime;
        return true;
    }

    public String func_151464_g() { return description; }

    public String func_151466_e() { return category; }
}
