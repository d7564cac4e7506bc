/*
 * A map object of kind 1 that items attach to; startTime is in milliseconds from
 * MainCanvas.currentTime.
 */
package unnamed;

final class Attachment extends GameObject {

	Attachment(int id, int x, int y) {
		super(id, x, y);
	}

	boolean active;
	long startTime;
}
