// Stand-in for Minecraft's sound instance.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance(SoundEvent sound) {
    /**
     * The float is ignored, unlike Minecraft's.
     */
    public static SimpleSoundInstance forUI(SoundEvent sound, float volume) { return new SimpleSoundInstance(sound); }
}
