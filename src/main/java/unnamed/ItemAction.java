/*
 * A dialog action for an item: it closes the dialog, uses the item through SkillPanel, then
 * refreshes the status line so it shows the new last item.
 */
package unnamed;

final class ItemAction implements Action {

	ItemAction(int id) {
		itemId = id;
	}

	public final void execute() {
		MainCanvas.hideDialog();
		SkillPanel.getInstance().useItem(itemId);
		StatusPanel.getInstance().update();
	}

	private final int itemId;
}
