// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public int particlesSent;

    public ServerLevel(MinecraftServer server) { super(server); }

    public void m_8767_(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only counts and prints; no player is sent any particles.
        particlesSent += count;
        System.out.println("particles " + type + " x" + count + " at " + x + " " + y + " " + z);
    }
}
