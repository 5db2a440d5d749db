package com.community.calendar.theme;

/**
 * Colours and sizes a month grid draws with. Sizes of text are in dp, sizeDecor in px.
 */
public interface IDayTheme {
    int colorLine();

    int colorSelectBG();

    int colorSelectDay();

    int colorToday();

    int colorWeekday();

    int colorDecor();

    int colorDesc();

    int sizeDay();

    int sizeDesc();

    int sizeDecor();
}
