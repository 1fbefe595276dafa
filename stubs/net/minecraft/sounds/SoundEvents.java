// Stand-in for Minecraft's sounds.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/**
 * Created unregistered; Minecraft registers these sounds.
 */
public final class SoundEvents {
    public static final SoundEvent BUNDLE_INSERT = new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", "item.bundle.insert"));
    public static final SoundEvent BUNDLE_REMOVE_ONE = new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", "item.bundle.remove_one"));
}
