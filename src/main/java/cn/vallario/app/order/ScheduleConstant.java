/*
 * Stores the schedule day's start and end times in milliseconds through KVUtils, with the start
 * defaulting to 0 and the end to a full day of 24*3600*1000 = 86,400,000 ms.
 */
package cn.vallario.app.order;

import cn.vallario.app.common.util.KVUtils;

public class ScheduleConstant {
	private static final String KV_SCHEDULE_DAY_START_TIME  = "kv_schedule_day_start_time";
	private static final String KV_SCHEDULE_DAY_END_TIME    = "kv_schedule_day_end_time";

	public static void setDayStartTime(long millis){
		KVUtils.putLong(KV_SCHEDULE_DAY_START_TIME, millis);
	}
	
	public static long getDayStartTime(){
		return KVUtils.getLong(KV_SCHEDULE_DAY_START_TIME, 0L);
	}
	
	public static void setDayEndTime(long millis){
		// Storing 0 saves the full-day end instead.
		KVUtils.putLong(KV_SCHEDULE_DAY_END_TIME, millis == 0 ? 24*3600*1000 : millis);
	}
	
	public static long getDayEndTime(){
		return KVUtils.getLong(KV_SCHEDULE_DAY_END_TIME, 24*3600*1000);
	}
}
