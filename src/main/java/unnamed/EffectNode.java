/*
 * Anything in World.effects: World.update calls update on it each frame, and World.paint calls
 * render in camera space.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

abstract class EffectNode {

	abstract void render(Graphics g);

	abstract void update();
}
