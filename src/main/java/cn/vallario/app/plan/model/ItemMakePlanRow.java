/*
 * Describes one flattened row of a plan editor, which can be a week, a day, or one of two add
 * buttons, selected by type.
 */
package cn.vallario.app.plan.model;

public class ItemMakePlanRow {

	public static final int TYPE_WEEK = 0;
	public static final int TYPE_DAY = 1;
	public static final int TYPE_ADD_DAY = 2;
	public static final int TYPE_ADD_WEEK = 3;

	public int type;

	public String weekTitle;
	public String weekDescription;

	public String dayTitle;
	public boolean isLocked;
	public int weekIndex;
	public int dayIndex;

	public String password;

	public ItemMakePlanRow(int type) {
		super();
		this.type = type;
	}
}
