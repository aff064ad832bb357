// Stand-in for Fabric Loader's client entrypoint, called once at client start.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
