/*
 * Checks each job of the mod by booting it inside ExampleHost. The host runs the mod's
 * constructor, loads and corrects the config file, posts the registration and setup events, and on
 * a client host also posts the renderer event. Each test writes its own config lines into a fresh
 * temporary directory before building a host, so settings such as blockChance or runWhenChasing
 * apply to that host only. The helpers spawn guards with a chosen main-hand item, put an off-hand
 * item in use, land a zombie's plain hit from in front or behind, tick once to read motions and
 * list drawn textures. Several tests change static state (weapon categories, the armature entry,
 * GuardConfig.guardSteve), and the steve test restores its flag afterwards.
 */
package io.galdario.guardvefcompat;

import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;
import static yesman.epicfight.api.animation.LivingMotions.*;
import static yesman.epicfight.api.utils.AttackResult.ResultType.*;
import static yesman.epicfight.gameasset.Animations.*;
import static yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories.*;
import static yesman.epicfight.world.damagesource.EpicFightDamageTypeTags.*;

import examplehost.ExampleHost;
import io.galdario.guardvefcompat.client.GuardPatchedRenderer;
import io.galdario.guardvefcompat.patch.GuardPatch;

import java.nio.file.*;
import java.util.*;
import java.util.function.Consumer;

import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tallestegg.guardvillagers.configuration.GuardConfig;
import tallestegg.guardvillagers.entities.Guard;

import yesman.epicfight.api.client.model.SkinnedMesh;
import yesman.epicfight.gameasset.*;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.Factions;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.entity.ai.attribute.EpicFightAttributes;

/** Each job of the mod, through the example host. */
class GuardJobsTest {
	/**
	 * JUnit gives each test method a fresh temporary directory, so a config file written in one
	 * test never reaches another.
	 */
	@TempDir
	Path dir;

	/**
	 * Writes the given lines as the whole common config file before the host loads it. A line such
	 * as "blockChance = 1.0" sets just that key, and the spec's correction fills in the keys that
	 * are not given.
	 */
	private ExampleHost host(boolean client, String... config) throws Exception {
		Files.createDirectories(dir.resolve("config"));
		Files.writeString(dir.resolve("config/guardvefcompat-common.toml"), String.join("\n", config));
		return new ExampleHost(dir, client);
	}

	/**
	 * The main-hand item is in place before spawning, so it is already there when spawn builds the
	 * patch and posts the join event. The tests show that this item decides the goals: a sword
	 * gives two, a crossbow or bread gives none.
	 */
	private static Guard guard(ExampleHost host, Item mainHand) {
		Guard guard = new Guard(host.level);
		guard.slots.put(EquipmentSlot.MAINHAND, new ItemStack(mainHand));
		return host.spawn(guard);
	}

	/**
	 * Setting the hand field makes LivingEntity report the off-hand item as in use: m_6117_ turns
	 * true and m_21211_ returns the off-hand stack. The tests use this to raise a shield or to eat
	 * and drink.
	 */
	private static Guard using(Guard guard, Item offhand) {
		guard.slots.put(EquipmentSlot.OFFHAND, new ItemStack(offhand));
		guard.m_7655_ = InteractionHand.OFF_HAND;
		return guard;
	}

	/**
	 * Reads the patch that ExampleHost.spawn stored for this entity.
	 */
	private static GuardPatch patch(Entity guard) {
		return EpicFightCapabilities.getEntityPatch(guard, GuardPatch.class);
	}

	/**
	 * The attacker is both the direct and the causing entity, no source position is given, and the
	 * source carries only the tags passed here.
	 */
	private static DamageSource mobAttack(Entity attacker, TagKey... tags) {
		return new DamageSource(DamageTypes.f_268566_, attacker, attacker, null, tags);
	}

