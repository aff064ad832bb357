/*
 * Runs before the dispatcher's own shouldRender body and, for boats only, passes the decision to
 * BoatRenderLimiter with the camera position.
 */
package com.alviren.boats.client.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import com.alviren.boats.client.BoatRenderLimiter;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.boat.Boat;

/** Hides the boats that {@link BoatRenderLimiter} leaves out; other entities are left alone. */
@Mixin(value = EntityRenderDispatcher.class, remap = false)
public abstract class EntityRenderDispatcherMixin {

    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void onShouldRender(Entity entity, Frustum frustum, double camX, double camY,
            double camZ, CallbackInfoReturnable<Boolean> cir) {
        // The frustum goes unused. Non-boat entities and boats the limiter allows fall through to
        // the dispatcher's own check.
        if (entity instanceof Boat boat && !BoatRenderLimiter.shouldRender(boat, camX, camY, camZ)) {
            // On a cancellable callback, setting a return value cancels the method, so a hidden
            // boat gets false without the original check running.
            cir.setReturnValue(false);
        }
    }
}
