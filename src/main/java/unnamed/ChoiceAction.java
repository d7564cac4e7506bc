/*
 * A dialog action that closes the dialog and sends the category, code and group to the server as
 * command 30, one byte each.
 */
package unnamed;

final class ChoiceAction implements Action {

	ChoiceAction(int category, int code, int group) {
		this.category = category;
		this.code = code;
		this.group = group;
	}

	public final void execute() {
		MainCanvas.hideDialog();
		Service.getInstance().choose(category, code, group);
	}

	private final int category;
	private final int code;
	private final int group;
}
