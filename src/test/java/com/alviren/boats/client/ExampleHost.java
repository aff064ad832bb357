/*
 * Drives the render mixin without the game. It places boats from x,y,z strings in a fresh level,
 * installs that level as the client's current one, and calls the mixin's handler by reflection for
 * each entity. main first runs the client initializer.
 */
package com.alviren.boats.client;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import com.alviren.boats.client.mixin.EntityRenderDispatcherMixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.boat.Boat;

/** Example start, in place of Fabric Loader and the game's renderer. */
public class ExampleHost {

    public static void main(String[] args) throws Exception {
        new StopRenderingMyBoatsClient().onInitializeClient();
        List<Boolean> renders = renders(0, args);
        for (int i = 0; i < args.length; i++) {
            System.out.println("boat " + i + (renders.get(i) ? " renders" : " hidden"));
        }
    }

    /** Loads a boat at each {@code x,y,z} and asks the mixin's one method about each. */
    static List<Boolean> renders(double camX, String... boats) throws Exception {
        ClientLevel level = new ClientLevel();
        for (int i = 0; i < boats.length; i++) {
            String[] xyz = boats[i].split(",");
            Boat boat = new Boat();
            // Ids follow argument order, so boat i is the i-th string and the i-th result.
            boat.setId(i);
            boat.setPos(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]),
                    Double.parseDouble(xyz[2]));
            level.addEntity(boat);
        }
        Minecraft.getInstance().level = level;
        // Index 0 is the handler only while the mixin declares a single method. setAccessible is
        // needed because that method is private.
        Method handler = EntityRenderDispatcherMixin.class.getDeclaredMethods()[0];
        handler.setAccessible(true);
        List<Boolean> renders = new ArrayList<>();
        for (Entity entity : level.entitiesForRendering()) {
            // Cancellable with an initial value of true, so the result stays true unless the
            // handler sets false.
            CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>("shouldRender", true, true);
            // An anonymous subclass is used because the mixin is abstract. The frustum is null and
            // the camera's y and z are 0, so only camX varies.
            handler.invoke(new EntityRenderDispatcherMixin() {}, entity, null, camX, 0, 0, cir);
            renders.add(cir.getReturnValueZ());
        }
        return renders;
    }
}
