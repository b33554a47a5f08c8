// Epic Fight stand-in.
package yesman.epicfight.api.utils.math;

public class OpenMatrix4f {
	public final float[] values = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };

	public OpenMatrix4f scale(float x, float y, float z) {
		for (int row = 0; row < 4; row++) {
			values[row * 4] *= x;
			values[row * 4 + 1] *= y;
			values[row * 4 + 2] *= z;
		}
		return this;
	}
}
