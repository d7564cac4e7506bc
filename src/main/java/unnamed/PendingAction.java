/*
 * Runs a deferred skill or item choice. Code 100 opens an item prompt, and code 26 uses the item
 * at once and refreshes status. Otherwise a set category, except with codes 17 and 18, opens a
 * choice dialog. Anything else selects the skill, looking it up by itemId when its index is -1.
 */
package unnamed;

final class PendingAction implements Action {

	public PendingAction(SkillPanel panel, Skill skill, short id, int code, String name, int category, int group)
	{
		this.skill = skill;
		itemId = id;
		this.code = code;
		text = name;
		this.category = category;
		this.group = group;
	}

	public final void execute() {
		if(code == 100)
		{
			MainCanvas.showDialog(Strings.itemPrompt, new ItemAction(itemId));
			return;
		} else if(code == 26)
		{
			MainCanvas.hideDialog();
			SkillPanel.getInstance().useItem(itemId);
			StatusPanel.getInstance().update();
			return;
		}
		Skill targ = skill;
		if(skill.index == -1)
			targ = DataStore.getSkill(itemId);
		if(category != -1 && code != 17 && code != 18)
		{
			MainCanvas.showDialog(text, new ChoiceAction(category, code, group));
			return;
		} else
		{
			SkillPanel.select(targ);
			return;
		}
	}

	private Skill skill;
	private short itemId;
	private int category;
	private String text;
	private int code;
	private int group;
}
