/*
 * Holds a court name together with a flag saying whether half-court booking is open for it.
 */
package cn.vallario.app.gym.model;

public class ItemGymOrderCourtName {
	public String	courtName;
	public boolean	isHalfCourtOpen;

	/**
	 * Factory that fills both fields from its arguments.
	 */
	public static ItemGymOrderCourtName getGymOrderCourtNameItem(String courtName, boolean isHalfCourtOpen) {
		ItemGymOrderCourtName courtNam = new ItemGymOrderCourtName();
		courtNam.courtName = courtName;
		courtNam.isHalfCourtOpen = isHalfCourtOpen;
		return courtNam;
	}
}
