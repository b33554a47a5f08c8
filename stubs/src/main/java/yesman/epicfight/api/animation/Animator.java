// Epic Fight stand-in.
package yesman.epicfight.api.animation;

import java.util.*;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.StaticAnimation;

/**
 * Only records living animations per motion and plays nothing.
 */
public class Animator {
	public final Map<LivingMotions, AnimationAccessor<? extends StaticAnimation>> livingAnimations = new EnumMap<>(LivingMotions.class);

	public void addLivingAnimation(LivingMotions motion, AnimationAccessor<? extends StaticAnimation> animation) {
		livingAnimations.put(motion, animation);
	}
}
