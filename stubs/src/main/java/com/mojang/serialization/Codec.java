// Stand-in for DataFixerUpper: decodes gson elements.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Codec<A> {
    /**
     * Returns the value directly, where DataFixerUpper's decode returns a DataResult.
     */
    A decode(JsonElement json);

    default RecordCodecBuilder<Object, A> fieldOf(String name) { return new RecordCodecBuilder<>(json -> decode(json.get(name))); }
}
