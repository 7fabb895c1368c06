//Stand-in for ProtocolLib 4's WrappedDataWatcher: an entity's metadata by index
package com.comphenix.protocol.wrappers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Entity;

public class WrappedDataWatcher {
	final Map<Integer, Object> objects = new TreeMap<Integer, Object>();

	/**
	 * setEntity ignores the entity, unlike ProtocolLib, which stores it.
	 */
	public void setEntity(Entity entity) {}
	public void setObject(int index, Serializer serializer, Object value, boolean update) {objects.put(index, value);}
	public List<Object> getWatchableObjects() {return new ArrayList<Object>(objects.entrySet());}

	public static class Serializer {}
	public static class Registry {
		public static Serializer get(Class<?> type) {return new Serializer();}
	}
}
