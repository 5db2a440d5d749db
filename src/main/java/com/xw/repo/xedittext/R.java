package com.xw.repo.xedittext;

public final class R {
	public static final class styleable {
		public static final int[] XEditText = {
			0x7f03032b, 0x7f03032c, 0x7f03032d, 0x7f03032e,
			0x7f03032f
		};
		public static final int XEditText_x_customizeMarkerEnable = 0;
		public static final int XEditText_x_disableEmoji = 1;
		public static final int XEditText_x_iOSStyleEnable = 2;
		public static final int XEditText_x_separator = 3;
		public static final int XEditText_x_showMarkerTime = 4;
	};
	public static final class id {
		public static final int after_input=0x7f08002c;
		public static final int always=0x7f080030;
		public static final int before_input=0x7f08003b;
	};
	public static final class string {
		public static final int app_name=0x7f0f0038;
	}
	public static final class drawable {
		public static final int x_ic_clear=0x7f070106;
	}
	public static final class attr {
		public static final int x_customizeMarkerEnable=0x7f03032b;
		public static final int x_disableEmoji=0x7f03032c;
		public static final int x_iOSStyleEnable=0x7f03032d;
		public static final int x_separator=0x7f03032e;
		public static final int x_showMarkerTime=0x7f03032f;
	}
}
