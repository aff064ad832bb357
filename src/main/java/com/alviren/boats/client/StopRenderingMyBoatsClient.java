/*
 * Fabric client entry point that loads the boat configuration when the client starts.
 */
package com.alviren.boats.client;

import net.fabricmc.api.ClientModInitializer;

public class StopRenderingMyBoatsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        BoatConfig.load();
    }
}
