// Stand-in for Minecraft's server start: a console.
package net.minecraft.server;

import java.io.*;
import java.nio.file.Path;

public class Main {
    public static void main(String[] args) throws Exception {
        // Takes only a world folder, where Minecraft's Main parses named options.
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        System.out.println("Dev has joined. " + server.run("help"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                System.out.println(server.run(line));
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }
}
