// Epic Fight stand-in.
package yesman.epicfight.api.animation;

public enum LivingMotions { IDLE, WALK, CHASE, RUN, SWIM, EAT, DRINK, BLOCK_SHIELD }