	/** A zombie's plain hit from in front of the guard (z > 0) or behind it. */
	private static Object hit(ExampleHost host, Guard guard, double z, TagKey... tags) {
		// The zombie is built but never spawned. With the guard at the origin, only z places it: 2
		// puts it in front and -2 behind.
		Zombie zombie = new Zombie(host.level);
		zombie.m_20182_ = new Vec3(0, 0, z);
		// ExampleHost.hit returns null when the attack event is canceled, so reading resultType
		// here would throw. Use this helper only for hits that are not canceled.
		return host.hit(guard, mobAttack(zombie, tags), 4.0F).resultType;
	}

	private static String motion(ExampleHost host, Guard guard) {
		// One tick advances the tick count, ticks the patch and updates its motion, so the motions
		// read next reflect the fields the test just set.
		host.tick(guard);
		// The result joins the living and composite motions, for example "SWIM/BLOCK_SHIELD" for a
		// swimming guard holding up a shield.
		return patch(guard).currentLivingMotion + "/" + patch(guard).currentCompositeMotion;
	}

	private static List<String> frame(ExampleHost host, Guard guard) {
		// Lists the textures drawn in one frame, in draw order, with the guard texture folder cut
		// away, so textures/entity/guard/guard.png reads guard.png.
		return host.render(guard).drawn.stream().map(type -> type.texture().path().replace("textures/entity/guard/", "")).toList();
	}

	private static SkinnedMesh mesh(ExampleHost host) {
		// Patched renderers are registered only on a client host, so this helper needs one.
		return host.renderers.renderers.get(GuardTypes.guard()).getDefaultMesh().get();
	}

