/*
 * Robolectric tests that check two things: the activity's declared theme stays the splash theme
 * while its runtime theme is AppTheme, and the application's label and icons come from the app's
 * own resources.
 */
package com.velrotix.waooapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchGoesFromTheSplashThemeToAppTheme() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity info reports the theme declared for the component, and setTheme at runtime
        // does not change it.
        assertEquals(R.style.Theme_App_SplashScreen,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed, so value.data ends up holding the final
        // color value.
        activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        assertEquals(activity.getColor(R.color.colorPrimary), value.data);
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
        // A different resource id shows that the resolved window background is not the launcher
        // background drawable.
        assertNotEquals(R.drawable.ic_launcher_background, value.resourceId);
    }

    @Test
    public void applicationHasTheAppsNameAndIcons() {
        Application application = RuntimeEnvironment.getApplication();
        ApplicationInfo info = application.getApplicationInfo();
        assertEquals(application.getString(R.string.app_name), info.loadLabel(application.getPackageManager()).toString());
        assertEquals(R.mipmap.ic_launcher, info.icon);
        assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    }
}
