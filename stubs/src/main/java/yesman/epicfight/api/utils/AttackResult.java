// Epic Fight stand-in.
package yesman.epicfight.api.utils;

public class AttackResult {
	public final ResultType resultType;
	public final float damage;

	private AttackResult(ResultType resultType, float damage) {
		this.resultType = resultType;
		this.damage = damage;
	}

	public static AttackResult of(ResultType resultType, float damage) { return new AttackResult(resultType, damage); }

	public enum ResultType { SUCCESS, MISSED, BLOCKED }
}
