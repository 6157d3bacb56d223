// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only five of Minecraft's formatting codes are defined here.
     */
    GREEN('a'), BLUE('9'), RED('c'), GOLD('6'), WHITE('f');

    private final char code;

    ChatFormatting(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