	@Test
	void startJoinsConfigListenersSetupAndBridgeAndClientSetupOnlyOnTheClient() throws Exception {
		// Building the host has already run the mod's constructor, so the common spec and both
		// registrations are in place before anything is spawned.
		ExampleHost server = host(false);
		assertSame(CompatConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
		assertTrue(server.attributes.added.containsKey(GuardTypes.guard()));
		assertTrue(server.patches.getTypeEntry().containsKey(GuardTypes.guard()));
		// Posting the renderer event by hand on a server host still adds no renderer, because
		// ClientSetup never joined this bus.
		server.modBus.post(server.renderers);
		assertTrue(server.renderers.renderers.isEmpty());
		assertInstanceOf(GuardPatchedRenderer.class, host(true).renderers.renderers.get(GuardTypes.guard()));
	}

	@Test
	void configIsWrittenWithDefaultsThenReadAndCorrected() throws Exception {
		// No config file exists yet, so the host writes one filled with the defaults and their
		// comments.
		new ExampleHost(dir, false);
		Path file = dir.resolve("config/guardvefcompat-common.toml");
		String written = Files.readString(file);
		for (String line : List.of("attackAnimations = true", "blockChance = 0.4", "dodgeChance = 0.25", "shieldBlocksAlways = true",
				"runWhenChasing = true", "# Chance de um guarda rolar para escapar"))
			assertTrue(written.contains(line), line);
		// After the reload, 0.5 is kept but 2.0 is not: blockChance reads the default 0.4 again,
		// and the corrected value is saved back into the file.
		Files.writeString(file, written.replace("dodgeChance = 0.25", "dodgeChance = 0.5").replace("blockChance = 0.4", "blockChance = 2.0"));
		new ExampleHost(dir, false);
		assertEquals(0.5, CompatConfig.DODGE_CHANCE.get());
		assertEquals(0.4, CompatConfig.BLOCK_CHANCE.get());
		assertTrue(Files.readString(file).contains("blockChance = 0.4"));
	}

	@Test
	void guardsGetEpicFightAttributesOwnPatchesAndTheBipedArmature() throws Exception {
		// An armature entered for the guard type before the host starts gets replaced, because the
		// setup work registers the biped one, as the last assertion shows.
		Armatures.registerEntityTypeArmature(GuardTypes.guard(), null);
		ExampleHost host = host(false);
		Map<?, Double> added = host.attributes.added.get(GuardTypes.guard());
		assertEquals(9, added.size());
		assertEquals(1.0, added.get(EpicFightAttributes.IMPACT.get()));
		GuardPatch first = patch(guard(host, IRON_SWORD));
		// Each spawn builds a new patch, so two guards never share one.
		assertNotSame(first, patch(guard(host, IRON_SWORD)));
		assertSame(Factions.VILLAGER, first.faction);
		assertSame(Armatures.BIPED, first.getArmature());
	}

	@Test
	void meleeGuardsGetAnimatedGoalsPausedWhileEatingAndHitOnlyTargetAndEnemies() throws Exception {
		ExampleHost host = host(false);
		Guard guard = guard(host, IRON_SWORD);
		// The regex cuts each goal's default toString, such as a package path ending in
		// GuardGoals$Attack@1a2b, down to its simple name. That leaves goal-to-priority pairs:
		// Attack at 0, Chase at 3.
		assertEquals("[Attack=0, Chase=3]", guard.f_21345_.goals.entrySet().toString().replaceAll("[\\w.]+GuardGoals\\$(\\w+)@\\w+", "$1"));
		for (Item item : List.of(CROSSBOW, BREAD))
			assertTrue(guard(host, item).f_21345_.goals.isEmpty());
		assertTrue(guard(host(false, "attackAnimations = false"), IRON_SWORD).f_21345_.goals.isEmpty());

		// A second, unspawned guard serves as the target.
		Guard villager = new Guard(host.level);
		guard.m_5448_ = villager;
		assertTrue(guard.f_21345_.goals.keySet().stream().allMatch(goal -> goal.m_8036_() && goal.m_8045_()));
		assertFalse(patch(guard).isTargetInvulnerable(villager) || patch(guard).isTargetInvulnerable(new Zombie(host.level)));
		// Eating turns off both goal checks for every goal, even while a target is still set.
		guard.eating = true;
		assertTrue(guard.f_21345_.goals.keySet().stream().noneMatch(goal -> goal.m_8036_() || goal.m_8045_()));
		guard.eating = false;
		// With no target, the goals stop continuing, and the other guard becomes invulnerable to
		// this guard's hits. So a guard hits a fellow guard only while targeting it.
		guard.m_5448_ = null;
		assertTrue(guard.f_21345_.goals.keySet().stream().noneMatch(goal -> goal.m_8045_()));
		assertTrue(patch(guard).isTargetInvulnerable(villager));
	}

	@Test
	void plainHitOfAnAnimatedGuardIsCanceledOthersPass() throws Exception {
		ExampleHost host = host(false);
		Zombie zombie = new Zombie(host.level);
		Guard guard = guard(host, IRON_SWORD);
		Guard onClient = new Guard(new Level(true));
		onClient.slots.put(EquipmentSlot.MAINHAND, new ItemStack(IRON_SWORD));
		// The attack event cancels a sword guard's plain hit, so ExampleHost.hit returns null.
		assertNull(host.hit(zombie, mobAttack(guard), 5.0F));
		// Each of these still gets through: an Epic Fight source from the guard, a zombie's hit,
		// another damage type from the guard, a crossbow guard's hit and a guard whose level is
		// client-side.
		for (DamageSource source : List.of(new EpicFightDamageSource(DamageTypes.f_268566_, guard, 1.0F), mobAttack(zombie),
				new DamageSource(DamageTypes.f_268515_, guard, guard, null), mobAttack(guard(host, CROSSBOW)), mobAttack(host.spawn(onClient))))
			assertNotNull(host.hit(zombie, source, 5.0F));
		// A kicking guard's plain hit is not canceled either.
		guard.kicking = true;
		assertNotNull(host.hit(zombie, mobAttack(guard), 5.0F));
		host = host(false, "attackAnimations = false");
		assertNotNull(host.hit(zombie, mobAttack(guard(host, IRON_SWORD)), 5.0F));
	}

	@Test
	void crossbowShotPlaysOncePerTick() throws Exception {
		ExampleHost host = host(false);
		Guard guard = guard(host, CROSSBOW);
		Guard archer = guard(host, BOW);
		// Two shots in the same tick play a single animation.
		host.spawn(new Projectile(guard, host.level));
		host.spawn(new Projectile(guard, host.level));
		// Advancing the tick count opens a new tick. The client-level shot, the zombie's shot and
		// the bow guard's shot add nothing, so the count stays 1 until the next server-side
		// crossbow shot makes it 2.
		guard.f_19797_++;
		host.spawn(new Projectile(guard, new Level(true)));
		host.spawn(new Projectile(new Zombie(host.level), host.level));
		host.spawn(new Projectile(archer, host.level));
		assertEquals(1, patch(guard).shootingAnimations);
		host.spawn(new Projectile(guard, host.level));
		assertEquals(2, patch(guard).shootingAnimations);
		assertEquals(0, patch(archer).shootingAnimations);
	}

	@Test
	void raisedShieldBlocksFrontalHitsWearsFromThreeDamageAndAxesDisableIt() throws Exception {
		ExampleHost host = host(false);
		Guard guard = using(guard(host, AIR), SHIELD);
		Guard attacker = guard(host, IRON_AXE);
		// The axe guard stands at z = 2, in front of the shield guard at the origin.
		attacker.m_20182_ = new Vec3(0, 0, 2);
		assertEquals(BLOCKED, host.hit(guard, new EpicFightDamageSource(DamageTypes.f_268566_, attacker, 4.0F), 4.5F).resultType);
		assertEquals(List.of(BIPED_HIT_SHIELD), patch(guard).animations);
		assertEquals(List.of(EpicFightSounds.CLASH.get()), patch(guard).sounds);
		assertEquals(1, host.level.particles.size());
		assertEquals(0.65F, patch(guard).knockbacks.get(0), 1.0E-6F);
		assertSame(guard, patch(attacker).lastAttackEntity);
		assertSame(patch(guard), patch(attacker).blockedBy);
		// The same 4.5 hit wears the off-hand stack to damage 5, and the axe puts the shield on
		// cooldown and lowers it.
		assertEquals(5, guard.m_21206_().damage);
		assertTrue(guard.shieldCoolDown > 0 && !guard.m_6117_());

		Guard light = using(guard(host, AIR), SHIELD);
		assertEquals(BLOCKED, host.hit(light, mobAttack(new Zombie(host.level)), 2.5F).resultType);
		// A 2.5 zombie hit gives only 0.25 knockback and no wear. A 3.0 hit wears the shield to 4,
		// and without an axe the shield stays raised.
		assertEquals(List.of(0.25F), patch(light).knockbacks);
		assertEquals(0, light.m_21206_().damage);
		host.hit(light, mobAttack(new Zombie(host.level)), 3.0F);
		assertEquals(4, light.m_21206_().damage);
		assertTrue(light.m_6117_());
		// A hit from behind gets through the raised shield, and so does a frontal hit tagged
		// GUARD_PUNCTURE.
		assertEquals(SUCCESS, hit(host, light, -2));
		assertEquals(SUCCESS, hit(host, light, 2, GUARD_PUNCTURE));
	}

	@Test
	void chanceBlockPlaysTheGuardHitOfTheWeaponOrShieldForFrontalHits() throws Exception {
		// With dodging off and blockChance at 1.0, these tests reach only the block path.
		ExampleHost host = host(false, "blockChance = 1.0", "dodgeChance = 0.0");
		Map.of(SWORD, List.of(SWORD_GUARD_HIT), TACHI, List.of(LONGSWORD_GUARD_HIT), TRIDENT, List.of(SPEAR_GUARD_HIT),
				GREATSWORD, List.of(GREATSWORD_GUARD_HIT), UCHIGATANA, List.of(UCHIGATANA_GUARD_HIT), FIST, List.of()).forEach((category, played) -> {
			// A fresh item for each category keeps its CapabilityItem.WEAPONS mapping apart. Each
			// entry uses its own guard, so the unordered Map.of iteration does not matter. FIST
			// plays no guard-hit animation.
			Item weapon = new Item(UseAnim.NONE);
			CapabilityItem.WEAPONS.put(weapon, category);
			Guard guard = guard(host, weapon);
			hit(host, guard, 2);
			assertEquals(played, patch(guard).animations);
		});
		// From behind, the chance block does not apply.
		assertEquals(SUCCESS, hit(host, guard(host, IRON_SWORD), -2));
		// A shield that is only held in the main hand, not raised, still blocks a frontal hit with
		// the shield animation, until shieldCoolDown is set.
		Guard shield = guard(host, SHIELD);
		assertEquals(BLOCKED, hit(host, shield, 2));
		assertEquals(List.of(BIPED_HIT_SHIELD), patch(shield).animations);
		shield.shieldCoolDown = 10;
		assertEquals(SUCCESS, hit(host, shield, 2));
	}

	@Test
	void dodgeRollsAwayWithACooldownButNotWhileHurtDownAttackingEatingOrAsleep() throws Exception {
		ExampleHost host = host(false, "blockChance = 0.0", "dodgeChance = 1.0");
		Guard guard = guard(host, IRON_SWORD);
		// A frontal hit is dodged with a backward roll, away from the attacker.
		assertEquals(MISSED, hit(host, guard, 2));
		// 59 more ticks are not enough: a hit from behind lands while the dodge cooldown runs. One
		// more tick, 60 in all, lets the guard dodge again by rolling forward.
		guard.f_19797_ += 59;
		assertEquals(SUCCESS, hit(host, guard, -2));
		guard.f_19797_++;
		assertEquals(MISSED, hit(host, guard, -2));
		assertEquals(List.of(BIPED_ROLL_BACKWARD, BIPED_ROLL_FORWARD), patch(guard).animations);
		// A hit that carries both tags lands even with dodgeChance at 1.0.
		assertEquals(SUCCESS, hit(host, guard(host, IRON_SWORD), 2, UNBLOCKALBE, BYPASS_DODGE));

		// Each state goes on its own fresh guard: a short-hit or knockdown animation, eating, an
		// attack animation, or the m_5803_ flag. In every case the frontal hit lands.
		for (Consumer<Guard> state : List.<Consumer<Guard>>of(busy -> patch(busy).playAnimationSynchronized(BIPED_HIT_SHORT, 0.0F),
				busy -> patch(busy).playAnimationSynchronized(BIPED_KNOCKDOWN, 0.0F), busy -> busy.eating = true,
				busy -> patch(busy).playAnimationSynchronized(SWORD_AUTO1, 0.0F), busy -> busy.m_5803_ = true)) {
			Guard busy = guard(host, IRON_SWORD);
			state.accept(busy);
			assertEquals(SUCCESS, hit(host, busy, 2));
		}
	}

	@Test
	void attackAnimationLowersARaisedShield() throws Exception {
		ExampleHost host = host(false);
		Guard guard = using(guard(host, AIR), SHIELD);
		// An attack animation while a shield is raised: one tick lowers the shield and sets
		// shieldCoolDown to 20.
		patch(guard).playAnimationSynchronized(SWORD_AUTO1, 0.0F);
		host.tick(guard);
		assertFalse(guard.m_6117_());
		assertEquals(20, guard.shieldCoolDown);
	}

	@Test
	void guardMotionsSwimRunWhenChasingOrSprintingAndItemUseOnTopAtFifteenSixteenths() throws Exception {
		ExampleHost host = host(false);
		Guard guard = guard(host, IRON_SWORD);
		assertTrue(patch(guard).animator.livingAnimations.keySet().containsAll(List.of(IDLE, WALK, CHASE, RUN, SWIM, EAT, DRINK, BLOCK_SHIELD)));
		// The first model-matrix entry is 0.9375, which is 15/16.
		assertEquals(0.9375F, patch(guard).getModelMatrix(0.0F).values[0]);
		assertEquals("IDLE/IDLE", motion(host, guard));
		// Moving at 0.2 with a target gives RUN, because runWhenChasing is on by default.
		guard.deltaMovement = new Vec3(0.2, 0.0, 0.0);
		guard.m_5448_ = guard(host, IRON_SWORD);
		assertEquals("RUN/RUN", motion(host, guard));
		// Setting m_20069_ and clearing m_20096_ gives SWIM for both motions. Raising a shield
		// afterwards changes only the composite motion.
		guard.m_20069_ = true;
		guard.m_20096_ = false;
		assertEquals("SWIM/SWIM", motion(host, guard));
		assertEquals("SWIM/BLOCK_SHIELD", motion(host, using(guard, SHIELD)));

		// With runWhenChasing off, plain movement gives WALK, a target gives CHASE, and m_20142_
		// on its own gives RUN.
		host = host(false, "runWhenChasing = false");
		guard = guard(host, IRON_SWORD);
		guard.deltaMovement = new Vec3(0.2, 0.0, 0.0);
		assertEquals("WALK/WALK", motion(host, guard));
		guard.m_5448_ = guard;
		assertEquals("CHASE/CHASE", motion(host, guard));
		guard.m_5448_ = null;
		guard.m_20142_ = true;
		assertEquals("RUN/RUN", motion(host, guard));
		// Item use changes only the composite motion: bread gives EAT and a potion gives DRINK,
		// while a bow leaves RUN.
		assertEquals("RUN/EAT", motion(host, using(guard, BREAD)));
		assertEquals("RUN/DRINK", motion(host, using(guard, POTION)));
		assertEquals("RUN/RUN", motion(host, using(guard, BOW)));
	}

	@Test
	void guardDrawsOnItsBakedMeshWithItsVariantTexture() throws Exception {
		ExampleHost host = host(true);
		Guard guard = guard(host, CROSSBOW);
		guard.slots.put(EquipmentSlot.CHEST, new ItemStack(IRON_CHESTPLATE));
		guard.variant = "desert";
		assertEquals(List.of("guard.png", "guard_variants/guard_desert.png"), frame(host, guard));
		// The same mesh object is fetched once and checked after later frames, so its hidden flags
		// follow the last guard drawn. The crossbow shows the quiver, and the chestplate hides
		// both shoulder pads.
		SkinnedMesh mesh = mesh(host);
		assertTrue(mesh.hasPart("nose"));
		assertFalse(mesh.getPart("quiver").hidden);
		assertTrue(mesh.getPart("shoulderPad_left").hidden && mesh.getPart("shoulderPad_right").hidden);

		guard.slots.clear();
		// The nether variant draws the plains overlay. With the slots cleared, the quiver hides
		// and the shoulder pads show.
		guard.variant = "nether";
		assertEquals(List.of("guard.png", "guard_variants/guard_plains.png"), frame(host, guard));
		assertTrue(mesh.getPart("quiver").hidden);
		assertFalse(mesh.getPart("shoulderPad_left").hidden);
		// With m_20145_ set, only the base texture is drawn.
		guard.m_20145_ = true;
		assertEquals(List.of("guard.png"), frame(host, guard));

		// guardSteve is static, so the finally block resets it for the other tests. A host built
		// while it is on uses the steve textures and a mesh without a nose.
		GuardConfig.guardSteve = true;
		try {
			host = host(true);
			guard = guard(host, IRON_SWORD);
			guard.variant = "nether";
			assertEquals(List.of("guard_steve.png", "guard_variants/guard_steve_plains.png"), frame(host, guard));
			assertFalse(mesh(host).hasPart("nose"));
		} finally {
			GuardConfig.guardSteve = false;
		}
	}
}
