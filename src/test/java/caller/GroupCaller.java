package caller;

import com.Calnovio.plugins.MaroHub;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/** A plugin loaded beside MaroHub: /addgroup PLAYER GROUP adds the player to a group in the world "world". */
public class GroupCaller extends JavaPlugin {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		MaroHub.getInstance().addPlayerGroup(Bukkit.getWorld("world"), args[0], args[1]);
		return true;
	}
}
