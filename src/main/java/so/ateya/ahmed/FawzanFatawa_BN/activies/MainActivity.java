/*
 * Runs the app's home screen: six cards lead to other screens, a store page, or the last page the
 * reader opened. onCreate asks for network permissions and binds the views through init. It gives
 * all six cards one randomly picked background and copies a bundled SQLite asset into the app's
 * database path when no file is there yet. It then starts loading three interstitial ads and a
 * banner. Taps that navigate go through MoveToAnotherActivity, which shows the first loaded
 * interstitial and opens the target only once the ad is dismissed or fails to show. The
 * mInterstitialAd1..3 fields are the shared state behind that choice, and each is cleared after
 * its use. Pressing back opens a custom exit dialog instead of closing.
 */
package so.ateya.ahmed.FawzanFatawa_BN.activies;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valdesekamdem.library.mdtoast.MDToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Random;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import so.ateya.ahmed.FawzanFatawa_BN.R;
import so.ateya.ahmed.FawzanFatawa_BN.database.BookItems;
import so.ateya.ahmed.FawzanFatawa_BN.database.DatabaseHelper;

/**
 * Acts as the click listener for the six cards and as the EasyPermissions callback target, so
 * permission results come back into this activity.
 */
public class MainActivity extends AppCompatActivity implements
        View.OnClickListener,
        EasyPermissions.PermissionCallbacks {

    CircleImageView img1;
    CircleImageView img2;
    CircleImageView img3;
    CircleImageView img4;
    CircleImageView img5;
    CircleImageView img6;

    CardView car1_main;
    CardView car2_main;
    CardView car3_main;
    CardView card_adView1;
    CardView car4_main;
    CardView car5_main;
    CardView car6_main;
    ScrollView lin_main_color;
    RelativeLayout scrol_main;
    /**
     * Drawable resource id picked once per onCreate and applied to all six cards, so they always
     * match each other.
     */
    int cardBackground;


    Animation animation;

    MDToast mdToast;
    Intent intent;
    DatabaseHelper mDBHelper;

    Button btn_save_all2;
    Button btn_back_all2;
    Button btn_rate_all2;

    BookItems product;

    /**
     * Holds the saved last-page title as text, which getlastreading parses into a book item id;
     * being static, it is shared by every instance of this activity.
     */
    static String value = "";
    /**
     * Title, category and id of the last book item opened from the sixth card; bid starts at 1
     * until an item is loaded.
     */
    String btitle = "";
    String bcate = "";
    int bid = 1;

    AdRequest adRequest;
    AdRequest adRequest1;
    AdRequest adRequest2;
    AdRequest adRequest3;

    /**
     * Each holds a loaded interstitial or null; null means not loaded yet, failed, or already
     * shown. Navigation code tests them in order 1, 2, 3.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd1;
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd2;
    com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd3;


    private AdView adView;
    private FrameLayout adContainerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Any failure in the permission request is swallowed, so the layout setup below still
        // runs.
        try {
            getpermission();
        } catch (Exception e) {
        }
        // init assigns the cards and mDBHelper that the background block and the database block
        // below both use, so it has to run first.
        try {
            init();
        } catch (Exception e) {
        }

        try {

            int[] backgrounds = {R.drawable.b11, R.drawable.btn_white, R.drawable.abbeige};
            // nextInt(3) returns 0, 1 or 2; for example 2 selects abbeige for every card.
            cardBackground = backgrounds[new Random().nextInt(backgrounds.length)];

            car1_main.setBackgroundResource(cardBackground);
            car2_main.setBackgroundResource(cardBackground);
            car3_main.setBackgroundResource(cardBackground);
            car4_main.setBackgroundResource(cardBackground);
            car5_main.setBackgroundResource(cardBackground);
            car6_main.setBackgroundResource(cardBackground);
        } catch (Exception e) {
        }
        try {
            // Runs only when no database file exists at the app's database path for this name, so
            // later launches skip the copy. The helper is opened and closed before the asset is
            // copied over that path.
            if (!getApplicationContext().getDatabasePath("sample.sqlite").exists()) {
                mDBHelper.getReadableDatabase();
                mDBHelper.close();
                if (!copyDatabase(getApplicationContext())) {
                    // A failed copy returns from onCreate here, so the ad loading further down
                    // does not run in that launch.
                    return;
                }
                // The success toast appears only on the launch that performed the copy.
                mdToast = MDToast.makeText(getApplicationContext(), "السلام عليكم ورحمة الله وبركاته ", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                mdToast.show();
            }
        } catch (Exception e) {
        }

        // Each load is asynchronous and fills its field from a callback later. A tap made before a
        // load finishes finds the field null and navigates without an ad.
        try {
            loadInter1();
            loadInter2();
            loadInter3();
            loadBanner();
        } catch (Exception e) {
        }


    }

    /**
     * Same first-run check and copy as in onCreate, but it shows a plain Toast. Any exception
     * inside the try is reported by showing its message in a toast rather than being thrown.
     */
    private void createDataBase() throws IOException {
        mDBHelper.getReadableDatabase();
        mDBHelper.close();

        try {
            if (!getApplicationContext().getDatabasePath("sample.sqlite").exists()) {
                mDBHelper.getReadableDatabase();
                mDBHelper.close();
                if (!copyDatabase(getApplicationContext())) {
                    return;
                }

                Toast.makeText(getApplicationContext(), "السلام عليكم ورحمة الله وبركاته", Toast.LENGTH_SHORT).show();


            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the bundled asset byte for byte to the app's own database path, the one onCreate
     * checks and the helper opens. Any exception, such as a missing asset or folder, returns false
     * instead of throwing.
     */
    private boolean copyDatabase(Context context) {
        // This must be the same path onCreate checks, or the copy would land where the existence
        // test never looks.
        String outFileName = context.getDatabasePath("sample.sqlite").getPath();
        // Both streams are closed when the copy ends, also when a read or write throws.
        try (InputStream inputStream = context.getAssets().open("sample.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            // Copies in 1024-byte chunks until read returns -1 at end of stream; for example a
            // 2500-byte asset is written as 1024, 1024 and 452 bytes.
            byte[] buff = new byte[1024];
            int length = 0;

            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }

            // Bytes are flushed and the stream closed before true is returned, so the file is
            // complete when the caller opens it.
            outputStream.flush();
            outputStream.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Finds the views and creates mDBHelper. It registers this activity as the click listener of
     * every card, so onClick tells them apart by view id.
     */
    private void init() {

        try {

            lin_main_color = findViewById(R.id.lin_main_color);
            scrol_main = findViewById(R.id.scrol_main);

            mDBHelper = new DatabaseHelper(this);
            img1 = findViewById(R.id.img1);
            img2 = findViewById(R.id.img2);
            img3 = findViewById(R.id.img3);
            img4 = findViewById(R.id.img4);
            img5 = findViewById(R.id.img5);
            img6 = findViewById(R.id.img6);
            car1_main = findViewById(R.id.car1_main);
            car2_main = findViewById(R.id.car2_main);
            car3_main = findViewById(R.id.car3_main);
            car4_main = findViewById(R.id.car4_main);
            car5_main = findViewById(R.id.car5_main);
            car6_main = findViewById(R.id.car6_main);

            car1_main.setOnClickListener(this);
            car2_main.setOnClickListener(this);
            car3_main.setOnClickListener(this);
            car4_main.setOnClickListener(this);
            car5_main.setOnClickListener(this);
            car6_main.setOnClickListener(this);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when there is an active network and it reports itself connected;
     * getActiveNetworkInfo gives null when no default network exists.
     */
    private boolean isNetworkAvailable(Context c) {
        ConnectivityManager conMgr = (ConnectivityManager)
                c.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isConnected());
    }

    /**
     * Back does not finish the activity; it only opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        try {

            exitall();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the exit dialog from the exitall layout and wires its three buttons to exit, stay or
     * rate.
     */
    private void exitall() {
        try {

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = this.getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.exitall, null);
            builder.setView(dialogView);
            builder.setCancelable(false);

            AlertDialog exitDialog = builder.create();

            // The dialog is not shown while the activity is finishing, because a dialog cannot be
            // attached to a closing window.
            if (!isFinishing()) {
                exitDialog.show();
            }
            // Even though the builder marked the dialog not cancelable, a touch outside it still
            // dismisses it.
            exitDialog.setCanceledOnTouchOutside(true);

            // The buttons belong to the inflated dialog view, so they are looked up there and not
            // in the activity layout.
            btn_save_all2 = dialogView.findViewById(R.id.btn_save_all2);
            btn_back_all2 = dialogView.findViewById(R.id.btn_back_all2);
            btn_rate_all2 = dialogView.findViewById(R.id.btn_rate_all2);

            btn_save_all2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mdToast = MDToast.makeText(getApplicationContext(), "السلام عليكم ورحمة الله وبركاته ", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                    mdToast.show();
                    exitDialog.dismiss();
                    // finishAffinity closes this task's activities below as well, then System.exit
                    // ends the process.
                    finishAffinity();
                    System.exit(0);
                }
            });

            btn_back_all2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
            btn_rate_all2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the store listing, then closes the dialog.
                    rateMe();
                    exitDialog.dismiss();
                }
            });


        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try {

            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_rotate);


            // Separate if statements check the clicked view's id; since the ids differ, only one
            // branch runs per click.
            if (v.getId() == R.id.car1_main) {
                try {

                    MoveToAnotherActivity(Sura_Activity.class );

                } catch (Exception e) {
                }
            }

            if (v.getId() == R.id.car2_main) {
                try {
                    // Opens the developer's store page directly, with no interstitial in front.
                    moreapp();
                } catch (Exception e) {

                }
            }
            if (v.getId() == R.id.car3_main) {
                try {

                    MoveToAnotherActivity(Frag_Fav.class );

                } catch (Exception e) {
                }
            }
            if (v.getId() == R.id.car4_main) {
                try {

                    MoveToAnotherActivity(Note_Activity.class );

                } catch (Exception e) {
                }
            }
            if (v.getId() == R.id.car5_main) {
                try {
                    MoveToAnotherActivity(Container_Search.class );

                } catch (Exception e) {
                }
            }

            if (v.getId() == R.id.car6_main) {
                try {

                    // A null saved page title means no reading position was stored yet, so book
                    // item 1 is opened at once with no ad.
                    if (mDBHelper.getpage().getPagetitle() == null) {

                        product = mDBHelper.getBookItemsById(1);

                        btitle = product.getTitle();
                        bcate = product.getCate();
                        bid = product.getId();

                        mdToast = MDToast.makeText(getApplicationContext(), "  جاري فتح اول صفحة في الكتاب وهي :: " + product.getTitle(), MDToast.LENGTH_LONG, 0);
                        mdToast.show();
                        // Details receives the item id, title and category, plus back set to 1.
                        intent = new Intent(getApplicationContext(), Details.class);
                        intent.putExtra("bid", product.getId());
                        intent.putExtra("btitle", product.getTitle());
                        intent.putExtra("bcate", product.getCate());
                        intent.putExtra("back", 1);
                        startActivity(intent);

                    } else {

                        // When a position is saved, the first loaded interstitial among slots 1
                        // and 2 is shown, and getlastreading runs after it is dismissed or fails
                        // to show. With neither loaded, the page opens at once.
                        if (mInterstitialAd1 != null) {

                            mInterstitialAd1.show(MainActivity.this);

                            mInterstitialAd1.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Clearing the slot makes the next tap skip this ad, because
                                    // nothing in this file loads it again.
                                    mInterstitialAd1 = null;
                                    getlastreading();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    mInterstitialAd1 = null;
                                    getlastreading();
                                }
                            });
                        } else if (mInterstitialAd2 != null) {

                            mInterstitialAd2.show(MainActivity.this);

                            mInterstitialAd2.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    mInterstitialAd2 = null;
                                    getlastreading();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    mInterstitialAd2 = null;
                                    getlastreading();
                                }
                            });
                        } else {

                            getlastreading();
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }

    }

    private void getlastreading() {

        try {

            // The saved page title holds the item id as text; for example "42" parses to 42 and
            // loads book item 42. Text that is not a number throws NumberFormatException, which is
            // caught, and nothing opens.
            product = mDBHelper.getpage();
            value = product.getPagetitle();

            product = mDBHelper.getBookItemsById(Integer.parseInt(value));

            btitle = product.getTitle();
            bcate = product.getCate();
            bid = product.getId();

            // The toast names the page being resumed before Details starts.
            mdToast = MDToast.makeText(getApplicationContext(), "  جاري استئناف القراءة لاخر صفحة وهي :: " + product.getTitle(), MDToast.LENGTH_LONG, 0);
            mdToast.show();
            intent = new Intent(getApplicationContext(), Details.class);
            intent.putExtra("bid", product.getId());
            intent.putExtra("btitle", product.getTitle());
            intent.putExtra("bcate", product.getCate());
            intent.putExtra("back", 1);
            startActivity(intent);


        } catch (Exception e) {
        }


    }

    private void share_app() {
        try {

            // Builds an ACTION_SEND intent whose text is a Play Store link to this app's package,
            // shown through a chooser titled with the share_app string.
            Intent share = new Intent(Intent.ACTION_SEND);
            String appPackageName = getApplicationContext().getPackageName();// getPackageName() from Context or Activity object
            String link = "";
            try {
                link = "https://play.google.com/store/apps/details?id=" + appPackageName;
            } catch (android.content.ActivityNotFoundException anfe) {
                link = "https://play.google.com/store/apps/details?id=" + appPackageName;
            }
            share.setType("text/link");
            String shareBodyText = "أود مشاركة هذا التطبيق المميز معك \n" + link;
            share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            startActivity(Intent.createChooser(share, getResources().getString(R.string.share_app)));
        } catch (Exception e) {
        }
    }

    private void rateMe() {
        try {
            // Tries the market: scheme first, which the Play Store app handles. If no activity
            // handles it, ActivityNotFoundException switches to the web URL of the same listing.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    private void moreapp() {
        try {
            // Opens a fixed developer page URL in whatever app handles ACTION_VIEW for it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * EasyPermissions calls this method again once every permission asked with request code 123 is
     * granted. The code here must match the one passed to requestPermissions.
     */
    @AfterPermissionGranted(123)
    private void getpermission() {

        try {
            String[] per = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE};
            // When every permission is already held, nothing happens; otherwise the request shows
            // the rationale text first.
            if (EasyPermissions.hasPermissions(this, per)) {
            } else {

                EasyPermissions.requestPermissions(this, "We need permissions because this and that",
                        123, per);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions so it can route it to onPermissionsGranted or
        // onPermissionsDenied and to the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Once a permission is denied with "don't ask again", only system settings can grant it,
        // so the dialog sends the user there.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    // Start of Ads Method

    private void loadInter1() {
        // A fresh request is loaded with the go_inter1 unit id. Success stores the ad in slot 1
        // and failure leaves the slot null, so navigation falls through to the next slot.
        adRequest1 = new AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.go_inter1), adRequest1,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@androidx.annotation.NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        mInterstitialAd1 = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@androidx.annotation.NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                        mInterstitialAd1 = null;
                    }
                });
    }

    private void loadInter2() {
        // Same as loadInter1, but for slot 2 with the go_inter2 unit id.
        adRequest2 = new AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.go_inter2), adRequest2,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@androidx.annotation.NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        mInterstitialAd2 = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@androidx.annotation.NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                        mInterstitialAd2 = null;
                    }
                });
    }

    private void loadInter3() {
        // Same as loadInter1, but for slot 3 with the go_inter3 unit id; only
        // MoveToAnotherActivity reads this slot.
        adRequest3 = new AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.go_inter3), adRequest3,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@androidx.annotation.NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        mInterstitialAd3 = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@androidx.annotation.NonNull com.google.android.gms.ads.LoadAdError loadAdError) {
                        mInterstitialAd3 = null;
                    }
                });
    }

    /**
     * Picks the first non-null slot in order 1, 2, 3. With no ad loaded, it starts the target
     * activity at once.
     */
    private void MoveToAnotherActivity(Class<? extends AppCompatActivity> activity) {
        try {
            if (mInterstitialAd1 != null) {

                ShowInter1(activity);
            } else if (mInterstitialAd2 != null) {
                ShowInter2(activity);
            } else if (mInterstitialAd3 != null) {
                ShowInter3(activity);
            } else {
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Both the dismiss and the show-failure callbacks clear slot 1 and start the target, so the
     * user reaches the screen whether or not the ad displays.
     */
    private void ShowInter1(Class<? extends AppCompatActivity> activity) {
        mInterstitialAd1.show(this);
        mInterstitialAd1.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                mInterstitialAd1 = null;
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);

            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                mInterstitialAd1 = null;
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);
            }
        });
    }

    /**
     * Same as ShowInter1, but it uses and clears slot 2.
     */
    private void ShowInter2(Class<? extends AppCompatActivity> activity) {
        mInterstitialAd2.show(this);
        mInterstitialAd2.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                mInterstitialAd2 = null;
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);

            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                mInterstitialAd2 = null;
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);
            }
        });
    }

    /**
     * Same as ShowInter1, but it uses and clears slot 3.
     */
    private void ShowInter3(Class<? extends AppCompatActivity> activity) {
        mInterstitialAd3.show(this);
        mInterstitialAd3.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                mInterstitialAd3 = null;
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);

            }

            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                mInterstitialAd3 = null;
                intent = new Intent(getApplicationContext(), activity);
                startActivity(intent);
            }
        });
    }

    /**
     * Makes a new AdView on each call and empties the container first, so the container holds only
     * this banner. The size is set before loadAd because the ads SDK needs a size before loading.
     */
    private void loadBanner() {
        try {

            adContainerView = findViewById(R.id.ad_view_container_main);
            adRequest = new AdRequest.Builder().build();
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.go_ban1));
            adContainerView.removeAllViews();
            adContainerView.addView(adView);
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent width; for example 1080 px at density 3.0 gives
        // 360, and at 2.625 gives 411.43, truncated to 411.
        int adWidth = (int) (widthPixels / density);

        // Returns an anchored adaptive banner size for the current orientation; the SDK picks the
        // height that fits this width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    // End of Ads Method


}
