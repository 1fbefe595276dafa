// Stand-in for Mojang's window: the keys held.
package com.mojang.blaze3d.platform;

public record Window(java.util.Set<Integer> keys) {}
