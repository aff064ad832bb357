// Stand-in for Minecraft's entity: an id and a position.
package net.minecraft.world.entity;

public class Entity {
    private int id;
    private double x, y, z;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
