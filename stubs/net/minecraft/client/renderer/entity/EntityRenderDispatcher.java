// Stand-in for Minecraft's entity render dispatcher, the mixin's target.
package net.minecraft.client.renderer.entity;

/**
 * Unlike Minecraft's class, this stub has no shouldRender to inject into.
 */
public class EntityRenderDispatcher {
}
