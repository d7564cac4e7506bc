/*
 * An effect that can remove itself from the world; World.load sets finishing on each one when a
 * new map loads.
 */
package unnamed;

abstract class EffectBase extends EffectNode {

	void clear() {
		World.effects.removeElement(this);
	}

	boolean finishing;
	int animationId = -1;
}
