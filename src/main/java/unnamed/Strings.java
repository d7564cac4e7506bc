/*
 * Label texts for soft keys, dialogs and screens, plus the effects folder name.
 */
package unnamed;

final class Strings {

	static final String closeLabel = "Close";
	static final String sendLabel = "Send";
	static final String deleteLabel = "Delete";
	static final String continueLabel = "Continue";
	/**
	 * Ends in a space because MapScreen puts the map name right after it; playersLabel and
	 * resultLabel likewise have values appended.
	 */
	static final String loadingLabel = "Loading ";
	static final String backLabel = "Back";
	static final String okLabel = "OK";
	static final String cancelLabel = "Cancel";
	static final String mapLabel = "Map";
	static final String itemsLabel = "Items";
	static final String skillsLabel = "Skills";
	static final String readyLabel = "Ready";
	static final String playersLabel = "Players ";
	static final String resultLabel = "Result ";
	/**
	 * The dialog text shown before an item is used.
	 */
	static final String itemPrompt = "Use this item?";
	static final String effectImages = "effects";
}
