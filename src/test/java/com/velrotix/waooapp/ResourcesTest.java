/*
 * Robolectric tests that walk every generated R inner class by reflection. They check that each id
 * maps back to this package, its type and its field name, and that raw, drawable and mipmap
 * entries actually open. Further tests look up dev-server and splash settings by name.
 */
package com.velrotix.waooapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdInRResolvesToItsPackagedResource() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field field : type.getDeclaredFields()) {
                // R fields are static, so getInt takes null as the receiver.
                int id = field.getInt(null);
                // Style names use dots in resources but underscores in R fields, so field
                // Theme_App_SplashScreen should resolve to style/Theme.App.SplashScreen.
                String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                assertEquals("com.velrotix.waooapp:" + typeName + "/" + name, resources.getResourceName(id));
                if (typeName.equals("raw")) {
                    try (InputStream in = resources.openRawResource(id)) {
                        assertNotNull(in);
                    }
                } else if (typeName.equals("drawable") || typeName.equals("mipmap")) {
                    // The resource name is the failure message, so a drawable that fails to load
                    // is named in the report.
                    assertNotNull(name, context.getDrawable(id));
                }
            }
        }
    }

    @Test
    public void nativeModuleSettingsAreFoundByName() {
        assertEquals("localhost", string("react_native_dev_server_ip"));
        // Looked up by name at runtime rather than through an R field.
        assertEquals(8081, resources.getInteger(resources.getIdentifier("react_native_dev_server_port", "integer", context.getPackageName())));
        assertEquals("contain", string("expo_splash_screen_resize_mode"));
        assertEquals("false", string("expo_splash_screen_status_bar_translucent"));
        assertEquals("automatic", string("expo_system_ui_user_interface_style"));
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException, failing the test.
     */
    private String string(String name) {
        return resources.getString(resources.getIdentifier(name, "string", context.getPackageName()));
    }
}
