// Stand-in for the host: DataFixerUpper's Codec, reduced to decoding JSON.
package com.mojang.serialization;

import com.google.gson.JsonObject;

/** Turns a JSON object into a value. */
@FunctionalInterface
public interface Codec<A> {
    /** @throws com.google.gson.JsonSyntaxException when the JSON doesn't fit */
    A parse(JsonObject json);
}
