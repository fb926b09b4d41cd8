/*
 * A Bukkit plugin that adds crafted leather boots which cancel fall damage, turn the flight toggle
 * into a double jump, and, while bridge mode is on, place temporary blocks under the wearer. The
 * boots are recognised only by type and exact display name, as built by getSpecialBoots, which
 * feeds both the recipe and the command. Bridge mode is shared state: the first double jump turns
 * it on and a sneak press turns it off. placedBlocks records each temporary block so that breaks,
 * explosions and a delayed task each clear it once.
 */
package me.alrirex.voidWalker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockExplodeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class VoidWalker extends JavaPlugin implements Listener, CommandExecutor, TabCompleter {

    /**
     * Players whose bridge is on; entries are added in onJump and removed only in onSneak.
     */
    private final Set<UUID> activeBridge = new HashSet<>();
    /**
     * Block locations of temporary blocks. Whichever of a break, an explosion or the scheduled
     * task comes first removes the entry, so the later ones leave that spot alone.
     */
    private final Set<Location> placedBlocks = new HashSet<>();
    /**
     * Holds the time in milliseconds when the next jump is allowed, not the time of the last jump.
     */
    private final Map<UUID, Long> jumpCooldown = new HashMap<>();
    /**
     * The colour codes are part of the compared string, so boots with any other name fail
     * isWearingBoots.
     */
    private static final String BOOTS_NAME = ChatColor.AQUA + "" + ChatColor.BOLD + "Void Walkers";

    @Override
    public void onEnable() {
        saveDefaultConfig();
        
        // With copyDefaults(true) and saveConfig, missing keys are written to the file while
        // values already set are kept.
        getConfig().addDefault("blocks.NORMAL", "PACKED_MUD");
        getConfig().addDefault("blocks.NETHER", "BLACKSTONE");
        getConfig().addDefault("blocks.THE_END", "END_STONE_BRICKS");
        getConfig().addDefault("double-jump-cooldown", 0.5);
        getConfig().addDefault("delete-delay", 15);
        getConfig().options().copyDefaults(true);
        saveConfig();

        getServer().getPluginManager().registerEvents(this, this);
        
        getCommand("voidwalker").setExecutor(this);
        getCommand("voidwalker").setTabCompleter(this);
        
        registerRecipe();
        getLogger().info("VoidWalker v" + getDescription().getVersion() + " polished and ready!");
    }

    private void registerRecipe() {
        ItemStack boots = getSpecialBoots();
        NamespacedKey key = new NamespacedKey(this, "void_walker_boots");
        // Skips adding a recipe when one with this key already exists, so enabling again does not
        // register the same key twice.
        if (Bukkit.getRecipe(key) == null) {
            ShapedRecipe recipe = new ShapedRecipe(key, boots);
            // Nether stars sit above and below the leather boots, with a feather on each side.
            recipe.shape(" N ", "FLF", " N ");
            recipe.setIngredient('N', Material.NETHER_STAR);
            recipe.setIngredient('L', Material.LEATHER_BOOTS);
            recipe.setIngredient('F', Material.FEATHER);
            Bukkit.addRecipe(recipe);
        }
    }

    /**
     * Builds a new item on each call; the lore and colour play no part in detection, only the name
     * does.
     */
    public ItemStack getSpecialBoots() {
        ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
        LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(BOOTS_NAME);
            meta.setLore(Arrays.asList(
                    ChatColor.GRAY + "Walk where others fall.",
                    ChatColor.DARK_PURPLE + "Hold Sneak to standby."
            ));
            meta.setColor(Color.fromRGB(0, 200, 255));
            boots.setItemMeta(meta);
        }
        return boots;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player p)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        if (!p.hasPermission("voidwalker.admin")) {
            p.sendMessage(ChatColor.RED + "You do not have permission to use VoidWalker admin commands.");
            return true;
        }

        if (args.length == 0) {
            p.sendMessage(ChatColor.AQUA + "--- VoidWalker Admin ---");
            p.sendMessage(ChatColor.WHITE + "/voidwalker get " + ChatColor.GRAY + "- Get the boots");
            p.sendMessage(ChatColor.WHITE + "/voidwalker <world> <block> " + ChatColor.GRAY + "- Set bridge material");
            return true;
        }

        if (args[0].equalsIgnoreCase("get")) {
            p.getInventory().addItem(getSpecialBoots());
            p.sendMessage(ChatColor.GREEN + "Void Walkers granted!");
            return true;
        }

        // For example, "/voidwalker end obsidian" stores "OBSIDIAN" under blocks.THE_END. An
        // unknown world name, or one unrecognised argument, falls through to false, which makes
        // Bukkit show the command's usage.
        if (args.length >= 2) {
            String world = args[0].toLowerCase();
            Material mat = Material.matchMaterial(args[1].toUpperCase());
            
            // The material is checked before the world name, so a bad block is reported even when
            // the world is also unknown.
            if (mat == null || !mat.isBlock() || !mat.isSolid()) {
                p.sendMessage(ChatColor.RED + "Invalid block type!");
                return true;
            }

            String path = switch (world) {
                case "overworld", "normal" -> "blocks.NORMAL";
                case "nether" -> "blocks.NETHER";
                case "end" -> "blocks.THE_END";
                default -> null;
            };

            if (path != null) {
                getConfig().set(path, mat.name());
                saveConfig();
                p.sendMessage(ChatColor.GREEN + "Bridge material updated!");
                return true;
            }
        }

        return false;
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onFall(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player p)) return;
        if (event.getCause() == EntityDamageEvent.DamageCause.FALL && isWearingBoots(p)) {
            event.setCancelled(true);
        }
    }

    /**
     * onMove grants allowFlight, so pressing jump in mid-air fires this event; cancelling it and
     * clearing flying turns the toggle into a jump.
     */
    @EventHandler
    public void onJump(PlayerToggleFlightEvent event) {
        Player p = event.getPlayer();
        if (!isWearingBoots(p) || p.getGameMode() == GameMode.CREATIVE || p.getGameMode() == GameMode.SPECTATOR) return;
        if (!p.hasPermission("voidwalker.use")) return;

        event.setCancelled(true);
        p.setFlying(false);

        long now = System.currentTimeMillis();
        // The check comes after the cancel, so a press during the cooldown still blocks flight but
        // gives no lift.
        if (jumpCooldown.getOrDefault(p.getUniqueId(), 0L) > now) return;

        // Seconds are converted to milliseconds and truncated by the cast, so 0.5 becomes 500.
        jumpCooldown.put(p.getUniqueId(), now + (long)(getConfig().getDouble("double-jump-cooldown", 0.5) * 1000));

        // The first jump while the bridge is off turns it on and puts a block under the player's
        // feet if it is AIR. Later jumps only add lift until sneaking turns the bridge off again.
        if (!activeBridge.contains(p.getUniqueId())) {
            activeBridge.add(p.getUniqueId());
            p.sendTitle("", ChatColor.AQUA + "Bridge Active", 5, 20, 5);
            // The block one below the player's feet position.
            Block below = p.getLocation().subtract(0, 1, 0).getBlock();
            if (below.getType() == Material.AIR) placeTempBlock(below, p.getWorld().getEnvironment());
        }

        // Horizontal speed is kept and only the vertical part is replaced, so the jump carries the
        // player's momentum.
        p.setVelocity(new Vector(p.getVelocity().getX(), 0.75, p.getVelocity().getZ()));
        p.getWorld().spawnParticle(Particle.CLOUD, p.getLocation(), 20, 0.2, 0.2, 0.2, 0.05);
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player p = event.getPlayer();
        // Flight is granted on every move while the boots are worn with permission, which is what
        // lets onJump fire.
        if (!isWearingBoots(p) || !p.hasPermission("voidwalker.use")) {
            // Flight is taken away in every mode but CREATIVE and SPECTATOR, which leaves their own
            // flight alone once the boots come off or the permission is missing.
            if (p.getAllowFlight() && p.getGameMode() != GameMode.CREATIVE && p.getGameMode() != GameMode.SPECTATOR) p.setAllowFlight(false);
            return;
        }

        p.setAllowFlight(true);

        if (activeBridge.contains(p.getUniqueId())) {
            // Looks ahead along the velocity: at x = 10.9 moving 0.3 per tick, 10.9 + 0.36 =
            // 11.26, so the block at x = 11, one level down, is filled before the player reaches
            // it. Only Material.AIR counts as empty.
            Location loc = p.getLocation().add(p.getVelocity().multiply(1.2)).subtract(0, 1, 0);
            if (loc.getBlock().getType() == Material.AIR) {
                placeTempBlock(loc.getBlock(), p.getWorld().getEnvironment());
            }
        }
    }

    @EventHandler
    public void onSneak(PlayerToggleSneakEvent event) {
        Player p = event.getPlayer();
        // Only pressing sneak turns the bridge off; releasing it does nothing.
        if (event.isSneaking() && activeBridge.contains(p.getUniqueId())) {
            activeBridge.remove(p.getUniqueId());
            p.sendMessage(ChatColor.RED + "Bridge Deactivated");
            p.playSound(p.getLocation(), Sound.BLOCK_BEACON_DEACTIVATE, 0.5f, 2f);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onBreak(BlockBreakEvent e) {
        // With HIGHEST and ignoreCancelled, only breaks that no other handler cancelled lose their
        // drops.
        if (placedBlocks.contains(e.getBlock().getLocation())) {
            e.setDropItems(false);
            placedBlocks.remove(e.getBlock().getLocation());
        }
    }

    /**
     * LOWEST lets handlers that run later see the block list with temporary blocks already taken
     * out.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onEntityExplode(EntityExplodeEvent e) {
        handleExplosion(e.blockList());
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockExplode(BlockExplodeEvent e) {
        handleExplosion(e.blockList());
    }

    private void handleExplosion(List<Block> blocks) {
        // Temporary blocks are removed from the explosion list so they are not dropped, and are
        // set to AIR here instead.
        blocks.removeIf(block -> {
            if (placedBlocks.contains(block.getLocation())) {
                block.setType(Material.AIR);
                placedBlocks.remove(block.getLocation());
                return true;
            }
            return false;
        });
    }

    /**
     * Every environment other than NETHER and THE_END, including custom ones, uses blocks.NORMAL.
     */
    private void placeTempBlock(Block block, World.Environment env) {
        String path = switch (env) {
            case NETHER -> "blocks.NETHER";
            case THE_END -> "blocks.THE_END";
            default -> "blocks.NORMAL";
        };
        
        // The default applies only when the key is missing; a name that matches no material gives
        // null and falls back to PACKED_MUD.
        Material type = Material.matchMaterial(getConfig().getString(path, "PACKED_MUD"));
        if (type == null) type = Material.PACKED_MUD;
        
        block.setType(type);
        final Location loc = block.getLocation();
        placedBlocks.add(loc);

        // The delay is in seconds and converted to ticks at 20 per second, so 15 gives 300 ticks.
        // The membership check keeps the task from clearing a spot whose entry a break or
        // explosion already removed.
        Bukkit.getScheduler().runTaskLater(this, () -> {
            if (placedBlocks.contains(loc)) {
                loc.getBlock().setType(Material.AIR);
                placedBlocks.remove(loc);
            }
        }, getConfig().getInt("delete-delay", 15) * 20L);
    }

    /**
     * Each check must pass: the slot is not empty, the item is leather boots, and it carries a
     * display name equal to BOOTS_NAME.
     */
    private boolean isWearingBoots(Player p) {
        ItemStack b = p.getInventory().getBoots();
        return b != null && b.getType() == Material.LEATHER_BOOTS && b.hasItemMeta()
                && b.getItemMeta().hasDisplayName() && b.getItemMeta().getDisplayName().equals(BOOTS_NAME);
    }

    /**
     * Suggests only for the first argument; block names for the second are not offered.
     */
    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length == 1) {
            return List.of("get", "overworld", "nether", "end");
        }
        return new ArrayList<>();
    }
}
