// Epic Fight stand-in.
package yesman.epicfight.world.entity.ai.goal;

public class CombatBehaviors<T> {
	public static class Builder<T> {
		/**
		 * Builds empty behaviours.
		 */
		public CombatBehaviors<T> build(T mobpatch) { return new CombatBehaviors<>(); }
	}
}
