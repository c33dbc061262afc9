package com.zendelin.statussaver;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class AppStartTest extends AppTestCase {

    @Test
    public void appStarts() {
        assertNotNull(app().getSettingsHelper());
    }
}
