// Stand-in for Minecraft/Forge's net.minecraftforge.client.event.InputEvent, not the real class: only the members RSMC uses.
package net.minecraftforge.client.event;

public class InputEvent extends net.minecraftforge.eventbus.api.Event {
    /** A mouse button pressed or released (GLFW button and action codes). */
    public static class MouseInputEvent extends InputEvent {
        private final int button;
        private final int action;
        private final int mods;

        public MouseInputEvent(int button, int action, int mods) {
            this.button = button;
            this.action = action;
            this.mods = mods;
        }

        public int getButton() {
            return button;
        }

        public int getAction() {
            return action;
        }

        public int getMods() {
            return mods;
        }
    }

    /** A key pressed, held or released (GLFW key and action codes). */
    public static class KeyInputEvent extends InputEvent {
        private final int key;
        private final int action;

        public KeyInputEvent(int key, int action) {
            this.key = key;
            this.action = action;
        }

    }
}
