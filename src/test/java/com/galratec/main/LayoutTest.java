package com.galratec.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutTest {
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.main_activity_layout);
        }
    }

    @Test
    public void mainLayoutInflatesWithTheCodesLiteralIds() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        View root = activity.findViewById(2131230980);
        assertNotNull(root);
        assertTrue(root.findViewById(2131230905) instanceof DrawerLayout);
        assertNotNull(root.findViewById(2131230981));
        assertTrue(root.findViewById(2131230982) instanceof Toolbar);
        assertNotNull(root.findViewById(R.id.navView));
    }
}
