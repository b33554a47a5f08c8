// Epic Fight stand-in.
package yesman.epicfight.gameasset;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.RegistryObject;

public final class EpicFightSounds {
	public static final RegistryObject<SoundEvent> CLASH = new RegistryObject<>(new SoundEvent("epicfight:clash"));
}
