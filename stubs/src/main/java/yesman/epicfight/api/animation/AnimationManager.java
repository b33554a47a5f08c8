// Epic Fight stand-in.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public class AnimationManager {
	public interface AnimationAccessor<A extends StaticAnimation> extends AssetAccessor<A> {}
}
