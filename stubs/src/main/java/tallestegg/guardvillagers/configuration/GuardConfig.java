// Guard Villagers stand-in.
package tallestegg.guardvillagers.configuration;

public class GuardConfig {
	public static boolean guardSteve;
}
