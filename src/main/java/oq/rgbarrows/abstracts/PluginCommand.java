package oq.rgbarrows.abstracts;

import java.util.HashSet;
import java.util.Set;

import oq.rgbarrows.RGBArrows;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class PluginCommand {
	
	public String name; //The command's name
	public RGBArrows pl; //The plugin to apply the command to
	public String usage;
	/**
	 * An exact count, not a minimum.
	 */
	public int correctArgs; //How many arguments the command must have
	/**
	 * Matched against the lowercased command name, so entries must be lowercase.
	 */
	public Set<String> aliases = new HashSet<String>(); //Command's aliases
	
	//The main method. This method is called when the command is sent.
	public abstract void execute(CommandSender sender, Command cmd, String commandLabel, String[] args);
	
	//A new PluginCommand needs to have an owner
	public PluginCommand(RGBArrows pl) {
		this.pl = pl;
	}
	
	//Check if the command has the correct number of arguments
	public boolean isArgsNumberCorrect(int testedArgsNumb) {
		// Only an exact match counts; more or fewer arguments both fail.
		if(correctArgs == testedArgsNumb) return true;
		else return false;
	}

	//Send the user the right command usage
	public void sendUsage(CommandSender target) {
		// The {usage} placeholder is filled in before the message template and color codes are
		// applied.
		target.sendMessage(pl.utils.format(pl.msgConfig.getString("usage").replace("{usage}", this.usage)));
	}
	
	//Check if the target have the specified permission
	//If his not, and boolean sendMessage is true, send him "No permissions" message
	public boolean hasPermission(CommandSender target, String permission, boolean sendMessage) {
		if(target.hasPermission(permission)) {
			return true;
		}
		else {
			if(sendMessage) {
				// Only sent when requested, so callers can check permissions silently.
				target.sendMessage(pl.utils.format(
						pl.msgConfig.getString("nopermissions")));
			}
			return false;
		}
	}
	
}
