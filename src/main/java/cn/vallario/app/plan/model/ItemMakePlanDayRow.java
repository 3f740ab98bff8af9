/*
 * Describes one flattened row of a day editor. type picks which of the four row kinds it is, and
 * so which fields matter. stageIndex and actionIndex point back into the day's stages and their
 * actions.
 */
package cn.vallario.app.plan.model;

import cn.vallario.app.R;

public class ItemMakePlanDayRow {
	public static final int TYPE_STAGE = 0;
	public static final int TYPE_ACTION = 1;
	public static final int TYPE_ADD_ACTION = 2;
	public static final int TYPE_ADD_STAGE = 3;

	public int type;

	public int actionId;
	public String actionName;
	public int difficulty;

	public int repeat;
	public int restTime;

	public String actionIcon;
	public int number;
	public int unit;

	public String stageTitle;

	public int stageIndex;
	public int actionIndex;

	public ItemMakePlanDayRow(int type) {
		super();
		this.type = type;
	}

	/**
	 * Codes 1 to 3 map to their own suffixes; any other value returns "个".
	 */
	public String getUnitName() {
		switch (unit) {
		case 1:
			return "秒";
		case 2:
			return "RM";
		case 3:
			return "次";
		}
		return "个";
	}

	/**
	 * Gray and colored difficulty drawables share the same rule: any difficulty outside 1 to 3
	 * returns 0.
	 */
	public int getDifficultyGrayRes() {
		switch (difficulty) {
		case 1:
			return R.drawable.ic_make_plan_gray_difficulty1;
		case 2:
			return R.drawable.ic_make_plan_gray_difficulty2;
		case 3:
			return R.drawable.ic_make_plan_gray_difficulty3;
		default:
			break;
		}
		return 0;
	}

	public int getDifficultyRes() {
		switch (difficulty) {
		case 1:
			return R.drawable.ic_make_plan_difficulty1;
		case 2:
			return R.drawable.ic_make_plan_difficulty2;
		case 3:
			return R.drawable.ic_make_plan_difficulty3;
		default:
			break;
		}
		return 0;
	}
}
