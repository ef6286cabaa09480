/*
 * Customises join and quit handling. When onJoinTeleport is off, joins are left untouched. When it
 * is on, first-time players go to the hub point, flight is switched off and max health set to 20,
 * and joinMessage with %player% replaced by the name becomes the join broadcast. Quitting uses
 * leaveMessage with the display name. Either broadcast is blanked when its enable setting is
 * false.
 */
package com.Calnovio.plugins.Listeners;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerHubJoin implements Listener{

MaroHub plugin;





public PlayerHubJoin(MaroHub plugin) {
	this.plugin = plugin;
}


@EventHandler
public void onPlayerJoin(PlayerJoinEvent e){
   Player p = e.getPlayer();

   if(plugin.getConfig().getBoolean(plugin.onJoinTeleport)==false){
   return;
   }
   
   if(!p.hasPlayedBefore()){
      Location hub = new Location(Bukkit.getServer().getWorld(plugin.getConfig().getString("MaroHub.location.world")), plugin.getConfig().getDouble("MaroHub.location.x"), plugin.getConfig().getDouble("MaroHub.location.y"), plugin.getConfig().getDouble("MaroHub.location.z"), (float)plugin.getConfig().getDouble("MaroHub.location.yaw"), (float)plugin.getConfig().getDouble("MaroHub.location.pitch"));
      p.teleport(hub);
   }


   try{
      // A missing message makes replaceAll throw, and the empty catch then also skips the flight
      // and health reset below.
      String message = plugin.getConfig().getString(plugin.joinMessage);
      message = message.replaceAll("%player%", e.getPlayer().getName());
      e.setJoinMessage(message);
      
      p.setFlying(false);
      p.setAllowFlight(false);
      p.setMaxHealth(20);
      
            
   }catch(Exception exc){
   }

   // This runs after the message is set, so a disabled message always ends up empty.
   if(plugin.getConfig().getBoolean(plugin.joinMessageEnable)==false){
   e.setJoinMessage("");
   }

}

@EventHandler
public void onPlayerLeave(PlayerQuitEvent e){
	
   Player p = e.getPlayer();

   try{
      // Same pattern as joining, but %player% becomes the display name rather than the account
      // name.
      String message = plugin.getConfig().getString(plugin.leaveMessage);
      message = message.replaceAll("%player%", p.getDisplayName());
      e.setQuitMessage(message);

   }catch(Exception exc){
   }

   if(plugin.getConfig().getBoolean(plugin.leaveMessageEnable)==false){
      e.setQuitMessage("");
      }
   
}
      
}
