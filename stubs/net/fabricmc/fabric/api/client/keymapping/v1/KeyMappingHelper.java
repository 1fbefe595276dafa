// Stand-in for Fabric API's key registry.
package net.fabricmc.fabric.api.client.keymapping.v1;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping key) { KeyMapping.ALL.add(key); return key; }
    /**
     * Always returns the default key; Fabric returns the user's current binding.
     */
    public static InputConstants.Key getBoundKeyOf(KeyMapping key) { return new InputConstants.Key(key.type(), key.keyCode()); }
}
