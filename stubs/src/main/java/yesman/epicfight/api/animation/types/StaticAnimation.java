// Epic Fight stand-in.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;

public class StaticAnimation implements AnimationAccessor<StaticAnimation> {
	public final String name;
	public final EntityState state;

	public StaticAnimation(String name, EntityState state) {
		this.name = name;
		this.state = state;
	}

	public StaticAnimation get() { return this; }

	public String toString() { return name; }
}
