// Stand-in for Minecraft's singleplayer server.
package net.minecraft.client.server;

public record IntegratedServer(WorldData getWorldData) {
    public interface WorldData { String getLevelName(); }
}
