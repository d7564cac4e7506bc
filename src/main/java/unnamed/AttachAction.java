/*
 * When an object is selected in the world, asks the service to attach it under this entry. For
 * category type 4 it first records the object on the screen as its active, timed attachment.
 */
package unnamed;

final class AttachAction implements Action {

	AttachAction(ItemScreen parent, Category category, Entry item) {
		owner = parent;
		source = category;
		data = item;
	}

	public final void execute() {
		if(World.selected != null) {
			if(source.type == 4) {
				ItemScreen.setMode(owner, (byte)4, data.id);
				// For type 4 the cast needs the selected object to be an Attachment, and it
				// becomes the screen's current attachment before the service call.
				owner.attachment = (Attachment) World.selected;
				owner.attachment.active = true;
				owner.attachment.startTime = MainCanvas.currentTime();
			}
			Service.getInstance().attach(ItemScreen.ownerId, ((GameObject)World.selected).id, data.id);
		}
	}

	private ItemScreen owner;
	private final Category source;
	private final Entry data;
}
