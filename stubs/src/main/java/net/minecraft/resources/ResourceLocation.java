// Stand-in for Minecraft; it also reads the JSON data on the class path.
package net.minecraft.resources;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.io.*;
import java.nio.charset.StandardCharsets;

public record ResourceLocation(String namespace, String path) {
    public static final Codec<ResourceLocation> f_135803_ = json -> parse(json.getAsString());

    public ResourceLocation {
        if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9/._-]*"))
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in location: " + namespace + ":" + path);
    }

    public static ResourceLocation parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    // data/<namespace>/<folder>/<path>.json, or null where there is none
    public JsonObject json(String folder) { return read("data/" + namespace + "/" + folder + "/" + path + ".json"); }

    public static JsonObject read(String resource) {
        InputStream in = ResourceLocation.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) return null;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
