//Stand-in for ProtocolLib 4's ProtocolLibrary and ProtocolManager
package com.comphenix.protocol;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import com.comphenix.protocol.events.PacketContainer;

import org.bukkit.entity.Player;

public class ProtocolLibrary {
	/**
	 * This gives a new object on each call, where ProtocolLib returns one shared manager.
	 */
	public static ProtocolLibrary getProtocolManager() {return new ProtocolLibrary();}

	//The player's client takes the flags (index 0) of the entity that the packet names
	public void sendServerPacket(Player player, PacketContainer packet) throws InvocationTargetException {
		for(Object watchable : (List<?>) packet.getWatchableCollectionModifier().get(0)) {
			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) watchable;
			if(entry.getKey().equals(0)) player.seen.put((Integer) packet.getIntegers().get(0), (Byte) entry.getValue());
		}
	}
}
