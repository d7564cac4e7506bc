/*
 * Runs a screen-wide particle layer of one of four kinds: type 0 draws thin grey rectangles with
 * horizontal parallax, type 1 animated frames from birdSprite, type 2 frames of a stored
 * animation, and type 3 frames from snowSprite. The constructor scatters particles across the map
 * around the camera. Each frame, update moves them using a wind value shared by all layers and
 * recycles any that pass a bottom limit. Render then draws the ones in view, relative to the
 * camera. Type 2 layers also lose five particles per elapsed second until they clear themselves.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// Particle positions are kept in tenths of a pixel.
public final class EffectLayer extends EffectBase {

	/**
	 * Count starts at ten per intensity unit, or five at zoom 1, but types 0, 1 and 3 replace it.
	 * Type 1 is fixed at 30. Type 3 gets one particle per 1000 pixels of view area, so a 240 by
	 * 160 view gives 38. Type 0 gets that plus 50. The sprite sheets are static: birdSprite is
	 * loaded once, while snowSprite is reloaded for every type-3 layer.
	 */
	public EffectLayer(int effectType, int intensity) {
		count = 0;
		elapsedSeconds = 0;
		particles = new Vector();
		type = (byte)effectType;
		count = intensity * 10;
		if(Screen.zoom == 1)
			count = 5 * intensity;
		startTime = (int)(System.currentTimeMillis() / 1000L);
		switch(effectType) {
		
		case 1:
			count = 30;
			if(birdSprite == null) {
				ResourceLoader.begin(Strings.effectImages);
				birdSprite = SpriteSheet.load("cobay", 16 * Screen.zoom, 10 * Screen.zoom);
				ResourceLoader.end();
			}
			break;

		case 3:
			count = (MainCanvas.screenWidth * MainCanvas.viewHeight) / 1000;
			ResourceLoader.begin(Strings.effectImages);
			snowSprite = SpriteSheet.load("tuyet", 5 * Screen.zoom, 5 * Screen.zoom);
			ResourceLoader.end();
			break;

		case 0:
			count = 50 + (MainCanvas.screenWidth * MainCanvas.viewHeight) / 1000;
			break;
		}
		for(int i = 0; i < count; i++) {
			// Start y lies between two view heights above the camera top and the camera top. Start
			// x runs from half a screen left of the map to half a screen past its right edge. Both
			// are multiplied by 10.
			Particle ef;
			(ef = new Particle(0, (Camera.getInstance().y - (MainCanvas.viewHeight << 1)  + Rand.nextInt(MainCanvas.viewHeight << 1)) * 10)).x = (-(MainCanvas.screenWidth / 2) + Rand.nextInt(MainCanvas.screenWidth + World.columns * World.tileSize)) * 10;
			// Types 2 and 3 keep depth in 0–2 and the others use 0–3; type already holds the
			// argument, so both tests read the same value.
			if(effectType == 3 || type == 2)
				ef.depth = Rand.nextInt(3);
			else
				ef.depth = Rand.nextInt(4);
			// Limit is 16 plus a multiple of 4, and counter starts at a random point inside it, so
			// animated particles are out of step with each other.
			ef.limit = 16 + (Rand.nextInt(3) << 2);
			ef.dx = Rand.between(-1, 1);
			ef.counter = Rand.nextInt(ef.limit);
			ef.tick = (byte)Rand.nextInt(20);
			particles.addElement(ef);
		}

		// For type 2, each position i receives the smallest remaining depth by swapping, which
		// sorts ascending. Deeper particles are therefore drawn later, on top of shallower ones.
		if(effectType == 2)
			for(int i = 0; i < particles.size() - 1; i++) {
				Particle ef = (Particle)particles.elementAt(i);
				for(int j = i + 1; j < particles.size(); j++) {
					Particle ef2 = (Particle)particles.elementAt(j);
					if(ef.depth > ef2.depth) {
						particles.setElementAt(ef, j);
						particles.setElementAt(ef2, i);
						ef = ef2;
					}
				}

			}
	}

	public final void render(Graphics g) {
		MainCanvas.resetGraphics(g);
		// From here on, drawing is in world coordinates. The visibility tests compare zoomed
		// particle positions with the camera's view.
		g.translate(-Camera.getInstance().x, -Camera.getInstance().y);
		switch(type) {

		case 3:
			for(int j = 0; j < count; j++) {
				Particle flake;
				// Frame 2 - depth picks one sprite frame per depth, which is why this type keeps
				// depth within 0–2.
				if((flake = (Particle)particles.elementAt(j)).x * Screen.zoom / 10 > Camera.getInstance().x && flake.x * Screen.zoom / 10 < Camera.getInstance().x + MainCanvas.screenWidth && flake.y * Screen.zoom / 10 > Camera.getInstance().y)
					snowSprite.draw(2 - flake.depth, flake.x * Screen.zoom / 10, flake.y * Screen.zoom / 10, 0, g);
			}

			break;

		case 1:
			for(int j = 0; j < count; j++) {
				Particle bird;
				// counter / (limit / 4) steps through frames 0–3 as counter runs up to limit; for
				// example, limit 20 at counter 10 gives frame 2.
				if((bird = (Particle)particles.elementAt(j)).x * Screen.zoom / 10 > Camera.getInstance().x && bird.x * Screen.zoom / 10 < Camera.getInstance().x + MainCanvas.screenWidth && bird.y * Screen.zoom / 10 > Camera.getInstance().y)
					birdSprite.draw(bird.counter / (bird.limit / 4), bird.x * Screen.zoom / 10, bird.y * Screen.zoom / 10, 0, 3, g);
			}
			break;

		case 0:
			g.setColor(0xdddddd);
			for(int j = 0; j < count; j++) {
				Particle drop = (Particle)particles.elementAt(j);
				// The x position gets a parallax shift of camera.x times (2 - depth) * 20 / 120.
				// Depth 0 moves with a third of the camera, depth 2 does not move, and depth 3
				// moves against it. Each rectangle is depth + 1 pixels tall.
				g.fillRect((Camera.getInstance().x * ((2 - drop.depth) * 20)) / 120 + drop.x / 10, drop.y / 10, 1, drop.depth + 1);
			}

			break;

		case 2:
			// Nothing is drawn while animationId is -1.
			if(animationId == -1)
				return;
			Animation f = DataStore.getAnimation(animationId);
			for(int i = 0; i < count; i++) {
				Particle ef2 = (Particle)particles.elementAt(i);
				ef2.frame++;
				// Frame advances for every particle, but it is wrapped to the animation length,
				// and tick advances, only for particles on screen.
				if(ef2.x * Screen.zoom / 10 > Camera.getInstance().x && ef2.x * Screen.zoom / 10 < Camera.getInstance().x + MainCanvas.screenWidth && ef2.y * Screen.zoom / 10 > Camera.getInstance().y && ef2.y * Screen.zoom / 10 < Camera.getInstance().y + MainCanvas.screenHeight) {
					if(f != null) {
						if(ef2.frame >= f.frames.length)
							ef2.frame = 0;
						f.draw(g, ef2.x / 10, ef2.y / 10, ef2.frame);
					}
					ef2.tick++;
					if(ef2.tick >= 20)
						ef2.tick = 0;
				}
			}

			break;
		}
	}

	public final void update() {
		// On every sixth frame a Rand.nextInt(15) draw of 0 starts a gust, but only while wind is
		// at its calm value 5. A gust raises the speed and starts a countdown. Once the countdown
		// ends, speed drops by one every fourth frame back to 5.
		int h = 1;
		if(MainCanvas.frameCount % 6 == 3)
			h = Rand.nextInt(15);
		if(h == 0 && windSpeed == 5) {
			windSpeed = 5 + Rand.nextInt(20);
			gustTimer = 50 + Rand.nextInt(100);
		}
		if(gustTimer > 0)
			gustTimer--;
		if(gustTimer == 0 && windSpeed > 5 && MainCanvas.frameCount % 4 == 2)
			windSpeed--;
		switch(type) {

		case 3:
			for(int i = 0; i < count; i++) {
				Particle ef = (Particle)particles.elementAt(i);
				// Snow falls 12 to 18 tenths per frame, faster with depth, and drifts 2, 4 or 6
				// tenths plus wind. A flake is recycled once it is within (4 - depth) * 20 pixels
				// of the map's bottom, so at depth 0 that is 80 pixels.
				ef.y += (ef.depth + 4) * 3;
				ef.x += ef.depth + 1 << 1;
				ef.x += windSpeed * windDirection;
				if(ef.y / 10 > World.rows * World.tileSize - (4 - ef.depth) * 20)
					removeOrRespawn(ef);
			}

			break;

		case 1:
			for(int i = 0; i < count; i++) {
				Particle ef2 = (Particle)particles.elementAt(i);
				ef2.y += 10;
				// Each frame moves a particle one pixel down and dx pixels sideways, plus the
				// wind.
				ef2.x += ef2.dx * 10;
				ef2.x += windSpeed * windDirection;
				ef2.counter++;
				if(ef2.counter >= ef2.limit)
					ef2.counter = 0;
				if(ef2.y / 10 > World.rows * World.tileSize - (4 - ef2.depth) * 20)
					removeOrRespawn(ef2);
			}

			break;

		case 0:
			for(int i = 0; i < count; i++) {
				Particle ef3 = (Particle)particles.elementAt(i);
				// Fall speed grows with depth: 24 tenths per frame at depth 0 and 60 at depth 3.
				// Recycling here is measured from the bottom of the camera view, not from the map.
				ef3.y += (ef3.depth + 1) * 15 + (3 - ef3.depth) * 3;
				ef3.dy++;
				ef3.x += ef3.depth + 1 << 2;
				if(ef3.y / 10 > Camera.getInstance().y + MainCanvas.viewHeight - (4 - ef3.depth) * 50)
					removeOrRespawn(ef3);
				int xParalax;
				// Horizontal wrap: when the parallax-shifted position leaves the view by more than
				// 10 pixels, x jumps by a screen width plus 20 pixels, so particles stay on screen
				// while the camera scrolls.
				if((xParalax = (Camera.getInstance().x * ((2 - ef3.depth) * 20)) / 120) + ef3.x / 10 < Camera.getInstance().x - 10)
					ef3.x += (MainCanvas.screenWidth + 20) * 10;
				if(xParalax + ef3.x / 10 > Camera.getInstance().x + MainCanvas.screenWidth + 10)
					ef3.x -= (MainCanvas.screenWidth + 20) * 10;
			}

			break;

		case 2:
			// Each new wall-clock second since creation removes the five oldest particles, so 50
			// particles last about ten seconds. Count is refreshed after each removal, and the
			// layer clears itself and returns as soon as none remain.
			if((System.currentTimeMillis() / 1000L) - startTime > elapsedSeconds) {
				elapsedSeconds++;
				for(int i = 0; i < 5; i++) {
					particles.removeElementAt(0);
					count = particles.size();
					if(count == 0) {
						super.clear();
						return;
					}
				}
			}
			for(int i = 0; i < count; i++) {
				Particle ef5 = (Particle)particles.elementAt(i);
				ef5.y += (ef5.depth + 2) * 5;
				ef5.x += (ef5.depth + 1 << 1) + windSpeed * windDirection;
				if(ef5.y / 10 > World.rows * World.tileSize - (4 - ef5.depth) * 20)
					removeOrRespawn(ef5);
			}

			break;
		}
	}

	/**
	 * When finishing, a particle is removed and count shrinks to match; the layer clears at zero.
	 * Otherwise the particle is re-placed at random like in the constructor, but y starts half a
	 * view height above the camera.
	 */
	private void removeOrRespawn(Particle particle) {
		if(this.finishing) {
			particles.removeElement(particle);
			count = particles.size();
			if(particles.size() == 0)
				super.clear();
		} else {
			particle.y = (Camera.getInstance().y - MainCanvas.halfHeight + Rand.nextInt(MainCanvas.viewHeight << 1)) * 10;
			particle.x = (-(MainCanvas.screenWidth / 2) + Rand.nextInt(MainCanvas.screenWidth + World.columns * World.tileSize)) * 10;
		}
	}

	public final void clear() {
		super.clear();
	}

	private byte type;
	private int count;
	private static SpriteSheet birdSprite = null;
	public int elapsedSeconds;
	private int startTime;
	private Vector particles;
	private static SpriteSheet snowSprite = null;
	/**
	 * Wind fields are static, so all layers share the same gusts. windDirection is chosen once,
	 * when the class loads.
	 */
	private static int windSpeed = 5;
	private static int windDirection;
	private static int gustTimer;

	static  {
		windDirection = Rand.between(1, -1);
	}
}
