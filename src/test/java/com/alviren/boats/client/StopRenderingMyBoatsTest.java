package com.alviren.boats.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.vehicle.boat.Boat;

public class StopRenderingMyBoatsTest {

    /**
     * Checks that client start keeps the defaults with no file, then picks up both values once the
     * file exists.
     */
    @Test
    public void startLoadsSettingsFileOrKeepsDefaults() throws Exception {
        Files.deleteIfExists(BoatConfig.FILE);
        new StopRenderingMyBoatsClient().onInitializeClient();
        assertEquals(10, BoatConfig.get().maxRenderedBoats);
        assertFalse(BoatConfig.get().fastMode);
        Files.createDirectories(BoatConfig.FILE.getParent());
        Files.writeString(BoatConfig.FILE, "{\"maxRenderedBoats\": 3, \"fastMode\": true}");
        new StopRenderingMyBoatsClient().onInitializeClient();
        // The values were already read, so the file can go before the asserts.
        Files.delete(BoatConfig.FILE);
        assertEquals(3, BoatConfig.get().maxRenderedBoats);
        assertTrue(BoatConfig.get().fastMode);
    }

    @Test
    public void rendersClosestBoatsOrInFastModeTheFirstUpToTheCap() throws Exception {
        String[] boats = {"10,0,0", "1,0,0", "-5,0,0", "0,0,5"};
        BoatRenderLimiter.setMaxBoats(2);
        // With the camera at x=0, the distances are 10, 1, 5 and 5. With a cap of 2, boat 1
        // renders, then boat 2 takes the tie.
        BoatConfig.get().fastMode = false;
        // Boats 2 and 3 are equally far from 0,0,0, so the earlier one stays.
        assertEquals(List.of(false, true, true, false), ExampleHost.renders(0, boats));
        BoatConfig.get().fastMode = true;
        // At x=-5, boat 2 is nearest, yet boats 0 and 1 render, so fast mode keeps the first boats
        // up to the cap.
        assertEquals(List.of(true, true, false, false), ExampleHost.renders(-5, boats));
        // A negative cap reads back as 0, after which even a single boat is hidden.
        BoatRenderLimiter.setMaxBoats(-1);
        assertEquals(0, BoatRenderLimiter.getMaxBoats());
        assertEquals(List.of(false), ExampleHost.renders(200, "1,0,0"));
        // With no level loaded, a boat renders whatever the camera position.
        Minecraft.getInstance().level = null;
        assertTrue(BoatRenderLimiter.shouldRender(new Boat(), 300, 0, 0));
    }
}
