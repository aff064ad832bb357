package com.alviren.boats.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class StopRenderingMyBoatsTest {

    @Test
    public void startLoadsSettingsFileOrKeepsDefaults() throws Exception {
        Path file = Path.of("config", "stoprenderingmyboats.json");
        Files.deleteIfExists(file);
        new StopRenderingMyBoatsClient().onInitializeClient();
        assertEquals(10, BoatConfig.get().maxRenderedBoats);
        assertFalse(BoatConfig.get().fastMode);
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, "{\"maxRenderedBoats\": 3, \"fastMode\": true}");
            new StopRenderingMyBoatsClient().onInitializeClient();
            assertEquals(3, BoatConfig.get().maxRenderedBoats);
            assertTrue(BoatConfig.get().fastMode);
        } finally {
            Files.delete(file);
        }
    }
}
