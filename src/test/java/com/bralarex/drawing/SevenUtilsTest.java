/*
 * Checks SevenUtils' date and channel rules against the end time and channel set up when the
 * application starts. Each test moves CommonData.endTime relative to now, so every case lands on a
 * known side of a day boundary. The channel is changed by editing the package's meta-data in
 * place, and the day count and its time are set through SPUtils, so the tests move these stores
 * instead of the clock.
 */
package com.bralarex.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.valsanor.CommonData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The date and channel rules that decide whether ads and the video locks apply, as App's start sets
 * them up.
 */
@RunWith(RobolectricTestRunner.class)
public class SevenUtilsTest {
    /**
     * One day in milliseconds, 86,400,000; the L suffix makes the product a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Formats now minus the given days in the dash-separated pattern that getTime parses: -1 gives
     * tomorrow and 0.5 gives twelve hours ago.
     */
    private static String daysAgo(double days) {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(System.currentTimeMillis() - (long) (days * DAY)));
    }

    private void setChannel(String channel) {
        // Changes the meta-data Robolectric holds for this package, so later reads of the channel
        // key see the new value without a reinstall.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    @Test
    public void getTimeReadsSecondsAndABadDateGivesZero() {
        // Date months count from zero, so 8 matches the "9" in the string; getTime returns
        // seconds, hence the division by 1000.
        assertEquals(new Date(2025 - 1900, 8, 8, 18, 0, 0).getTime() / 1000, SevenUtils.getTime("2025-9-8-18-00-00"));
        // Text that does not parse as a date yields 0.
        assertEquals(0, SevenUtils.getTime("not a date"));
    }

    @Test
    public void endDayCountsTheChannelsDaysAfterTheEndTime() {
        // init gave the oppo channel 40 days after the end time.
        assertEquals(40, SevenUtils.endDay);
        // 39 days falls short of the channel's 40 and 41 days passes it, which brackets the
        // boundary by one day on each side.
        CommonData.endTime = daysAgo(39);
        assertFalse(SevenUtils.isEndDay(app));
        CommonData.endTime = daysAgo(41);
        assertTrue(SevenUtils.isEndDay(app));
    }

    @Test
    public void isloadShowsOnlyOncePastTheChannelDaysAndTheEndDay() {
        assertEquals("1", SevenUtils.isload(app));
        // With the end time still one day ahead, load2 is false and isload gives "2".
        CommonData.endTime = daysAgo(-1);
        assertFalse(SevenUtils.isload2(app));
        assertEquals("2", SevenUtils.isload(app));
        // Past the channel's days but not the end day: hidden until isBaiduAdShow counts a second day.
        CommonData.endTime = daysAgo(10);
        assertTrue(SevenUtils.isload2(app));
        assertEquals("2", SevenUtils.isload(app));
        // A day count of 1 with its last time two days back lets the next count reach a second
        // day, which turns isload to "1".
        SPUtils.setHuaweiNum(app, 1);
        SPUtils.setHuaweiTime(app, String.valueOf(System.currentTimeMillis() / 1000 - 2 * 24 * 60 * 60));
        assertEquals("1", SevenUtils.isload(app));
    }

    @Test
    public void eachChannelWaitsItsOwnDays() {
        // Twelve hours past the end time already satisfies the default channel but not the channel
        // set next.
        CommonData.endTime = daysAgo(0.5);
        assertTrue(SevenUtils.isload2(app));
        setChannel("360");
        assertFalse(SevenUtils.isload2(app));
        // On huawei only the day count decides, not the end day.
        setChannel("huawei");
        CommonData.endTime = daysAgo(100);
        assertEquals("2", SevenUtils.isload(app));
    }

    @Test
    public void baiduAdShowCountsOnceADayFromTheSecondDay() {
        // The first call records day 1 and returns false, and a second call on the same day leaves
        // the count at 1.
        assertFalse(SevenUtils.isBaiduAdShow(app));
        assertEquals(1, SPUtils.getHuaweiNum(app));
        assertFalse(SevenUtils.isBaiduAdShow(app));
        assertEquals(1, SPUtils.getHuaweiNum(app));
        // Moving the stored time back 25 hours lets the next call count day 2 and return true.
        SPUtils.setHuaweiTime(app, String.valueOf(System.currentTimeMillis() / 1000 - 25 * 60 * 60));
        assertTrue(SevenUtils.isBaiduAdShow(app));
        assertEquals(2, SPUtils.getHuaweiNum(app));
    }
}
