// Epic Fight stand-in.
package yesman.epicfight.world.capabilities.entitypatch;

public enum Factions { VILLAGER }
