// Stand-in for Minecraft/Forge's net.minecraftforge.client.model.BasicState, not the real class: only the members RSMC uses.
package net.minecraftforge.client.model;

public class BasicState {
    private final Object state;
    private final boolean uvLock;

    public BasicState(Object state, boolean uvLock) {
        this.state = state;
        this.uvLock = uvLock;
    }
}
