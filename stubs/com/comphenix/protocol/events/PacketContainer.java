//Stand-in for ProtocolLib 4's PacketContainer and its structure modifiers
package com.comphenix.protocol.events;

import java.util.HashMap;

import com.comphenix.protocol.PacketType;

/**
 * The constructor ignores the type, unlike ProtocolLib.
 */
public class PacketContainer {
	final Modifier integers = new Modifier(), watchables = new Modifier();
	public PacketContainer(PacketType type) {}

	public Modifier getIntegers() {return integers;}
	public Modifier getWatchableCollectionModifier() {return watchables;}

	public static class Modifier extends HashMap<Integer, Object> {
		public void write(int index, Object value) {put(index, value);}
	}
}
