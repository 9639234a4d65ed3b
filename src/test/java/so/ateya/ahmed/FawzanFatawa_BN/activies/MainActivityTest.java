/*
 * Checks MainActivity's launch and controls from the state AppTest leaves. It covers the greeting
 * toast and the single card background shared among three choices. It also covers the AdView in
 * the banner slot, the developer page link, the exit dialog's buttons, and the permission request
 * with its settings fallback.
 */
package so.ateya.ahmed.FawzanFatawa_BN.activies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import so.ateya.ahmed.FawzanFatawa_BN.R;
import so.ateya.ahmed.FawzanFatawa_BN.database.DatabaseHelper;

public class MainActivityTest extends AppTest {

    @Test
    public void startCopiesTheBookOnceAndShowsSixMatchingCardsAndTheBanner() {
        assertEquals("السلام عليكم ورحمة الله وبركاته ", ShadowToast.getTextOfLatestToast());
        // cardBackground must be one of three drawables. The loop then requires every card to use
        // that same one, compared by constant state because each getDrawable call returns a new
        // Drawable.
        assertTrue(Arrays.asList(R.drawable.b11, R.drawable.btn_white, R.drawable.abbeige).contains(main.cardBackground));
        for (int card : new int[]{R.id.car1_main, R.id.car2_main, R.id.car3_main, R.id.car4_main, R.id.car5_main, R.id.car6_main}) {
            assertSame(main.getDrawable(main.cardBackground).getConstantState(), main.findViewById(card).getBackground().getConstantState());
        }
        FrameLayout banner = main.findViewById(R.id.ad_view_container_main);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // A second launch keeps the installed copy, with what was written to it, and greets no more.
        new DatabaseHelper(main).updatefav(3, 1);
        // The toast count stays the same over the second launch. Item 3 reads back as a favorite,
        // which shows that the file written between the launches was kept.
        int toasts = ShadowToast.shownToastCount();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, new DatabaseHelper(main).getBookItemsById(3).getFav());
    }

    @Test
    public void moreAppsCardOpensTheDeveloperPage() {
        // car2 is the more-apps card; its tap starts a view intent for the developer's store page.
        main.findViewById(R.id.car2_main).performClick();
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", intent.getDataString());
    }

    @Test
    public void backShowsTheExitDialogWhoseStayAndRateButtonsWork() {
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The stay button dismisses the dialog and leaves the activity running.
        dialog.findViewById(R.id.btn_back_all2).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate_all2).performClick();
        // By default Robolectric records any started intent without checking for a handler, so the
        // market link is what opens here.
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());

        // With no store app to take the market link, the web page opens instead.
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName());
        // With checkActivities on, starting an intent that no registered activity resolves fails.
        // The market link now fails and the web link is tried, and the browser entry below makes
        // only the web link resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate_all2).performClick();
        assertEquals(web, nextStarted().getData());
    }

    @Test
    public void missingPermissionsAreAskedAndAPermanentDenialOpensTheAppSettings() {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // MainActivity asks with request code 123, and the result below is sent back with that
        // same code.
        assertEquals(123, request.requestCode);

        // Every requested permission is denied. Robolectric reports that no rationale is needed,
        // which EasyPermissions reads as a permanent denial, so its settings dialog holder
        // activity starts.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(123, request.requestedPermissions, denied);
        assertEquals("pub.devrel.easypermissions.AppSettingsDialogHolderActivity", nextStarted().getComponent().getClassName());
    }
}
