/*
 * Declares the mod's Forge config. A static block builds one ForgeConfigSpec holding two chances
 * and three on/off switches, and stores a handle to each setting in a public constant. SPEC is the
 * object that gets registered, and the handles are read for live values.
 */
package io.galdario.guardvefcompat;

import net.minecraftforge.common.ForgeConfigSpec;

public final class CompatConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ATTACK_ANIMATIONS;
    public static final ForgeConfigSpec.DoubleValue BLOCK_CHANCE;
    public static final ForgeConfigSpec.DoubleValue DODGE_CHANCE;
    public static final ForgeConfigSpec.BooleanValue SHIELD_BLOCKS_ALWAYS;
    public static final ForgeConfigSpec.BooleanValue RUN_WHEN_CHASING;

    static {
    // One builder serves every setting, and each define call appends to it, so all definitions
    // must come before build().
    ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        ATTACK_ANIMATIONS = builder.comment(
                "Guardas atacam corpo a corpo com os combos do Epic Fight (o combo depende da arma).",
                "O dano vem da hitbox da animacao; o golpe instantaneo do Guard Villagers e removido.",
                "Se false, o corpo a corpo volta a ser o do Guard Villagers (sem animacao de ataque).")
                .define("attackAnimations", true);

    // Both chances are limited to the range 0.0 through 1.0, with defaults of 0.4 and 0.25, so 0.4
    // stands for a 40 percent chance.
    BLOCK_CHANCE = builder.comment(
                "Chance de um guarda armado (ou com escudo abaixado) bloquear um golpe vindo de frente.",
                "0 desativa o bloqueio.")
                .defineInRange("blockChance", 0.4, 0.0, 1.0);

    DODGE_CHANCE = builder.comment(
                "Chance de um guarda rolar para escapar de um golpe que nao bloqueou.",
                "Ha um intervalo de 3 segundos entre rolamentos. 0 desativa.")
                .defineInRange("dodgeChance", 0.25, 0.0, 1.0);

    SHIELD_BLOCKS_ALWAYS = builder.comment(
                "Com o escudo levantado, todo golpe corpo a corpo de frente e bloqueado com a animacao do Epic Fight.")
                .define("shieldBlocksAlways", true);

    RUN_WHEN_CHASING = builder.comment(
                "Guardas usam a animacao de corrida quando perseguem um alvo (e andar normal no resto do tempo).")
                .define("runWhenChasing", true);

    // Built last, after every field is assigned, because a setting defined after this line would
    // not be part of SPEC.
    SPEC = builder.build();
    }

    private CompatConfig() {}
}
