/*
 * A labelled key: if it has an action it runs it, otherwise it passes its id and the key code to
 * the given screen's handleAction.
 */
package unnamed;

final class SoftKey {

	SoftKey(String label, int id) {
		this.label = label;
		this.id = id;
	}

	SoftKey(String label, Action action) {
		this.label = label;
		this.action = action;
	}

	final void press(Screen screen, int key) {
		if(action != null)
			action.execute();
		else
			screen.handleAction(id, key);
	}

	final String label;
	private int id;
	private Action action;
}
