// Stand-in for Minecraft's key mapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.resources.Identifier;

/**
 * Unlike Minecraft's, the constructor registers nothing.
 */
public record KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
    public static final List<KeyMapping> ALL = new ArrayList<>();

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
