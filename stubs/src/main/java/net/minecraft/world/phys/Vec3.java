// Minecraft stand-in.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
	public Vec3 m_82546_(Vec3 o) { return new Vec3(x - o.x, y - o.y, z - o.z); }
	public Vec3 m_82542_(double a, double b, double c) { return new Vec3(x * a, y * b, z * c); }
	public double m_82556_() { return x * x + y * y + z * z; }
	public double m_82526_(Vec3 o) { return x * o.x + y * o.y + z * o.z; }

	public Vec3 m_82541_() {
		double length = Math.sqrt(m_82556_());
		return new Vec3(x / length, y / length, z / length);
	}

	public static Vec3 m_82498_(float pitch, float yaw) {
		double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
		return new Vec3(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
	}
}
