/*
 * Static game tables for maps, map names, item categories, skills and colour animations, with
 * lookups that return null when nothing matches.
 */
package unnamed;

final class DataStore {

	static Animation getAnimation(int id) {
		// Ids outside the array give null instead of an exception.
		return id >= 0 && id < animations.length ? animations[id] : null;
	}

	static Skill getSkill(int id) {
		// A linear search that returns the first match; Guard and Echo share id 14, so id 14 gives
		// Guard.
		for(int i = 0; i < skills.length; i++)
			if(skills[i].id == id)
				return skills[i];
		return null;
	}

	/**
	 * Indexed like maps, so each map needs a name at the same index.
	 */
	static final String[] mapNames = {"Meadow", "Harbour", "Cliffs", "Peak"};
	// columns, rows, weather type (-1 none), then id, column, row, kind (1 an attachment) of each object
	static final int[][] maps = {
		{12, 8, -1, 20, 2, 2, 0, 21, 6, 3, 1, 22, 9, 5, 1},
		{16, 10, 0, 30, 3, 4, 1, 31, 10, 2, 0},
		{20, 12, 1, 40, 5, 5, 1, 41, 12, 8, 1, 42, 17, 3, 0},
		{14, 12, 3, 50, 4, 9, 0, 51, 8, 6, 1}
	};
	/**
	 * ItemScreen flattens these in order, so its commands are Hook, Rope, Paint, Flag.
	 */
	static final Category[] categories = {
		new Category(4, new Entry[] {new Entry(1, "Hook"), new Entry(2, "Rope")}),
		new Category(1, new Entry[] {new Entry(3, "Paint"), new Entry(4, "Flag")})
	};
	// Index -1 stands for the skill that its id names.
	static final Skill[] skills = {
		new Skill(0, 10, 100, "Potion", -1, 0),
		new Skill(1, 11, 26, "Bomb", -1, 0),
		new Skill(2, 12, 17, "Dash", 2, 1),
		new Skill(3, 13, 5, "Trade", 1, 3),
		new Skill(4, 14, 5, "Guard", -1, 0),
		new Skill(-1, 14, 7, "Echo", -1, 0)
	};
	/**
	 * Frame colours are 0xRRGGBB; animation 0 has two frames and animation 1 has three.
	 */
	static final Animation[] animations = {
		new Animation(new int[] {0xff4040, 0xffff40}),
		new Animation(new int[] {0x40ffff, 0x4040ff, 0xffffff})
	};
}
