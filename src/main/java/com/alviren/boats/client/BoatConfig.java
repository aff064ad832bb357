/*
 * Keeps one shared settings instance. load replaces it from the JSON file when the file exists and
 * otherwise leaves the field defaults.
 */
package com.alviren.boats.client;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

/**
 * The mod's settings file; Gson keeps the defaults below for keys the file leaves out.
 */
public final class BoatConfig {

    static final Path FILE = Path.of("config", "stoprenderingmyboats.json");
    private static BoatConfig instance = new BoatConfig();

    public int maxRenderedBoats = 10;
    public boolean fastMode = false;

    public static BoatConfig get() {
        return instance;
    }

    public static void load() {
        // Reset first, so a missing file gives defaults rather than earlier values. Gson builds
        // through the no-argument constructor, so keys the file omits keep their initializers.
        instance = new BoatConfig();
        if (!Files.exists(FILE)) return;
        try (Reader reader = Files.newBufferedReader(FILE)) {
            instance = new Gson().fromJson(reader, BoatConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
