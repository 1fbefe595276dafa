// Stand-in for Minecraft's GUI renderer: prints each blit.
package net.minecraft.client.gui;

import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    /**
     * Prints instead of drawing; u and v are ignored.
     */
    public void blit(Identifier texture, int x0, int y0, int x1, int y1, float u0, float u1, float v0, float v1) {
        boolean found = getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
        System.out.println("blit " + texture + " " + x0 + "," + y0 + " to " + x1 + "," + y1 + (found ? "" : " missing"));
    }
}
