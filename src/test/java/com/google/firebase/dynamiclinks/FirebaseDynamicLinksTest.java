package com.google.firebase.dynamiclinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseDynamicLinksTest {
    @Test public void theLinkIsTheLaunchingIntentsData() {
        List<PendingDynamicLinkData> got = new ArrayList<>();
        Uri link = Uri.parse("https://rate.example/study?id=7");
        FirebaseDynamicLinks.getInstance().getDynamicLink(new Intent(Intent.ACTION_VIEW, link)).addOnSuccessListener(null, got::add);
        FirebaseDynamicLinks.getInstance().getDynamicLink(new Intent(Intent.ACTION_MAIN)).addOnSuccessListener(null, got::add);
        assertEquals(link, got.get(0).getLink());
        assertNull(got.get(1));
    }
}
