// Example host: does the game's part for the mod on the class path, as Forge, Minecraft and Epic Fight would.
package examplehost;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.File;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import tallestegg.guardvillagers.GuardEntityType;
import tallestegg.guardvillagers.client.GuardClientEvents;
import tallestegg.guardvillagers.client.renderer.GuardRenderer;
import tallestegg.guardvillagers.entities.Guard;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;
import yesman.epicfight.api.forgeevent.EntityPatchRegistryEvent;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.*;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class ExampleHost {
	public final EventBus modBus = new EventBus();
	public final ServerLevel level = new ServerLevel();
	public final EntityAttributeModificationEvent attributes = new EntityAttributeModificationEvent();
	public final EntityPatchRegistryEvent patches = new EntityPatchRegistryEvent();
	public final PatchedRenderersEvent.Add renderers =
			new PatchedRenderersEvent.Add(new EntityRendererProvider.Context(GuardClientEvents.LAYER_DEFINITIONS));
	public final String modId;
	private final Map<EntityType<?>, LivingEntityRenderer<?>> vanillaRenderers = Map.of(GuardEntityType.GUARD.get(), new GuardRenderer());

	public ExampleHost(Path gameDir, boolean client) throws Exception {
		MinecraftForge.EVENT_BUS = new EventBus();
		FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
		FMLJavaModLoadingContext.get().modEventBus = modBus;
		ModLoadingContext.get().configs.clear();
		URL modsToml = ExampleHost.class.getClassLoader().getResource("META-INF/mods.toml");
		modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");

		Path root = Path.of(modsToml.toURI()).getParent().getParent();
		try (Stream<Path> files = Files.walk(root)) {
			// Unlike FML, which reads the mod file's annotation scan data, this walks every class
			// file under the folder holding META-INF/mods.toml and reads each class's @Mod and
			// @EventBusSubscriber annotations by reflection.
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "");
				Class<?> type = Class.forName(name, false, ExampleHost.class.getClassLoader());
				Mod mod = type.getAnnotation(Mod.class);
				Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
				if (mod != null && mod.value().equals(modId))
					type.getConstructor().newInstance();
				if (subscriber != null && subscriber.modid().equals(modId))
					(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
			}
		}

		for (var spec : ModLoadingContext.get().configs.entrySet()) {
			Path file = gameDir.resolve("config/" + modId + "-" + spec.getKey().name().toLowerCase(Locale.ROOT) + ".toml");
			Files.createDirectories(file.getParent());
			try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
				config.load();
				spec.getValue().correct(config);
				config.save();
			}
		}

		modBus.post(attributes);
		modBus.post(patches);
		FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
		modBus.post(setup);
		setup.work.forEach(Runnable::run);
		if (client)
			modBus.post(renderers);
	}

	public <T extends Entity> T spawn(T entity) {
		// Only entities passed through this method get a patch stored for them; an entity type
		// with no registered provider is posted as joining without one.
		var provider = patches.getTypeEntry().get(entity.type);
		if (provider != null) {
			EntityPatch patch = provider.apply(entity).get();
			patch.onConstructed(entity);
			EpicFightCapabilities.PATCHES.put(entity, patch);
			if (patch instanceof LivingEntityPatch<?> living) {
				living.onJoinWorld();
				living.initAnimator(new Animator());
			}
		}
		MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, entity.m_9236_()));
		return entity;
	}

	public AttackResult hit(LivingEntity victim, DamageSource source, float amount) {
		// A canceled attack gives null here, where the game's hurt call returns false.
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(source)))
			return null;
		LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(victim, LivingEntityPatch.class);
		return patch == null ? AttackResult.of(AttackResult.ResultType.SUCCESS, amount) : patch.tryHurt(source, amount);
	}

	public void tick(LivingEntity mob) {
		// Forge posts a LivingTickEvent on its bus each tick; here nothing is posted, and the
		// patch is ticked directly with a fresh event.
		mob.f_19797_++;
		LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(mob, LivingEntityPatch.class);
		patch.tick(new LivingEvent.LivingTickEvent());
		patch.updateMotion(true);
	}

	public MultiBufferSource render(LivingEntity entity) {
		MultiBufferSource buffers = new MultiBufferSource();
		PatchedLivingEntityRenderer renderer = renderers.renderers.get(entity.type);
		renderer.render(entity, EpicFightCapabilities.getEntityPatch(entity, LivingEntityPatch.class),
				vanillaRenderers.get(entity.type), buffers, new PoseStack(), 0xF000F0, 0.0F);
		return buffers;
	}

	public static void main(String[] args) throws Exception {
		ExampleHost host = new ExampleHost(Path.of("run"), true);
		System.out.println("Loaded " + host.modId + ", its config written in run/config");
		Guard guard = new Guard(host.level);
		guard.slots.put(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
		guard.m_5448_ = host.spawn(new Zombie(host.level));
		guard.m_5448_.m_20182_ = new Vec3(0, 0, 2);
		LivingEntityPatch<?> patch = EpicFightCapabilities.getEntityPatch(host.spawn(guard), LivingEntityPatch.class);
		System.out.println("Spawned a guard with a sword: " + patch.getClass().getSimpleName() + ", goals " + guard.f_21345_.goals.values());
		DamageSource source = new DamageSource(DamageTypes.f_268566_, guard.m_5448_, guard.m_5448_, null);
		System.out.println("A zombie hits it: " + host.hit(guard, source, 4.0F).resultType + ", it plays " + patch.animations);
		source = new DamageSource(DamageTypes.f_268566_, guard, guard, null);
		System.out.println("Its plain hit back is canceled: " + (host.hit(guard.m_5448_, source, 5.0F) == null));
		guard.deltaMovement = new Vec3(0, 0, 0.2);
		host.tick(guard);
		System.out.println("Chasing: " + patch.currentLivingMotion + "; a frame draws " + host.render(guard).drawn);
	}
}
