/*
 * A skill entry: index, an id cast to short, a code, a name, and the category and group passed
 * with it; SkillPanel makes one command per skill.
 */
package unnamed;

final class Skill {

	Skill(int index, int id, int code, String name, int category, int group) {
		this.index = index;
		this.id = (short)id;
		this.code = code;
		this.name = name;
		this.category = category;
		this.group = group;
	}

	final int index;
	final short id;
	final int code;
	final String name;
	final int category;
	final int group;
}
