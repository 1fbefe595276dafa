// Stand-in for Mojang's input constants.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public enum Type { KEYSYM }

    public record Key(Type getType, int getValue) {}

    /**
     * Reads a stored key set, not GLFW.
     */
    public static boolean isKeyDown(Window window, int key) { return window.keys().contains(key); }
}
