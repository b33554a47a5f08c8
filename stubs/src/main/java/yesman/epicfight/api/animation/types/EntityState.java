// Epic Fight stand-in.
package yesman.epicfight.api.animation.types;

public record EntityState(boolean hurt, boolean knockDown, boolean attacking, boolean inaction) {
	public static final EntityState DEFAULT = new EntityState(false, false, false, false);
}
