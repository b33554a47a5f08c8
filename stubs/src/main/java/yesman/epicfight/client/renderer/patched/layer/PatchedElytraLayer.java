// Epic Fight stand-in.
package yesman.epicfight.client.renderer.patched.layer;

@SuppressWarnings("rawtypes")
public class PatchedElytraLayer extends PatchedLayer {}
