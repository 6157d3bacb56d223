// Stand-in for Minecraft; also reads JSON data files.
package net.minecraft.resources;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.io.*;
import java.nio.charset.StandardCharsets;

public record ResourceLocation(String namespace, String path) {
    public static final Codec<ResourceLocation> f_135803_ = json -> parse(json.getAsString());

    public ResourceLocation {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*"))
            throw new IllegalArgumentException("Bad location: " + namespace + ":" + path);
    }

    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    // data/<namespace>/<folder>/<path>.json, or null where there is none
    public JsonObject json(String folder) { return read("data/" + namespace + "/" + folder + "/" + path + ".json"); }

    /**
     * Reads from the class path, so data packs cannot override a file the way they can in
     * Minecraft.
     */
    public static JsonObject read(String resource) {
        try (InputStream in = ResourceLocation.class.getClassLoader().getResourceAsStream(resource)) {
            return in == null ? null : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
