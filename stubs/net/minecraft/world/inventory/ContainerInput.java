// Stand-in for Minecraft's click kinds.
package net.minecraft.world.inventory;

public enum ContainerInput { PICKUP }
