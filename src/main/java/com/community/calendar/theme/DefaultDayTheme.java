/*
 * Supplies fixed values to a month grid through IDayTheme: opaque ARGB constants for the colours,
 * and plain numbers for the sizes in the units IDayTheme states.
 */
package com.community.calendar.theme;

public class DefaultDayTheme implements IDayTheme {
    @Override
    public int colorLine() {
        return 0xffe5e5e5;
    }

    @Override
    public int colorSelectBG() {
        // Same constant as colorToday, so a selected day and today share one colour.
        return 0xff278df4;
    }

    @Override
    public int colorSelectDay() {
        return 0xffffffff;
    }

    @Override
    public int colorToday() {
        return 0xff278df4;
    }

    @Override
    public int colorWeekday() {
        return 0xff333333;
    }

    @Override
    public int colorDecor() {
        return 0xffff2c68;
    }

    @Override
    public int colorDesc() {
        return 0xff999999;
    }

    @Override
    public int sizeDay() {
        return 16;
    }

    @Override
    public int sizeDesc() {
        return 10;
    }

    @Override
    public int sizeDecor() {
        return 8;
    }
}
