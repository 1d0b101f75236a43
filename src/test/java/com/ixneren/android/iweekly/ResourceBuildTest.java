/*
 * Runs under Robolectric with a plain Application in place of the app's own, so the checks read
 * the resource table and inflate a layout without the app's start-up code running first.
 */
package com.ixneren.android.iweekly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;

import com.ixneren.android.iweekly.databinding.PopNewSubScriptionBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's resource table: holder numbers and R agree, and a view-binding layout inflates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceBuildTest {
    @Test
    public void holderIdsMatchRAndBindingLayoutsInflate() {
        // Each holder constant must equal the number that R gives the same layout; if they differ,
        // code going through the holder would inflate a different resource.
        assertEquals(cn.com.obrafen.views.AppResources.LayoutRes.activity_active, R.layout.activity_active);
        assertEquals(cn.com.ralrinix.ResourceIds.Layout.activity_active, cn.com.ralrinix.R.layout.activity_active);
        Application app = RuntimeEnvironment.getApplication();
        // A missing or broken layout in the merged resources makes inflate throw here.
        PopNewSubScriptionBinding binding = PopNewSubScriptionBinding.inflate(LayoutInflater.from(app));
        assertNotNull(binding.getRoot());
    }
}
