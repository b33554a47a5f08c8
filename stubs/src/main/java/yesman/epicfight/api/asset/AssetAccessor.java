// Epic Fight stand-in.
package yesman.epicfight.api.asset;

public interface AssetAccessor<O> {
	O get();
}
