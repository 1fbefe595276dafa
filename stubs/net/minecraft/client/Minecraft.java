// Stand-in for Minecraft's client: runs typed commands, prints what the game shows.
package net.minecraft.client;

import com.google.gson.Gson;
import com.mojang.blaze3d.platform.Window;
import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

public class Minecraft {
    static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public final Hud gui = new Hud();
    final Window window = new Window(new HashSet<>());
    final SoundManager soundManager = new SoundManager();
    IntegratedServer singleplayerServer;
    ServerData currentServer;

    public static Minecraft getInstance() { return INSTANCE; }
    public Window getWindow() { return window; }
    public SoundManager getSoundManager() { return soundManager; }
    public IntegratedServer getSingleplayerServer() { return singleplayerServer; }
    public ServerData getCurrentServer() { return currentServer; }

    /**
     * Unlike Minecraft's main, this opens no window: it prints each key binding from its lang
     * file, runs stdin commands until quit or end of input, then fires CLIENT_STOPPING.
     */
    public static void main(String[] args) {
        for (KeyMapping key : KeyMapping.ALL) {
            var id = key.category().id();
            var in = Minecraft.class.getResourceAsStream("/assets/" + id.namespace() + "/lang/en_us.json");
            Map<?, ?> lang = new Gson().fromJson(new InputStreamReader(in), Map.class);
            System.out.println("key " + lang.get(key.name()) + " = " + (char) key.keyCode() + " in "
                    + lang.get("key.category." + id.namespace() + "." + id.path()));
        }
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String[] words = in.nextLine().trim().split(" +");
            if (words[0].equals("quit")) break;
            try { INSTANCE.command(words[0], words.length > 1 ? words[1] : "1", words); }
            catch (RuntimeException e) { System.out.println("error: " + e); }
        }
        ClientLifecycleEvents.CLIENT_STOPPING.forEach(l -> l.onClientStopping(INSTANCE));
    }

    void command(String command, String arg, String[] words) {
        var screen = (AbstractContainerScreen<?>) gui.screen;
        int n = arg.matches("\\d+") ? Integer.parseInt(arg) : -1;
        switch (command) {
            case "join", "connect", "leave" -> {
                if (command.equals("leave")) ClientPlayConnectionEvents.DISCONNECT.forEach(l -> l.onPlayDisconnect(new ClientPacketListener(), this));
                singleplayerServer = command.equals("join") ? new IntegratedServer(() -> arg) : null;
                currentServer = command.equals("connect") ? new ServerData(arg) : null;
                player = command.equals("leave") ? null : new Player();
                gui.screen = null;
            }
            case "give", "clear" -> player.getInventory().set(n, command.equals("give") ? new ItemStack(words[2]) : ItemStack.EMPTY);
            case "open" -> gui.screen = new AbstractContainerScreen<>(arg.equals("chest") ? new SimpleContainer(27) : null, player.getInventory());
            case "close" -> gui.screen = null;
            case "hover" -> screen.hoveredSlot = screen.slots.get(n);
            case "press" -> window.keys().add((int) arg.toUpperCase().charAt(0));
            case "release" -> window.keys().remove((int) arg.toUpperCase().charAt(0));
            case "tick" -> {
                // A tick only fires END_CLIENT_TICK listeners; Minecraft's tick also advances the
                // game and its screens.
                for (int i = 0; i < n; i++) ClientTickEvents.END_CLIENT_TICK.forEach(l -> l.onEndTick(this));
            }
            case "click" -> {
                screen.slotClicked(screen.slots.get(n), n, 0, ContainerInput.PICKUP);
                System.out.println("slot " + n + ": " + screen.slots.get(n).getItem().item() + ", cursor: " + screen.carried.item());
            }
            case "draw" -> screen.slots.forEach(slot -> screen.extractSlot(new GuiGraphicsExtractor(), slot, 0, 0));
            case "hud" -> gui.render(new GuiGraphicsExtractor(), player);
            default -> System.out.println("usage: join|connect|leave|give|clear|open|close|hover|press|release|tick|click|draw|hud|quit");
        }
    }
}
