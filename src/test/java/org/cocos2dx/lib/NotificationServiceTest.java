package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.jalsalia.gp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private ServiceController<NotificationService> service;
    private ShadowNotificationManager notifications;

    @Before
    public void startService() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the service is created; the icon passed here is checked on the posted
        // notification.
        NotificationService.setInfo(activity, R.mipmap.ic_launcher2);
        // The message queue is static, so messages left by a previous test are cleared first.
        NotificationService.clearMessage();
        service = Robolectric.buildService(NotificationService.class).create();
        notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void stopService() {
        service.destroy();
    }

    @Test
    public void aMessageIsPostedOnceItsGapTimeHasPassed() throws Exception {
        NotificationService.addMessage("{\"id\":7,\"gapTime\":2,\"title\":\"Reward\",\"subject\":\"Daily reward\",\"body\":\"Come back for your gift\"}");

        // Real sleeps are used because the service posts on wall-clock time, not on the looper.
        Thread.sleep(800);
        // With gapTime 2 the message is not posted after 0.8 s, and it must appear within a
        // further 4 s.
        assertNull(notifications.getNotification(7));

        Notification posted = waitForNotification(7, 4000);
        // The subject becomes the notification title and the body its text.
        assertEquals("Daily reward", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Come back for your gift", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.ic_launcher2, posted.getSmallIcon().getResId());
    }

    @Test
    public void removedAndClearedMessagesAreNeverPosted() throws Exception {
        NotificationService.addMessage("{\"id\":1,\"gapTime\":1,\"subject\":\"One\",\"body\":\"first\"}");
        NotificationService.addMessage("{\"id\":2,\"gapTime\":1,\"subject\":\"Two\",\"body\":\"second\"}");
        // Id 1 is removed before its 1 s gap runs out, so only id 2 is posted.
        NotificationService.removeMessage(1);

        waitForNotification(2, 4000);
        assertNull(notifications.getNotification(1));

        NotificationService.addMessage("{\"id\":3,\"gapTime\":1,\"subject\":\"Three\",\"body\":\"third\"}");
        NotificationService.clearMessage();
        // 2.5 s is well past the 1 s gap, so a cleared message would have been posted by now.
        Thread.sleep(2500);
        assertNull(notifications.getNotification(3));
    }

    /**
     * Polls every 100 ms until the notification is posted or the timeout runs out.
     */
    private Notification waitForNotification(int id, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (notifications.getNotification(id) == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        Notification posted = notifications.getNotification(id);
        if (posted == null) {
            throw new AssertionError("notification " + id + " was not posted");
        }
        return posted;
    }
}
