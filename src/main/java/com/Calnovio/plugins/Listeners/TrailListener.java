/*
 * Gives players in the configured hub world a cosmetic particle trail, chosen from a chest menu.
 * Right-clicking the configured trails item builds a 54-slot menu into the shared inv field and
 * opens it. A click in a menu with the same title stores a ParticleEffect constant name in
 * plugin.trailtrue under the clicker's name, or removes that entry. Each later move of that player
 * in the hub world reads the name back and turns it into a ParticleEffect with valueOf. It then
 * draws the matching particles, and for two choices it also queues a firework. The names written
 * by click must equal the constant names compared in onPlayerMove, otherwise the trail shows
 * nothing.
 */
package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.IConfig;
import com.Calnovio.plugins.Utils.ParticleEffect;
import com.Calnovio.plugins.Utils.Sounds;

import java.util.Arrays;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class TrailListener implements Listener {
    /**
     * Holds the most recently built menu. createInventoryGUI replaces it on every open, and click
     * recognises the menu by comparing titles against it. It is null until the first menu is
     * built, and click's catch treats that case as "not our menu".
     */
    Inventory inv = null;
    MaroHub plugin;

    private int num = 1;
    /**
     * Supplies the random firework colours and is read only inside the scheduled FIREWORKS_SPARK
     * task.
     */
    Random rand = new Random();
    /**
     * Task id of the last scheduled firework, shared by every player. While that task is running
     * or queued, no player's move schedules another, so at most one firework from this listener is
     * pending at a time.
     */
    int id = 0;


    /**
     * Keeps the plugin for config reads, the trail map and task scheduling.
     */
    public TrailListener(MaroHub plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerMove (PlayerMoveEvent e ) {
        final Player p = e.getPlayer();
        // Any exception while reading the configured world name or looking the world up ends
        // handling here. The identical lookup on the next line therefore runs only after this one
        // has succeeded.
        try {
            Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
        }catch (Exception ex){
            return;
        }
        World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
        // A reference comparison is enough because Bukkit hands out one World object per loaded
        // world. If the configured world is not loaded, hub is null and no player's world matches.
        if (p.getWorld() == hub){
            // Trails need both the marohub.trails permission and the config boolean whose key is
            // held in plugin.trailEnable.
            if(p.hasPermission("marohub.trails") && plugin.getConfig().getBoolean(plugin.trailEnable)){
                double fromX = e.getFrom().getX();
                double fromY = e.getFrom().getY();
                double fromZ = e.getFrom().getZ();

                double toX = e.getTo().getX();
                double toY = e.getTo().getY();
                double toZ = e.getTo().getZ();

                // Exact equality on all three coordinates means only yaw or pitch changed, i.e.
                // the player just turned their head. No particles are drawn for pure look
                // movement.
                if ((fromX == toX) &&(fromZ == toZ) && (fromY == toY)) {
                    return;
                }
                // A player with no stored choice, including one who picked No Trail in the menu,
                // gets nothing.
                if(plugin.trailtrue.get(p.getName()) == null){
                    return;
                }
                // valueOf throws IllegalArgumentException when the stored string is not a
                // ParticleEffect constant. The empty catch below swallows that and any failure
                // inside a display call, so a bad entry simply draws nothing for that move.
                try{
                    // WATER_BUBBLE is the key stored for the TNT "ALL IN ONE" item. It draws a
                    // sample of most other trails at once, three of each (one for SPELL_MOB), one
                    // block above the feet. p.getLocation() returns a fresh Location on every
                    // call, so add(0, 1, 0) never moves the player.
                    if(ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.WATER_BUBBLE) {
                        ParticleEffect.SNOWBALL.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.ENCHANTMENT_TABLE.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.LAVA.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.FIREWORKS_SPARK.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.HEART.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.REDSTONE.display(0.5F, 0.5F, 0.5F, 5F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.TOWN_AURA.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.VILLAGER_HAPPY.display(0.5F, 0.5F, 0.5F, 0.5F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.PORTAL.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.WATER_SPLASH.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), 100);
                        // Unlike its neighbours, this call ends with the moving player instead of
                        // the number 100, which selects a different display overload.
                        ParticleEffect.FLAME.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), e.getPlayer());
                        ParticleEffect.SUSPENDED_DEPTH.display(0.5F, 0.5F, 0.5F, 1F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.SMOKE_NORMAL.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.VILLAGER_ANGRY.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.NOTE.display(0.5F, 0.5F, 0.5F, 5F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.CRIT_MAGIC.display(0.5F, 0.5F, 0.5F, 0.5F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.SLIME.display(0.5F, 0.5F, 0.5F, 0.5F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.CRIT.display(0.5F, 0.5F, 0.5F, 0.1F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.BARRIER.display(0.2F, 0.2F, 0.2F, 10F, 3, p.getLocation().add(0, 1, 0), 100);
                        ParticleEffect.SPELL_MOB.display(0.2F, 0.2F, 0.2F, 1F, 1, p.getLocation().add(0, 1, 0), 100);

                        // Scheduling is skipped while the shared firework task is still queued or
                        // running, so rapid move events do not spawn one firework each.
                        if(Bukkit.getServer().getScheduler().isCurrentlyRunning(id) || Bukkit.getServer().getScheduler().isQueued(id)){
                            return;
                        }
                        // Spawns a firework at the player's location 15 ticks later, about 0.75
                        // seconds at the normal 20 ticks per second. The location is read when the
                        // task runs, not when it is queued.
                        id = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

                            public void run() {
                                Firework firework = p.getWorld().spawn(p.getLocation(), Firework.class);
                                FireworkMeta meta = firework.getFireworkMeta();
                                // The meta is written back unchanged, so this firework carries no
                                // added effect, unlike the FIREWORKS_SPARK one below.
                                firework.setFireworkMeta(meta);
                            }
                        },15L);
                        // Returning here keeps the all-in-one trail from also falling into the
                        // single-effect checks below.
                        return;
                    }

                    // FIREWORKS_SPARK draws no particles directly here. It only queues a coloured
                    // firework, guarded by the same shared id as above.
                    if(ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.FIREWORKS_SPARK) {
                        if(Bukkit.getServer().getScheduler().isCurrentlyRunning(id) || Bukkit.getServer().getScheduler().isQueued(id)){
                            return;
                        }
                        id = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {

                            public void run() {
                                Firework firework = p.getWorld().spawn(p.getLocation(), Firework.class);
                                FireworkMeta meta = firework.getFireworkMeta();
                                // Each channel comes from rand.nextInt(255), so it lies in 0 to
                                // 254. For example, draws of 10, 200 and 30 give blue 10, green
                                // 200 and red 30, because fromBGR takes blue first.
                                meta.addEffects(FireworkEffect.builder().withColor(Color.fromBGR(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255))).build());

                                firework.setFireworkMeta(meta);
                            }
                        },15L);
                    }else {
                        Random rnd = new Random();

                        // Every check below re-reads the map and calls valueOf again, and only the
                        // one equal to the stored constant runs. Each single choice uses a larger
                        // fifth argument than the all-in-one set, mostly one block above the feet.
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.FLAME){
                            // Flame, like Green Stars below, is drawn half a block up with a
                            // tighter 0.3F spread.
                            ParticleEffect.FLAME.display(0.3F, 0.3F, 0.3F, 0.0F, 12, p.getLocation().add(0, 0.5, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.WATER_SPLASH){
                            ParticleEffect.WATER_SPLASH.display(0.5F, 0.5F, 0.5F, 0.1F, 50, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.PORTAL){
                            ParticleEffect.PORTAL.display(0.5F, 0.5F, 0.5F, 0.1F, 70, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.VILLAGER_HAPPY){
                            ParticleEffect.VILLAGER_HAPPY.display(0.3F, 0.3F, 0.3F, 0.1F, 12, p.getLocation().add(0, 0.5, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.TOWN_AURA){
                            // The Darkness item's TOWN_AURA uses the largest count among the
                            // one-block-up trails, 100.
                            ParticleEffect.TOWN_AURA.display(0.5F, 0.5F, 0.5F, 0.1F, 100, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.REDSTONE){
                            // The rose item's REDSTONE trail passes 5F as the fourth argument,
                            // where most trails pass 0.1F.
                            ParticleEffect.REDSTONE.display(0.3F, 0.3F, 0.3F, 5F, 50, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.HEART){
                            // Hearts are drawn at the feet location itself, with no upward offset.
                            ParticleEffect.HEART.display(0.2F, 0.2F, 0.2F, 0.1F, 12, p.getLocation(), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.FIREWORKS_SPARK){
                            ParticleEffect.FIREWORKS_SPARK.display(0.5F, 0.5F, 0.5F, 0.1F, 50, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.LAVA){
                            ParticleEffect.LAVA.display(0.2F, 0.2F, 0.2F, 0.1F, 12, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.ENCHANTMENT_TABLE){
                            ParticleEffect.ENCHANTMENT_TABLE.display(0.5F, 0.5F, 0.5F, 0.1F, 50, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.SNOWBALL){
                            ParticleEffect.SNOWBALL.display(0.2F, 0.2F, 0.2F, 0.1F, 50, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.SMOKE_NORMAL){
                            ParticleEffect.SMOKE_NORMAL.display(0.2F, 0.2F, 0.2F, 0.1F, 50, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.VILLAGER_ANGRY){
                            ParticleEffect.VILLAGER_ANGRY.display(0.2F, 0.2F, 0.2F, 0.1F, 30, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.NOTE){
                            ParticleEffect.NOTE.display(0.2F, 0.2F, 0.2F, 10F, 12, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.CRIT_MAGIC){
                            ParticleEffect.CRIT_MAGIC.display(0.5F, 0.5F, 0.5F, 0.5F, 50, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.SLIME){
                            ParticleEffect.SLIME.display(0.2F, 0.2F, 0.2F, 0.2F, 50, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.DRIP_WATER){
                            // The Rain trail is drawn two blocks up, with the widest first three
                            // arguments (5F) and the largest count, 125.
                            ParticleEffect.DRIP_WATER.display(5F, 5F, 5F, 1F, 125, p.getLocation().add(0, 2, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.CRIT){
                            ParticleEffect.CRIT.display(0.2F, 0.2F, 0.2F, 0.2F, 50, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.BARRIER){

                            // For BARRIER, a zero-count PORTAL call comes before a single BARRIER
                            // particle.
                            ParticleEffect.PORTAL.display(0F, 0F, 0F, 0F, 0, p.getLocation().add(0, 1, 0), 100);
                            ParticleEffect.BARRIER.display(0.2F, 0.2F, 0.2F, 10F, 1, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.SPELL_MOB){
                            ParticleEffect.SPELL_MOB.display(0.2F, 0.2F, 0.2F, 5F, 50, p.getLocation().add(0, 1, 0), 100);
                        }
                        if (ParticleEffect.valueOf(plugin.trailtrue.get(p.getName())) == ParticleEffect.FOOTSTEP){
                            ParticleEffect.FOOTSTEP.display(0.2F, 0.2F, 0.2F, 5F, 50, p.getLocation().add(0, 1, 0), 100);
                        }
                    }
                }catch (Exception exc){

                }
            }
        }
    }
    /**
     * Opens the trail menu when a player in the hub world right-clicks holding an item whose
     * display name equals the configured Inventory.Trails.Name text.
     */
    @EventHandler
    public void onPlayerInteract (PlayerInteractEvent e){
        Player p = e.getPlayer();
        // Same guard as in onPlayerMove: a failure while reading or resolving the world name ends
        // handling.
        try {
            Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
        }catch (Exception ex){
            return;
        }
        World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
        if (p.getWorld() == hub) {
            // A null anywhere along getItem, getItemMeta and getDisplayName throws here, for
            // example with an empty hand. The catch treats that as "not the trails item" and
            // returns.
            try{
                if (!e.getItem().getItemMeta().getDisplayName().equals(IConfig.get("Inventory.Trails.Name"))){
                    return;
                }
            }catch (Exception exc){
                return;
            }

            // Left clicks, or a disabled trail config flag, leave the event untouched.
            if(plugin.getConfig().getBoolean(plugin.trailEnable)){
                if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
                    // The menu must be rebuilt before openInventory, because openInventory reads
                    // the inv field that createInventoryGUI assigns.
                    createInventoryGUI(p);
                    p.openInventory(inv);
                    // Cancelling stops the held item's normal right-click use.
                    e.setCancelled(true);
                }
            }
        }
    }


    /**
     * Builds a named item with a single lore line. The int is narrowed to short for the data
     * value, so values above 32767 wrap. The lore string becomes a one-element list.
     */
    private ItemStack make(Material material, int amount, int shrt, String displayname, String lore) {
        final ItemStack item = new ItemStack(material, amount, (short) shrt);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayname);
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Builds a fresh 6-row, 54-slot menu into inv and plays a chest sound for the opener. Slot n
     * sits at row n / 9 and column n % 9, so slot 49 is the middle of the bottom row and slot 4
     * the middle of the top row. The title comes from Inventory.Trails.Header, and click relies on
     * that title to recognise the menu.
     */
    public void createInventoryGUI(Player p) {
        inv = Bukkit.createInventory(null, 54,IConfig.get("Inventory.Trails.Header"));

        // Sounds.getSound receives one constant from each of the Sound_1_7 and Sound_1_9 sets, and
        // both volume and pitch are 1.
        p.playSound(p.getLocation(), Sounds.getSound(Sounds.Sound_1_7.CHEST_OPEN,Sounds.Sound_1_9.BLOCK_CHEST_CLOSE), 1, 1);

        // Only the material of each item matters to click. The display names are shown to players
        // but never read back.
        ItemStack fire = new ItemStack(Material.BLAZE_ROD, 1);
        ItemMeta firemeta = fire.getItemMeta();
        firemeta.setDisplayName(ChatColor.YELLOW + "Fire");
        fire.setItemMeta(firemeta);
        ItemStack water = new ItemStack(Material.WATER_BUCKET, 1);
        ItemMeta watermeta = water.getItemMeta();
        watermeta.setDisplayName(ChatColor.BLUE + "Water");
        water.setItemMeta(watermeta);
        ItemStack portal = new ItemStack(Material.ENDER_CHEST, 1);
        ItemMeta portalmeta = portal.getItemMeta();
        portalmeta.setDisplayName(ChatColor.LIGHT_PURPLE + "Ender");
        portal.setItemMeta(portalmeta);
        ItemStack bedrock = new ItemStack(Material.BEDROCK);
        ItemMeta bedrockmeta = bedrock.getItemMeta();
        bedrockmeta.setDisplayName(ChatColor.GRAY + "Darkness");
        bedrock.setItemMeta(bedrockmeta);

        ItemStack rainbow = new ItemStack(Material.RED_ROSE);
        ItemMeta rainbowmeta = bedrock.getItemMeta();
        rainbowmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&a&lR&b&la&c&li&d&ln&e&lb&1&lo&2&lw"));
        rainbow.setItemMeta(rainbowmeta);

        ItemStack heart = new ItemStack(Material.MONSTER_EGG, 1);
        ItemMeta heartmeta = heart.getItemMeta();
        heartmeta.setDisplayName(ChatColor.RED + "Heart!");
        heart.setDurability((short) 90);
        heart.setItemMeta(heartmeta);

        ItemStack emerald = new ItemStack(Material.EMERALD);
        ItemMeta emeraldmeta = emerald.getItemMeta();
        emeraldmeta.setDisplayName(ChatColor.GREEN + "Green Stars!");
        emerald.setItemMeta(emeraldmeta);

        ItemStack firework = new ItemStack(Material.FIREWORK);
        ItemMeta fireworkmeta = firework.getItemMeta();
        fireworkmeta.setDisplayName(ChatColor.WHITE + "Firework!");
        firework.setItemMeta(fireworkmeta);

        ItemStack lava = new ItemStack(Material.LAVA_BUCKET);
        ItemMeta lavameta = lava.getItemMeta();
        lavameta.setDisplayName(ChatColor.RED + "Lava!");
        lava.setItemMeta(lavameta);

        ItemStack matrix  = new ItemStack(Material.COMMAND, 1);
        ItemMeta matrixmeta = matrix.getItemMeta();
        matrixmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',"&7&k|||&r&aMatrix&7&k|||"));
        matrix.setItemMeta(matrixmeta);

        ItemStack snow  = new ItemStack(Material.SNOW_BALL, 1);
        ItemMeta snowmeta = snow.getItemMeta();
        snowmeta.setDisplayName(ChatColor.WHITE + "Snow Man!");
        snow.setItemMeta(snowmeta);

        ItemStack smoke  = new ItemStack(Material.TORCH, 1);
        ItemMeta smokemeta = smoke.getItemMeta();
        smokemeta.setDisplayName(ChatColor.GRAY + "Smoke!");
        smoke.setItemMeta(smokemeta);

        ItemStack angry  = new ItemStack(Material.REDSTONE_TORCH_ON, 1);
        ItemMeta angrymeta = angry.getItemMeta();
        angrymeta.setDisplayName(ChatColor.DARK_RED + "Angry!");
        angry.setItemMeta(angrymeta);

        ItemStack music  = new ItemStack(Material.RECORD_12, 1);
        ItemMeta musicmeta = music.getItemMeta();
        musicmeta.setDisplayName(ChatColor.GOLD + "Music!");
        music.setItemMeta(musicmeta);

        ItemStack critical  = new ItemStack(Material.DIAMOND_SWORD, 1);
        ItemMeta criticalmeta = critical.getItemMeta();
        criticalmeta.setDisplayName(ChatColor.DARK_AQUA + "Critical!");
        critical.setItemMeta(criticalmeta);

        ItemStack slime  = new ItemStack(Material.SLIME_BLOCK, 1);
        ItemMeta slimemeta = slime.getItemMeta();
        slimemeta.setDisplayName(ChatColor.GREEN + "Slime");
        slime.setItemMeta(slimemeta);

        ItemStack allinone  = new ItemStack(Material.TNT, 1);
        ItemMeta allinonemeta = allinone.getItemMeta();
        allinonemeta.setDisplayName(ChatColor.YELLOW + "" + ChatColor.BOLD + "ALL IN ONE! xD");
        allinone.setItemMeta(allinonemeta);

        ItemStack rain  = new ItemStack(Material.GLASS_BOTTLE, 1);
        ItemMeta rainmeta = rain.getItemMeta();
        rainmeta.setDisplayName(ChatColor.AQUA + "Rain");
        rain.setItemMeta(rainmeta);

        ItemStack crit  = new ItemStack(Material.GOLD_SWORD, 1);
        ItemMeta critmeta = crit.getItemMeta();
        critmeta.setDisplayName(ChatColor.GOLD + "Crit");
        crit.setItemMeta(critmeta);


        ItemStack barrier  = new ItemStack(Material.BARRIER, 1);
        ItemMeta barriermeta = barrier.getItemMeta();
        barriermeta.setDisplayName(ChatColor.RED+ "No Permission!");
        barrier.setItemMeta(barriermeta);

        ItemStack mobspell  = new ItemStack(Material.FLINT, 1);
        ItemMeta mobspellmeta = mobspell.getItemMeta();
        mobspellmeta.setDisplayName(ChatColor.RED + "Mob Spell!");
        mobspell.setItemMeta(mobspellmeta);

        ItemStack footstep  = new ItemStack(Material.STONE_PLATE, 1);
        ItemMeta footstepmeta = footstep.getItemMeta();
        footstepmeta.setDisplayName(ChatColor.RED + "Footstep");
        footstep.setItemMeta(footstepmeta);

        // One pane stack is placed in every border slot, with its name and lore from Glass.Name
        // and Glass.Lore. Clicks on it store nothing.
        ItemStack glass  = new ItemStack(Material.STAINED_GLASS_PANE, 1);
        ItemMeta glassmeta = glass.getItemMeta();
        glassmeta.setDisplayName(IConfig.get("Glass.Name"));
        glassmeta.setLore(IConfig.getList("Glass.Lore"));
        glass.setItemMeta(glassmeta);

        ItemStack none  = new ItemStack(Material.REDSTONE_BLOCK, 1);
        ItemMeta nonemeta = none.getItemMeta();
        nonemeta.setDisplayName(ChatColor.RED + "No Trail");
        none.setItemMeta(nonemeta);

        // Trail items fill slots 10 to 16, 20 to 24 and 28 to 34, plus 39 and 41, with No Trail at
        // 49. Each material must stay unique in the menu, because click picks the trail by
        // material alone.
        inv.setItem(28,water);
        inv.setItem(29,fire);
        inv.setItem(30,emerald);
        inv.setItem(31,heart);
        inv.setItem(32,rainbow );
        inv.setItem(33, portal);
        inv.setItem(34, bedrock);
        inv.setItem(21, firework);
        inv.setItem(22, lava);
        inv.setItem(24, matrix);
        inv.setItem(10, snow);
        inv.setItem(11, smoke);
        inv.setItem(12, angry);
        inv.setItem(13, music);
        inv.setItem(14, critical);
        inv.setItem(15, slime);
        inv.setItem(16, rain);
        inv.setItem(20, allinone);
        inv.setItem(23, crit);
        inv.setItem(39, barrier);
        inv.setItem(41, mobspell);
        inv.setItem(49, none);

        // Slots 0 to 8 and the side columns get glass, except slot 4, which holds the Footstep
        // item. Slots 45 to 48 and 50 to 53 stay empty.
        inv.setItem(0 ,glass);
        inv.setItem(1 ,glass);
        inv.setItem(2 ,glass);
        inv.setItem(3 ,glass);
        inv.setItem(4 ,footstep);
        inv.setItem(5 ,glass);
        inv.setItem(6 ,glass);
        inv.setItem(7 ,glass);
        inv.setItem(8, glass);
        inv.setItem(9, glass);
        inv.setItem(17 ,glass);
        inv.setItem(18 ,glass);
        inv.setItem(19 ,glass);
        inv.setItem(25 ,glass);
        inv.setItem(26 ,glass);
        inv.setItem(27 ,glass);
        inv.setItem(35, glass);
        inv.setItem(36 ,glass);
        inv.setItem(37 ,glass);
        inv.setItem(38 ,glass);
        inv.setItem(40 ,glass);
        inv.setItem(42 ,glass);
        inv.setItem(43 ,glass);
        inv.setItem(44, glass);
    }

    /**
     * Turns a click in the trail menu into a stored trail choice for the clicking player.
     */
    @EventHandler
    public void click(InventoryClickEvent event){
        final Player p = (Player) event.getWhoClicked();
        try{
            // The menu is recognised by title alone, against whichever menu was built last. If inv
            // is still null, the resulting exception is caught and the click is ignored.
            if (!event.getInventory().getName().equals(inv.getName())){
                return;
            }
        }catch (Exception e){
            return;
        }
        // A click outside the window or in the player's own inventory chooses nothing, and moves
        // nothing into the throwaway menu.
        if (event.getCurrentItem() == null || event.getRawSlot() >= event.getInventory().getSize()){
            event.setCancelled(true);
            return;
        }

        // Each block below maps one material to a ParticleEffect name and stores it in
        // plugin.trailtrue under the player's name, replacing any earlier choice. With the
        // MaroHub.trail permission the menu closes after storing. Without it the player gets a
        // message, nothing is stored, and the menu closes. Both paths cancel the click so the item
        // stays in the menu.
        if (event.getCurrentItem().getType() == Material.BLAZE_ROD) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"FLAME");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.WATER_BUCKET) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"WATER_SPLASH");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        // The Ender chest item stores PORTAL, which onPlayerMove draws with a count of 70.
        if (event.getCurrentItem().getType() == Material.ENDER_CHEST) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"PORTAL");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.EMERALD) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"VILLAGER_HAPPY");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.BEDROCK) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"TOWN_AURA");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.RED_ROSE) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"REDSTONE");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        // Matching is by material only, so any spawn egg clicked in the menu selects Heart
        // whatever its durability.
        if (event.getCurrentItem().getType() == Material.MONSTER_EGG) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"HEART");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        // FIREWORKS_SPARK makes onPlayerMove queue a randomly coloured firework instead of drawing
        // particles.
        if (event.getCurrentItem().getType() == Material.FIREWORK) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"FIREWORKS_SPARK");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.LAVA_BUCKET) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"LAVA");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        // The Matrix command block selects ENCHANTMENT_TABLE; the stored string must match the
        // constant name exactly for valueOf to succeed.
        if (event.getCurrentItem().getType() == Material.COMMAND) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"ENCHANTMENT_TABLE");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.SNOW_BALL) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"SNOWBALL");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.TORCH) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"SMOKE_NORMAL");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.REDSTONE_TORCH_ON) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"VILLAGER_ANGRY");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.RECORD_12) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"NOTE");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.DIAMOND_SWORD) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"CRIT_MAGIC");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.SLIME_BLOCK) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"SLIME");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        // The ALL IN ONE TNT stores WATER_BUBBLE, the key onPlayerMove uses to draw the combined
        // effects plus an uncoloured firework.
        if (event.getCurrentItem().getType() == Material.TNT) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"WATER_BUBBLE");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        // Footstep is the only trail item placed in the top border row, at slot 4.
        if (event.getCurrentItem().getType() == Material.STONE_PLATE) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"FOOTSTEP");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        // The Rain bottle stores DRIP_WATER, the trail drawn two blocks above the player.
        if (event.getCurrentItem().getType() == Material.GLASS_BOTTLE) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"DRIP_WATER");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.GOLD_SWORD) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"CRIT");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        // The barrier item stores the BARRIER trail for permitted players, like any other choice.
        if (event.getCurrentItem().getType() == Material.BARRIER) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"BARRIER");

                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        if (event.getCurrentItem().getType() == Material.FLINT) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.put(p.getName(),"SPELL_MOB");
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        // For permitted players, border glass only cancels the click, storing nothing and leaving
        // the menu open. Others also get the message and the menu closes.
        if (event.getCurrentItem().getType() == Material.STAINED_GLASS_PANE) {
            if(p.hasPermission("MaroHub.trail")){
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
        // No Trail removes the entry, so onPlayerMove's null check stops drawing for this player
        // until a new choice is made.
        if (event.getCurrentItem().getType() == Material.REDSTONE_BLOCK) {
            if(p.hasPermission("MaroHub.trail")){
                plugin.trailtrue.remove(p.getName());
                p.closeInventory();
                event.setCancelled(true);
            }else{
                event.setCancelled(true);
                p.sendMessage(ChatColor.RED + "You dont have permission for that trail!");
                p.closeInventory();
            }
        }
    }

}
