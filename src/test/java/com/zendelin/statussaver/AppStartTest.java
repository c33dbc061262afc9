package com.zendelin.statussaver;

import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    @Test
    public void appStarts() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.getSettingsHelper());
    }
}
