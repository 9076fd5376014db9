// NeoForge stand-in.
package net.neoforged.neoforge.event;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.Event;
public class OnDatapackSyncEvent extends Event {
    private final ServerPlayer player;
    /**
     * NeoForge's constructor also takes the server's player list.
     */
    public OnDatapackSyncEvent(ServerPlayer player) { this.player = player; }
    public ServerPlayer getPlayer() { return player; }
}
