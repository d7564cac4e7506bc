package unnamed;

final class PendingAction implements Action {

	public PendingAction(SkillPanel gamePanel, Skill atker, short atk_id, int atk_type, String name, int category, int group)
	{
		entity = atker;
		itemId = atk_id;
		code = atk_type;
		text = name;
		extra = category;
		count = group;
	}

	public final void execute() {
		// Code 100 asks for confirmation first; 26 uses the item directly.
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
		Skill targ = entity;
		// An index of -1 means the skill is looked up by item id.
		if(entity.index == -1)
			targ = DataStore.getSkill(itemId);
		// Codes 17 and 18 always select directly, skipping the choice dialog.
		if(extra != -1 && code != 17 && code != 18)
		{
			MainCanvas.showDialog(text, new ChoiceAction(extra, code, count));
			return;
		} else
		{
			SkillPanel.select(targ);
			return;
		}
	}

	private Skill entity;
	private short itemId;
	private int extra;
	private String text;
	private int code;
	private int count;
}
