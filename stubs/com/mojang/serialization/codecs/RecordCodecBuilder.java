// Stand-in for the host: DataFixerUpper's RecordCodecBuilder, as far as LootModifier.codecStart goes.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.function.Function;

/** Reads a record's fields from JSON; {@link #apply} builds the record from them. */
public final class RecordCodecBuilder<O, F> {

    /** The codec under construction, handed to the builder function. */
    public static final class Instance<O> {
        private Instance() {}
    }

    private final Function<JsonObject, F> fields;

    public RecordCodecBuilder(Function<JsonObject, F> fields) {
        this.fields = fields;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    /** A codec that reads the fields and hands them to {@code constructor}. */
    public Codec<O> apply(Instance<O> instance, Function<F, ? extends O> constructor) {
        return json -> constructor.apply(fields.apply(json));
    }
}
