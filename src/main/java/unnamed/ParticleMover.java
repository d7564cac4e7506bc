/*
 * Moves one particle as a falling box: each update adds dx and dy to its position and increases dy
 * by one, until y reaches limit. Render uses width and depth as the box size.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ParticleMover extends EffectNode {

	ParticleMover(Particle particle) {
		super();
		this.particle = particle;
	}

	public final void render(Graphics g) {
		Painter.drawBox(particle.x * Screen.zoom, particle.y * Screen.zoom, particle.width, particle.depth, 0x5a5b06, g);
	}

	public final void update() {
		if(particle.y < particle.limit) {
			particle.x += particle.dx;
			particle.y += particle.dy;
			particle.dy++;
		} else {
			particle.dx = 0;
			particle.dy = 0;
		}
	}

	private final Particle particle;
}
