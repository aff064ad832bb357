package com.alviren.boats.client;

import java.util.Comparator;
import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.boat.Boat;

/**
 * Pure state manager — exposes the boat-limit value and holds the visibility
 * set that decides which boats are allowed to render.
 */
public final class BoatRenderLimiter {

    private BoatRenderLimiter() {}

    /**
     * NaN compares unequal to every value, so the first shouldRender call always rebuilds.
     */
    private static double lastCamZ = Double.NaN;

    /**
     * Set of entity IDs that are allowed to render.
     * Rebuilt lazily by {@link #shouldRender} whenever the camera position changes.
     */
    private static final Set<Integer> visibleBoatIds = new HashSet<>();
    private static double lastCamX = Double.NaN;
    private static double lastCamY = Double.NaN;

    // -------------------------------------------------------------------------
    // Cap accessors (sourced from BoatConfig)
    // -------------------------------------------------------------------------

    public static int getMaxBoats() {
        return BoatConfig.get().maxRenderedBoats;
    }

    public static void setMaxBoats(int count) {
        // Negative counts are stored as 0, which hides every boat.
        BoatConfig.get().maxRenderedBoats = Math.max(0, count);
    }

    // -------------------------------------------------------------------------
    // Render check
    // -------------------------------------------------------------------------

    /**
     * Lazily rebuilds the visible-ID set when the camera moves.
     *
     * @return {@code true} if this boat should render; {@code false} to skip it.
     */
    public static boolean shouldRender(Boat boat, double camX, double camY, double camZ) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel world = mc.level;
        // Without a loaded level there is nothing to rank, so every boat renders.
        if (world == null) return true;

        // Lazy invalidation: rebuild only when the camera position changes
        if (camX != lastCamX || camY != lastCamY || camZ != lastCamZ) {
            // Only a camera move triggers a rebuild; moving boats or a changed cap apply at the
            // next camera change.
            rebuild(world, camX, camY, camZ);
            lastCamX = camX;
            lastCamY = camY;
            lastCamZ = camZ;
        }

        return visibleBoatIds.contains(boat.getId());
    }

    // -------------------------------------------------------------------------
    // Internal
    // -------------------------------------------------------------------------

    private static void rebuild(ClientLevel world, double camX, double camY, double camZ) {
        visibleBoatIds.clear();

        // Clamped again since the field can be set directly; a cap of 0 leaves no boat visible.
        int limit = Math.max(0, BoatConfig.get().maxRenderedBoats);
        if (limit == 0) return;

        if (BoatConfig.get().fastMode) {
            // Fast mode: no sorting — just take the first N boats in entity list order.
            int count = 0;
            for (Entity e : world.entitiesForRendering()) {
                if (!(e instanceof Boat boat)) continue;
                visibleBoatIds.add(boat.getId());
                // Pre-increment stops after exactly limit boats, e.g. limit 3 adds three IDs.
                if (++count >= limit) break;
            }
            return;
        }

        // Normal mode: keep only the N closest boats via a bounded max-heap.
        // The heap orders entries farthest-first so the worst candidate is always at the top.
        PriorityQueue<Entry> heap = new PriorityQueue<>(
                Comparator.comparingDouble(Entry::distanceSq).reversed()
        );

        for (Entity e : world.entitiesForRendering()) {
            if (!(e instanceof Boat boat)) continue;

            double dx = boat.getX() - camX;
            double dy = boat.getY() - camY;
            double dz = boat.getZ() - camZ;
            // Squared distance keeps the same ordering without a square root; offset (3, 0, 4)
            // gives 25.
            double distSq = dx * dx + dy * dy + dz * dz;

            // Only strictly closer boats replace the top, so on equal distance the earlier boat
            // stays.
            if (heap.size() < limit) {
                heap.offer(new Entry(boat.getId(), distSq));
            } else if (distSq < heap.peek().distanceSq()) {
                // This boat is closer than the farthest we're currently tracking — swap
                heap.poll();
                heap.offer(new Entry(boat.getId(), distSq));
            }
        }

        // Heap iteration order is arbitrary, which is fine since only membership is kept.
        for (Entry entry : heap) {
            visibleBoatIds.add(entry.id());
        }
    }

    private record Entry(int id, double distanceSq) {
    }
}
