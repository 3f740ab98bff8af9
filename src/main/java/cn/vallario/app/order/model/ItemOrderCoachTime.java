/*
 * Builds the selectable time rows for a coach order from the club's working start and end times,
 * which are given in seconds. parseList reads the two times from an ItemCoachOrder and formats
 * them as HH:mm through DateUtils. It then picks one of five cases: a span under half an hour, or
 * one of four cases decided by whether each end is a multiple of 3600 seconds. Rows of timeType 1
 * carry a single label. Rows of timeType 0 pair time with timeExtra to describe a partial hour at
 * either edge.
 */
package cn.vallario.app.order.model;

import cn.vallario.app.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemOrderCoachTime {
    public int timeType;   // 0 非整点的时间段（带 timeExtra）， 1 整点
    /**
     * HH:mm label of the row. In a timeType 0 row at the start edge, timeExtra holds the real
     * start. In one at the end edge, timeExtra holds the real end.
     */
    public String time;
    public String timeExtra;   // 开始时间或者结束时间不为整点的情况下用到


    /**
     * 一个教练推荐订单有一个开始工作时间，和一个结束工作时间，根据这个时间来生成一个日程表，也就是多行可选时间条目
     */
    public static List<ItemOrderCoachTime> parseList(ItemCoachOrder order) {
        List<ItemOrderCoachTime> results = new ArrayList<>();

        long startTime = order.clubStartWorkTime;
        long endTime = order.clubEndWorkTime;

        String startTimeFormat = DateUtils.formatDate(startTime * 1000L, "HH:mm");
        String endTimeFormat = DateUtils.formatDate(endTime * 1000L, "HH:mm");

        // Span in seconds. The branches below divide it by 1800 and 3600.
        long timeDuration = endTime - startTime;

        // The cast applies to timeDuration before the division, so any span below 1800 seconds
        // lands here. For example, 10:00 to 10:20 gives one row with time 10:20 and timeExtra
        // 10:00.
        if (0 == (int) timeDuration / 1800) { // 当工作时间不足半小时时
            ItemOrderCoachTime item = new ItemOrderCoachTime();
            item.timeType = 0;
            item.time = endTimeFormat;
            item.timeExtra = startTimeFormat;

            results.add(item);
        } else if (0 == startTime % 3600 && 0 == endTime % 3600) { // 开始时间为整点,结束时间为整点

            // Whole hours in the span. The loop runs times + 1 times, so both ends get a row:
            // 09:00 to 12:00 gives 3, and rows 09:00, 10:00, 11:00 and 12:00.
            int times = (int) (timeDuration / 3600);

            for (int i = 0; i < times + 1; i++) {
                ItemOrderCoachTime item = new ItemOrderCoachTime();
                item.timeType = 1;
                item.time = DateUtils.formatDate((startTime + i * 3600) * 1000L, "HH:mm");

                results.add(item);
            }
        } else if (0 != startTime % 3600 && 0 == endTime % 3600) { // 开始时间不为整点,结束时间为整点
            // Half an hour is taken off for the leading partial slot. For 09:30 to 12:00: (9000 -
            // 1800) / 3600 = 2, and the loop runs three times. It yields a type 0 row with 10:00
            // and extra 09:30, then 11:00, then 12:00.
            int times = (int) ((timeDuration - 1800) / 3600);

            results.clear();

            ItemOrderCoachTime item = new ItemOrderCoachTime();
            item.timeType = 0;
            item.timeExtra = startTimeFormat;

            for (int i = 0; i < times + 1; i++) {
                long time = (startTime + 1800 + i * 3600) * 1000L;

                if (i == 0) {
                    item.time = DateUtils.formatDate(time, "HH:mm");

                    results.add(item);
                } else {
                    ItemOrderCoachTime itemNormal = new ItemOrderCoachTime();
                    itemNormal.timeType = 1;
                    itemNormal.time = DateUtils.formatDate(time, "HH:mm");

                    results.add(itemNormal);
                }
            }
        } else if (0 == startTime % 3600 && 0 != endTime % 3600) { // 开始时间为整点,结束时间不为整点
            // For 09:00 to 11:30, times is 2. Iterations 0 and 1 add 09:00 and 10:00. Iteration 2
            // only stores 11:00 in lastTime, which becomes the closing type 0 row with extra
            // 11:30.
            int times = (int) ((timeDuration - 1800) / 3600);

            results.clear();

            String lastTime = "";

            for (int i = 0; i < times + 1; i++) {
                long time = (startTime + i * 3600) * 1000L;

                if (i == times) {
                    lastTime = DateUtils.formatDate(time, "HH:mm");
                } else {
                    ItemOrderCoachTime itemNormal = new ItemOrderCoachTime();
                    itemNormal.timeType = 1;
                    itemNormal.time = DateUtils.formatDate(time, "HH:mm");

                    results.add(itemNormal);
                }
            }

            ItemOrderCoachTime item = new ItemOrderCoachTime();
            item.timeType = 0;
            item.time = lastTime;
            item.timeExtra = endTimeFormat;
            results.add(item);
        } else if (0 != startTime % 3600 && 0 != endTime % 3600) { // 开始时间不为整点,结束时间不为整点
            // Both edges are partial, so a whole hour is subtracted. For 09:30 to 12:30, times is
            // 2. The rows are 10:00 with extra 09:30, then 11:00, then a closing row of 12:00 with
            // extra 12:30.
            int times = (int) ((timeDuration - 3600) / 3600);

            ItemOrderCoachTime item = new ItemOrderCoachTime();
            item.timeType = 0;
            item.timeExtra = startTimeFormat;

            results.clear();

            String lastTime = "";

            for (int i = 0; i < times + 1; i++) {
                // Every label here is offset by half an hour from startTime, so the labels land on
                // whole hours when the start sits on a half hour.
                long time = (startTime + 1800 + i * 3600) * 1000L;

                if (i == 0) {
                    item.time = DateUtils.formatDate(time, "HH:mm");

                    results.add(item);
                } else if (i == times) {
                    lastTime = DateUtils.formatDate(time, "HH:mm");
                } else {
                    ItemOrderCoachTime itemNormal = new ItemOrderCoachTime();
                    itemNormal.timeType = 1;
                    itemNormal.time = DateUtils.formatDate(time, "HH:mm");

                    results.add(itemNormal);
                }
            }

            ItemOrderCoachTime item1 = new ItemOrderCoachTime();
            item1.timeType = 0;
            item1.timeExtra = endTimeFormat;
            item1.time = lastTime;

            results.add(item1);
        }

        return results;
    }


}
