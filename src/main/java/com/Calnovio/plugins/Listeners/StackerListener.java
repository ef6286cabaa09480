/*
 * Runs a hub game in which players carry other players on their heads. A player has stacking on
 * while their name is in the plugin's shared stacktrue collection. Right-clicking a named gray dye
 * turns it on and a named green dye turns it off, and quitting or dying clears it. Right-clicking
 * another player who also has stacking on seats that player on the clicker's head, and a rider is
 * thrown off in the look direction of the player carrying them. Every handler except quit acts
 * only for players in the hub world named under MaroHub.location.world who hold MaroHub.stacker,
 * and only while StackerEnable is true.
 */
package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;
import com.Calnovio.plugins.Utils.IConfig;
import com.Calnovio.plugins.Utils.MSGS;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class StackerListener implements Listener {

    /**
     * Supplies the config keys and the shared stacktrue and clocks collections.
     */
    MaroHub plugin;

    MagicClockListener clock;

    public StackerListener(MaroHub plugin) {
        this.plugin = plugin;
    }

    /**
     * Forgets the leaving player's stacker state, which is kept by name.
     */
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        if(plugin.stacktrue.contains(player.getName())){
            plugin.stacktrue.remove(player.getName());
        }
    }

    /**
     * Runs on every interaction by the player, not just dye clicks. A carried rider may be
     * launched first, then a right-click with the green or gray dye switches the state and swaps
     * the held dye.
     */
    @EventHandler
    public void onStackerToggle(PlayerInteractEvent event){
        final Player player = event.getPlayer();
        final Player p = event.getPlayer();
        World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
        if (p.getWorld() != hub) {
            return;
        }
        if(!p.hasPermission("MaroHub.stacker"))
            return;
        if(plugin.getConfig().getBoolean(plugin.StackerEnable)){
            // A player with stacking on who carries someone launches that rider on any
            // interaction, left clicks included, before the dye checks run.
            if(plugin.stacktrue.contains(player.getName())){
                if(player.getPassenger() != null) {
                    mplEjectPassenger(player, player.getPassenger());
                }
            }



            // The green dye (data 10) is the item shown while stacking is on, and the gray one
            // (data 8) the item shown while it is off. Their display names come from IConfig, so
            // held items only match if their names are exactly the same.
            ItemStack greendye = new ItemStack(Material.INK_SACK, 1, (short)10);
            ItemMeta metagreen = greendye.getItemMeta();
            metagreen.setDisplayName(IConfig.get("Inventory.PlayingStacker.Name"));
            greendye.setItemMeta(metagreen);

            ItemStack graydye = new ItemStack(Material.INK_SACK, 1, (short)8);
            ItemMeta metagray = graydye.getItemMeta();
            metagray.setDisplayName(IConfig.get("Inventory.NotPlayingStacker.Name"));
            graydye.setItemMeta(metagray);



            // ItemStack equals also compares amount and meta, so a stack of two dyes or a renamed
            // dye does not match and the click is ignored.
            if(player.getItemInHand().equals(greendye) || player.getItemInHand().equals(graydye)){
                // A player listed in plugin.clocks gets a refusal and keeps the dye they hold.
                if(plugin.clocks.contains(player)){
                    player.sendMessage(ChatColor.RED + "You turned you Magic Clock on.. so you can't play stacker.");
                    return;
                }
                if(player.getItemInHand().equals(greendye)){
                    if (event.getAction().equals(Action.RIGHT_CLICK_AIR) ||
                            event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
                        plugin.stacktrue.remove(player.getName());
                        // Inventory remove takes out every stack matching the green dye, then the
                        // gray dye is put in the hand slot.
                        player.getInventory().remove(greendye);
                        player.setItemInHand(graydye);
                        player.sendMessage(MSGS.getInstance().getMessage("stackOff"));

                    }
                    return;
                }else if(player.getItemInHand().equals(graydye)){

                    if (event.getAction().equals(Action.RIGHT_CLICK_AIR) ||
                            event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {

                        // Both branches turn stacking on. If the player already carries someone,
                        // that rider is launched first so the player starts with an empty head.
                        if(player.getPassenger() == null){
                            if(!plugin.stacktrue.contains(player.getName())){
                                plugin.stacktrue.add(player.getName());
                                player.getInventory().remove(graydye);
                                player.setItemInHand(greendye);
                                player.sendMessage(MSGS.getInstance().getMessage("stackOn"));
                            }
                        }else{
                            if(!plugin.stacktrue.contains(player.getName())){
                                mplEjectPassenger(player, player.getPassenger());
                                plugin.stacktrue.add(player.getName());
                                player.getInventory().remove(graydye);
                                player.setItemInHand(greendye);
                                player.sendMessage(MSGS.getInstance().getMessage("stackOn"));
                            }

                        }

                    }

                }


            }

        }

    }








    /**
     * Runs on any interaction and repairs an inventory holding both dyes. It removes one of each,
     * then gives back only the dye that matches whether the player's name is in stacktrue. With
     * one dye or neither present it does nothing.
     */
    @EventHandler
    public void onPlayerInteractEvent(PlayerInteractEvent event) {

        final Player p = event.getPlayer();
        World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
        if (p.getWorld() != hub) {
            return;
        }
        if(!p.hasPermission("MaroHub.stacker"))
            return;
        if(plugin.getConfig().getBoolean(plugin.StackerEnable)){
            final Player player = event.getPlayer();

            ItemStack greendye = new ItemStack(Material.INK_SACK, 1, (short)10);
            ItemMeta metagreen = greendye.getItemMeta();
            metagreen.setDisplayName(IConfig.get("Inventory.PlayingStacker.Name"));
            greendye.setItemMeta(metagreen);


            ItemStack graydye = new ItemStack(Material.INK_SACK, 1, (short)8);
            ItemMeta metagray = graydye.getItemMeta();
            metagray.setDisplayName(IConfig.get("Inventory.NotPlayingStacker.Name"));
            graydye.setItemMeta(metagray);

            // contains needs an exactly equal stack, including the amount of 1 and the configured
            // name.
            if(player.getInventory().contains(greendye) && player.getInventory().contains(graydye)){
                player.getInventory().removeItem(graydye);
                player.getInventory().removeItem(greendye);
                player.updateInventory();
            }else{
                return;
            }

            if(plugin.stacktrue.contains(player.getName())){
                player.getInventory().addItem(greendye);

            }else{

                player.getInventory().addItem(graydye);
                player.updateInventory();
            }
        }

        return;
    }

    /**
     * Turns '&'-prefixed colour codes in the string into Minecraft colour codes.
     */
    public String c(String string) {
        return ChatColor.translateAlternateColorCodes('&', string);
    }

    /**
     * Right-clicking a player either throws them off, if they ride the clicker, or stacks them on
     * the clicker's head when both have stacking on.
     */
    @EventHandler
    public void onPlayerInteractEntity(PlayerInteractEntityEvent event) {


        Player p = event.getPlayer();
        World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
        if (p.getWorld() != hub) {
            return;
        }
        if (!p.hasPermission("MaroHub.stacker"))
            return;
        if(plugin.getConfig().getBoolean(plugin.StackerEnable)){
            Player player = event.getPlayer();
            if(event.getRightClicked() instanceof Player) {
                // Shoots the clicked player off if they are riding on this player.
                if(mplEjectPassenger(player, event.getRightClicked()))
                    return;


                // getVehicle returns the player carrying the clicker, so a player who is already
                // being carried can't pick anyone up.
                Entity vehicle = getVehicle(player);
                if(vehicle == null){
                    vehicle = event.getRightClicked(); // the person the player is using to stack on.
                    // mpl is the player carrying the clicked one, if any, otherwise the clicked
                    // player. It is only passed on to alertPlayers.
                    Entity mpl = getRootVehicle(vehicle);
                    if(plugin.stacktrue.contains(player.getName())){
                        if(vehicle instanceof Player){
                            Player t = (Player) vehicle;
                            if(!plugin.stacktrue.contains(t.getName())){
                                player.sendMessage(MSGS.getInstance().getMessage("stackerPlayerNotUsing").replace("%player%", t.getDisplayName()));
                                return;
                            }
                        }


                        // The earlier instanceof check guarantees the clicked entity is a Player,
                        // so this cast holds.
                        Player t = (Player) vehicle;
                        // These checks keep every stack to a single rider. The target and the
                        // clicker must both carry no one, and neither may be riding anything.
                        if(vehicle.getPassenger() != null){
                            return;
                        }
                        if(player.getPassenger() != null){
                            return;
                        }

                        // Just to check if the player is riding or stacking.
                        if(player.isInsideVehicle()){
                            return;
                        }
                        if(vehicle.isInsideVehicle()){
                            return;
                        }

                        // The clicker carries nobody at this point, so getLastPassenger returns
                        // the clicker itself and the clicked player is mounted on the clicker's
                        // head.
                        getLastPassenger(player).setPassenger(vehicle);
                        alertPlayers(player, mpl, "message");
                    }else{
                        player.sendMessage(ChatColor.GRAY + "You do not have stacking on!");
                    }

                }

            }

        }
    }

    /*
     * Returns whether the player has the permission and is not already carrying a passenger
     */
    private boolean playerCanRide(Player player){
        if (player.hasPermission("MaroHub.stacker") && player.getPassenger() == null)
            return true;
        return false;
    }

    /*
     * Throws the passenger off in the direction the player is looking
     */
    private void shootThemAcrossTheMap(Player mpl, Entity passenger) {
        // The passenger is dismounted before the velocity is set, so the push acts on an entity
        // that is no longer seated.
        passenger.leaveVehicle();
        Vector oneDirectionIsBad = mpl.getLocation().getDirection();
        // Example: a player looking level toward north with a vertical velocity of 0 has direction
        // (0, 0, -1). multiply scales it in place to (0, 0, -10), and Y is then set to 1.4, giving
        // a long flat throw with an upward lift.
        oneDirectionIsBad.multiply(10).setY(mpl.getVelocity().getY() + 1.4);
        passenger.setVelocity(oneDirectionIsBad);
    }

    /*
     * Only kicks that passenger off your head if you have permission and they ride you. Returns true once they were thrown off.
     */
    private boolean mplEjectPassenger(Player mpl, Entity passenger) {
        // Callers treat a true result as the end of handling for that click.
        if(mpl.hasPermission("MaroHub.stacker") && passenger.equals(mpl.getPassenger())){
            mpl.sendMessage(MSGS.getInstance().getMessage("stackerShoot"));
            shootThemAcrossTheMap(mpl, passenger);
            return true;
        }
        return false;
    }

    /**
     * Goes up only one level: it returns the player carrying the given entity if there is one,
     * otherwise the entity itself. It calls getVehicle twice, and each call scans all online
     * players.
     */
    private Entity getRootVehicle(Entity vehicle) {
        if(getVehicle(vehicle) != null){
            vehicle = getVehicle(vehicle);
        }
        return vehicle;
    }

    /**
     * Goes down only one level: it returns the player riding on the given player, or the given
     * player itself when its passenger is absent or not a player.
     */
    @SuppressWarnings("deprecation")
    private Player getLastPassenger(Player vehicle) {
        if(vehicle.getPassenger() != null){
            if(vehicle.getPassenger() instanceof Player){
                vehicle = (Player) vehicle.getPassenger();
            }
        }
        return vehicle;
    }

    /**
     * Finds the carrier by scanning every online player for one whose passenger has the same
     * entity id. It returns null for non-player entities or when nobody carries the entity.
     */
    @SuppressWarnings("deprecation")
    private Player getVehicle(Entity vehicle) {
        if(vehicle instanceof Player){
            for (final Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                final Entity passenger = onlinePlayer.getPassenger();
                if(passenger instanceof Player){
                    if(passenger.getEntityId() == vehicle.getEntityId()){
                        return onlinePlayer;
                    }
                }
            }
        }

        return null;
    }

    private void alertPlayers(final Player player, final Entity mpl, final String key) {
    }

    /**
     * When a hub player with stacker permission dies while the stacker is enabled, their name
     * leaves stacktrue, which turns stacking off, and they get a chat notice.
     */
    @EventHandler
    public void onPlayerDeathEvent(PlayerDeathEvent event){

        Player p = event.getEntity();
        World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
        if (p.getWorld() != hub) {
            return;
        }
        if (!p.hasPermission("MaroHub.stacker"))
            return;
        if(plugin.getConfig().getBoolean(plugin.StackerEnable)){
            Entity check = event.getEntity();
            if(check instanceof Player){

                ItemStack greendye = new ItemStack(Material.INK_SACK, 1, (short)10);
                ItemMeta metagreen = greendye.getItemMeta();
                metagreen.setDisplayName(IConfig.get("Inventory.PlayingStacker.Name"));
                greendye.setItemMeta(metagreen);

                ItemStack graydye = new ItemStack(Material.INK_SACK, 1, (short)8);
                ItemMeta metagray = graydye.getItemMeta();
                metagray.setDisplayName(IConfig.get("Inventory.NotPlayingStacker.Name"));
                graydye.setItemMeta(metagray);

                if(plugin.getConfig().getBoolean(plugin.StackerEnable)){

                    String playername = ((Player) check).getName();
                    plugin.stacktrue.remove(playername);
                    ((Player)check).sendMessage(ChatColor.YELLOW + "Your Stack status is true again because of your death.");

                }else{
                    Player player = event.getEntity();
                    player.getInventory().addItem(greendye);
                    player.updateInventory();
                }
            }
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        final Player p = e.getPlayer();
        World hub = Bukkit.getWorld(plugin.getConfig().getString("MaroHub.location.world"));
        if (p.getWorld() != hub) {
            return;
        }
        if (!p.hasPermission("MaroHub.stacker"))
            return;
        // Join items are only handed out when the join teleport and join items settings are both
        // on.
        if (!plugin.getConfig().getBoolean(plugin.onJoinTeleport))
            return;
        if (!plugin.getConfig().getBoolean(plugin.joinItems))
            return;
        if(plugin.getConfig().getBoolean(plugin.StackerEnable)){
            ItemStack greendye = new ItemStack(Material.INK_SACK, 1, (short)10);
            ItemMeta metagreen = greendye.getItemMeta();
            metagreen.setDisplayName(IConfig.get("Inventory.PlayingStacker.Name"));
            greendye.setItemMeta(metagreen);

            ItemStack graydye = new ItemStack(Material.INK_SACK, 1, (short)8);
            ItemMeta metagray = graydye.getItemMeta();
            metagray.setDisplayName(IConfig.get("Inventory.NotPlayingStacker.Name"));
            graydye.setItemMeta(metagray);

            // contains needs exactly equal stacks, so a renamed dye or a stacked pair doesn't
            // count, and another gray dye is then added.
            if(e.getPlayer().getInventory().contains(graydye) || e.getPlayer().getInventory().contains(greendye)){
                return;
            }else{
                p.getInventory().addItem(graydye);
            }
        }
    }



}
