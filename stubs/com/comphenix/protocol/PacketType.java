//Stand-in for ProtocolLib 4's PacketType
package com.comphenix.protocol;

public class PacketType {
	public static class Play {
		public static class Server {
			public static final PacketType ENTITY_METADATA = new PacketType();
		}
	}
}
