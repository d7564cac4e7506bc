/*
 * A top-left status line showing the selected skill name, or -, then the last item id, e.g. "Dash
 * | 10". update must be called to refresh it, since paint only draws the stored line.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class StatusPanel {

	static StatusPanel getInstance() {
		return instance;
	}

	final void update() {
		line = (SkillPanel.selected == null ? "-" : SkillPanel.selected.name) + " | " + SkillPanel.getInstance().lastItem;
	}

	final void paint(Graphics g) {
		g.setColor(0xffff80);
		g.drawString(line, 2, 2, 0);
	}

	String line = "";
	private static final StatusPanel instance = new StatusPanel();
}
