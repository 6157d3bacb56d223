// Stand-in for Minecraft: a particle type is its name.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_175828_ = "f_175828_";
}
