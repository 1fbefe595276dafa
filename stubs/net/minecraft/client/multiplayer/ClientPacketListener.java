// Stand-in for Minecraft's connection.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {}
