/*
 * The skill list screen: each skill becomes a pending-action command and Back returns to the
 * lobby. The singleton also remembers the selected skill and the last used item for the status
 * line.
 */
package unnamed;

import java.util.Vector;

final class SkillPanel extends Screen {

	private SkillPanel() {
		commands = new Vector();
		for(int i = 0; i < DataStore.skills.length; i++) {
			Skill skill = DataStore.skills[i];
			commands.addElement(new SoftKey(skill.name, new PendingAction(this, skill, skill.id, skill.code, skill.name, skill.category, skill.group)));
		}
		rightKey = new SoftKey(Strings.backLabel, LobbyScreen.instance);
	}

	static SkillPanel getInstance() {
		// Created on first use, once LobbyScreen.instance exists for the Back key.
		if(instance == null)
			instance = new SkillPanel();
		return instance;
	}

	final void useItem(int id) {
		// Recorded before sending, so the status line can show it straight after.
		lastItem = id;
		Service.getInstance().useItem(id);
	}

	static void select(Skill skill) {
		selected = skill;
		StatusPanel.getInstance().update();
	}

	static Skill selected;
	int lastItem = -1;
	private static SkillPanel instance;
}
