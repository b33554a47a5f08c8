// Epic Fight stand-in.
package yesman.epicfight.world.capabilities.entitypatch;

import java.util.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.*;
import yesman.epicfight.api.animation.types.*;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

public abstract class LivingEntityPatch<T extends LivingEntity> extends EntityPatch<T> {
	public final List<AnimationAccessor<? extends StaticAnimation>> animations = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<Float> knockbacks = new ArrayList<>();
	public int shootingAnimations;
	public Entity lastAttackEntity;
	public LivingEntityPatch<?> blockedBy;
	public Animator animator;
	public LivingMotions currentLivingMotion = LivingMotions.IDLE, currentCompositeMotion = LivingMotions.IDLE;
	private int animationStart;

	public void onJoinWorld() {
		if (!isLogicalClient())
			initAI();
	}

	protected void initAI() {}

	public void initAnimator(Animator animator) { this.animator = animator; }

	public void tick(LivingEvent.LivingTickEvent event) {
		if (!isLogicalClient())
			serverTick(event);
	}

	protected void serverTick(LivingEvent.LivingTickEvent event) {}

	public void updateMotion(boolean considerInaction) {}

	/**
	 * Always succeeds with the full amount, skipping the mod's hurt checks.
	 */
	public AttackResult tryHurt(DamageSource damageSource, float amount) { return AttackResult.of(AttackResult.ResultType.SUCCESS, amount); }

	/**
	 * Only records the animation and its start tick; unlike the mod, nothing plays or syncs to
	 * clients.
	 */
	public void playAnimationSynchronized(AnimationAccessor<? extends StaticAnimation> animation, float transitionTime) {
		animations.add(animation);
		animationStart = original.f_19797_;
	}

	/**
	 * Gives the last recorded animation's state for 20 ticks, then DEFAULT; the mod reads its
	 * animator instead.
	 */
	public EntityState getEntityState() {
		return animations.isEmpty() || original.f_19797_ - animationStart >= 20
				? EntityState.DEFAULT : animations.get(animations.size() - 1).get().state;
	}

	public void playShootingAnimation() { shootingAnimations++; }
	public void playSound(SoundEvent sound, float pitchMin, float pitchMax) { sounds.add(sound); }
	public void knockBackEntity(Vec3 sourceLocation, float power) { knockbacks.add(power); }
	public void setLastAttackEntity(Entity entity) { this.lastAttackEntity = entity; }
	public void onAttackBlocked(DamageSource damageSource, LivingEntityPatch<?> opponent) { this.blockedBy = opponent; }
	public boolean isTargetInvulnerable(Entity target) { return false; }
	public OpenMatrix4f getModelMatrix(float partialTicks) { return new OpenMatrix4f(); }
	public Armature getArmature() { return Armatures.getArmature(original.type).get(); }

	public CapabilityItem getHoldingItemCapability(InteractionHand hand) {
		return CapabilityItem.of(hand == InteractionHand.MAIN_HAND ? original.m_21205_() : original.m_21206_());
	}
}
