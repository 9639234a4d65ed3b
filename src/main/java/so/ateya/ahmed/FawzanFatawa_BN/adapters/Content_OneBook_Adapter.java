/*
 * Shows each book entry from a search as a RecyclerView row: an excerpt of its details with every
 * occurrence of the search text highlighted, its number, and its title joined with a category name
 * looked up through DatabaseHelper. Binding a row also starts loading two interstitial ads into
 * fields that all rows share. Tapping a row, or the dialog's next button, shows whichever ad is
 * loaded, trying mInterstitialAd3 first, and opens Details once that ad closes or fails to show,
 * or at once if no ad is loaded. Each row can also copy the whole entry to the clipboard, open a
 * scrollable dialog with the full highlighted text, and toggle a favorite flag stored in the
 * database. Many working values, such as currentItem2, sura_str and intent, are adapter fields
 * that every bind or click rewrites, so they hold data from the row handled most recently.
 */
package so.ateya.ahmed.FawzanFatawa_BN.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ivbaranov.mfb.MaterialFavoriteButton;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import so.ateya.ahmed.FawzanFatawa_BN.R;
import so.ateya.ahmed.FawzanFatawa_BN.activies.Details;
import so.ateya.ahmed.FawzanFatawa_BN.database.BookItems;
import so.ateya.ahmed.FawzanFatawa_BN.database.DatabaseHelper;

/**
 * Row content and item count come from exampleList, which the constructor stores as given instead
 * of copying.
 */
public class Content_OneBook_Adapter extends RecyclerView.Adapter<Content_OneBook_Adapter.ExampleViewHolder> {

    /**
     * The list being shown; rows are fetched from it by position both when binding and when a row
     * is tapped, so its order is the row order.
     */
    private List<BookItems> exampleList;

    /**
     * Snapshot taken at construction that holds the same BookItems objects; items added to or
     * removed from exampleList later do not reach it.
     */
    private List<BookItems> exampleListFull;

    /**
     * Static, so the context of the most recently built adapter serves every instance. It is cast
     * to Activity to show an ad, so it must be an Activity: otherwise the cast throws inside the
     * click handler's try and the tap does nothing.
     */
    private static Context mContext;
    private static String draw_pos;
    private DatabaseHelper dbHelper;
    static int getcurrent_id;

    static int tas;
    private static int surapos = 1;
    int mynumber = 1;
    int suranumber = 1;
    /**
     * Text to highlight; a row's excerpt is built only when this occurs in the item's details.
     */
    String searchText = "";
    String getresult = "";
    String allnames = "";
    String[] rowColors = {"#ffffff", "#93d9ca", "#DCDDCD"};
    /**
     * Picked once, when the adapter is created, so every row of one adapter gets the same
     * background, while a new adapter may get a different one of the three.
     */
    String rowColor = rowColors[new Random().nextInt(rowColors.length)];
    MDToast mdToast;
    int pos = 1;
    private static int ayah;
    BookItems clickedDataItem;
    Spannable textSpannable;
    BookItems currentItem2;
    BookItems currentItem3;
    int orderbab = 0;
    String details;
    String mytitle_str = "";
    String sura_str = "";
    String mydetails_str = "";
    String str_allinfobook = "";
    String str_mytitle = "";
    String str_details = "";
    int index;
    Intent intent;
    String show_Next_prev_title_details;
    SpannableStringBuilder sb;
    /**
     * Shared by all rows: each bind reloads both, each load callback overwrites its field, and
     * showing an ad nulls it, so a tap uses whichever ad finished loading most recently.
     */
    InterstitialAd mInterstitialAd3;
    InterstitialAd mInterstitialAd2;
    AdRequest adRequest3;
    AdRequest adRequest2;
    int mybcate;
    int myspin_pos_data;
    Bitmap showIcon;
    Bitmap copyIcon;


    /**
     * Inner rather than static, so its click listener can read the adapter's list, context and ad
     * fields.
     */
    public class ExampleViewHolder extends RecyclerView.ViewHolder {
        TextView tv_sub_adapter_tiltle;
        TextView tv_sub_adapter_number;
        TextView likeCount;
        MaterialFavoriteButton fav_sub_adapter;
        ImageView show_bab_details;
        ImageView copy_ayah;
        LinearLayout lin_all_items;


        /**
         * Finds the row's views once and installs one click listener for the holder's lifetime;
         * the listener resolves its item from the position at tap time, so a recycled holder needs
         * no new listener.
         */
        ExampleViewHolder(View itemView) {
            super(itemView);
            tv_sub_adapter_tiltle = itemView.findViewById(R.id.tv_sub_adapter_tiltle);
            tv_sub_adapter_number = itemView.findViewById(R.id.tv_sub_adapter_number);
            likeCount = itemView.findViewById(R.id.likeCount);
            fav_sub_adapter = itemView.findViewById(R.id.fav_sub_adapter);
            show_bab_details = itemView.findViewById(R.id.show_bab_details);
            copy_ayah = itemView.findViewById(R.id.copy_ayah);
            lin_all_items = itemView.findViewById(R.id.lin_all_items);
            try {


                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // Read at tap time. NO_POSITION means the holder is not currently tied
                            // to an item, for example during removal, and the tap is then ignored.
                            pos = ExampleViewHolder.this.getAbsoluteAdapterPosition();
                            if (pos != RecyclerView.NO_POSITION) {
                                clickedDataItem = exampleList.get(pos);
                                // Details receives the item's id, title and category, plus back
                                // set to 2. The intent is kept in an adapter field, which the ad
                                // callbacks read later when they fire.
                                intent = new Intent(v.getContext(),Details.class);
                                intent.putExtra("bid", clickedDataItem.getId());
                                intent.putExtra("btitle", clickedDataItem.getTitle());
                                intent.putExtra("bcate", clickedDataItem.getCate());
                                intent.putExtra("back", 2);


                                // Once an ad is used, its field is nulled so it is not shown
                                // twice. In this branch Details opens from the callback, after the
                                // ad is dismissed or fails to show, and not alongside it.
                                if (mInterstitialAd3 != null) {
                                    mInterstitialAd3.show((Activity) mContext);
                                    mInterstitialAd3.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                                                      @Override
                                                                                      public void onAdDismissedFullScreenContent() {
                                                                                          super.onAdDismissedFullScreenContent();
                                                                                          // Called when fullscreen content is dismissed.

                                                                                          mInterstitialAd3 = null;
                                                                                          // FLAG_ACTIVITY_NEW_TASK lets startActivity work
                                                                                          // from the view's context even when that context is
                                                                                          // not an Activity.
                                                                                          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                          v.getContext().startActivity(intent);

                                                                                      }


                                                                                      @Override
                                                                                      public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                                                          mInterstitialAd3 = null;
                                                                                          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                          v.getContext().startActivity(intent);
                                                                                      }
                                                                                  }
                                    );
                                } else if (mInterstitialAd2 != null) {
                                    mInterstitialAd2.show((Activity) mContext);
                                    mInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                                                      @Override
                                                                                      public void onAdDismissedFullScreenContent() {
                                                                                          super.onAdDismissedFullScreenContent();
                                                                                          // Called when fullscreen content is dismissed.

                                                                                          mInterstitialAd2 = null;
                                                                                          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                          v.getContext().startActivity(intent);

                                                                                      }


                                                                                      @Override
                                                                                      public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                                                          mInterstitialAd2 = null;
                                                                                          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                          v.getContext().startActivity(intent);
                                                                                      }
                                                                                  }
                                    );
                                } else {
                                    // No ad is loaded, so Details opens at once.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    v.getContext().startActivity(intent);
                                }
                            }
                        } catch (Exception e) {

                        }

                    }
                });
            } catch (Exception e) {

            }


        }
    }


    /**
     * Takes the list by reference and the text to highlight, and creates the DatabaseHelper that
     * every row uses for category names and favorites.
     */
    public Content_OneBook_Adapter(Context context, List<BookItems> exampleList, String searchText) {
        this.exampleList = exampleList;
        /*This is for filterable*/
        exampleListFull = new ArrayList<>(exampleList);
        // Writes the static field, replacing any context an earlier adapter stored there.
        this.mContext = context;

        this.draw_pos = draw_pos;
        this.surapos = surapos;
        dbHelper = new DatabaseHelper(context);
        this.searchText = searchText;

    }

    /**
     * Sets neither exampleList nor dbHelper, so counting or binding rows needs the three-argument
     * constructor.
     */
    public Content_OneBook_Adapter() {


    }


    @NonNull
    @Override
    public ExampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rec_for_tafseer_adapter, parent, false);
        ExampleViewHolder evh = new ExampleViewHolder(v);
        try {
            // Both icons are decoded again for every new holder, and showIcon/copyIcon keep only
            // the latest ones. If decoding fails, the exception is swallowed and the icons keep
            // whatever the layout defines.
            showIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.show);
            evh.show_bab_details.setImageBitmap(showIcon);
            copyIcon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.copy_grey);
            evh.copy_ayah.setImageBitmap(copyIcon);
        } catch (Exception exception) {
        }

        return evh;
    }


    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {

        // currentItem is a local that the click and favorite listeners below capture, so they act
        // on this row's item. currentItem2 and currentItem3 are fields that the next bind
        // overwrites.
        BookItems currentItem = exampleList.get(position);
        currentItem2 = exampleList.get(position);
        currentItem3 = exampleList.get(position);

        // This  is search method for Booknames
        try {
            details = currentItem.getDetails();
            // Picks where the excerpt starts. A match past index 45 keeps the 40 characters before
            // it: index 60 gives substring(20). A match at index 0 to 45 starts the excerpt at the
            // match itself. With no match, index is -1, substring throws, and the catch skips the
            // title, row color, number and ad loading for this row.
            index = details.indexOf(searchText);
            if (index > 45) {
                getresult = details.substring(index - 40);
            } else {
                getresult = details.substring(index);
            }
            textSpannable = new SpannableString(getresult);

            // Starting from -1 works because indexOf treats a negative start index as 0.
            int startIndex = -1;
            while (true) {
                // searchText must be non-empty here, because indexOf never returns -1 for an empty
                // string and the loop would not end. Each pass highlights one match and resumes
                // searching one character past its start, so adjacent and overlapping matches are
                // all marked: "a" in "aa" marks both letters.
                startIndex = getresult.indexOf(searchText, startIndex);
                if (startIndex == -1) {
                    break;
                }
                int endIndex = startIndex + searchText.length();
                textSpannable.setSpan(new BackgroundColorSpan(Color.parseColor("#ffb300")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                startIndex++;
            }

            holder.tv_sub_adapter_tiltle.setText(textSpannable);

            try {

                // Color.parseColor accepts the "#rrggbb" strings in rowColors.
                holder.lin_all_items.setBackgroundColor(Color.parseColor(rowColor));

                holder.tv_sub_adapter_number.setText(String.valueOf(currentItem.getAyah()));
                // The category is stored as text; it is parsed to an int and used to fetch the
                // category record whose stitle gives its name. A non-numeric value throws here
                // after the number has been set, leaving likeCount with whatever a recycled holder
                // last showed.
                suranumber = Integer.parseInt(currentItem2.getCate());
                currentItem2 = dbHelper.getListBookItemssurabyCate(suranumber);
                sura_str = currentItem2.getStitle();
                str_mytitle = currentItem.getTitle();
                // For example, title T and category name S give "T 》 S".
                str_allinfobook = str_mytitle + " 》 " + sura_str;
                holder.likeCount.setText(str_allinfobook);
            } catch (Exception exception) {
            }

            // This is for Intestrial Ad Loading
            adRequest3 = new AdRequest.Builder().build();
            // Runs on every bind, so scrolling starts new requests for both ad units; each
            // callback replaces the shared field whenever a response arrives, and a failed load
            // clears it.
            InterstitialAd.load(mContext, mContext.getString(R.string.go_inter3), adRequest3,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd3 = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mInterstitialAd3 = null;
                        }
                    });

            adRequest2 = new AdRequest.Builder().build();
            InterstitialAd.load(mContext, mContext.getString(R.string.go_inter2), adRequest2,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd2 = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mInterstitialAd2 = null;
                        }
                    });
        } catch (Exception exception) {
        }
///// This is copy iamge
        try {
            // The clip is built on tap from the item captured at bind plus a fresh category
            // lookup: title, details, then a footer of category name, title and number, with rows
            // of ۞ between the parts.
            holder.copy_ayah
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            suranumber = Integer.parseInt(currentItem.getCate());
                            currentItem2 = dbHelper.getListBookItemssurabyCate(suranumber);
                            sura_str = currentItem2.getStitle();
                            mynumber = currentItem.getAyah();
                            str_mytitle = currentItem.getTitle();
                            str_details = currentItem.getDetails();
                            show_Next_prev_title_details = "\n" + str_mytitle + "\n\n۞۞۞۞۞۞۞۞\n" + str_details + "\n\n۞۞۞۞۞۞۞۞\n" + sura_str + " 》 " + str_mytitle + " 》  رقم الباب ﴿ " + mynumber + " ﴾ \n۞۞۞۞۞۞۞۞\n\n";

                            // Gets a handle to the clipboard service.
                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

                            // Creates a new text clip to put on the clipboard
                            ClipData clip = ClipData.newPlainText("label", show_Next_prev_title_details);


                            // Set the clipboard's primary clip.
                            clipboard.setPrimaryClip(clip);

                            // newPlainText makes a text/plain clip, so in the usual case this
                            // check passes and the toast confirms the copy.
                            if (clipboard.getPrimaryClipDescription().hasMimeType("text/plain")
                                    || clipboard.getPrimaryClipDescription().hasMimeType("text/html")) {
                                mdToast = MDToast.makeText(view.getContext(), " تم نسخ الباب كاملا", MDToast.LENGTH_SHORT, MDToast.TYPE_SUCCESS);
                                mdToast.show();
                            }
                        }
                    });

        } catch (Exception exception) {
        }


///// This is show details of book
        holder.show_bab_details.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Inflates show_bab_content into a dialog and shows it before filling in
                        // its text; setting the text after show still updates the view that is
                        // already visible.
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(mContext);
                        View customLayout =
                                LayoutInflater.from(mContext)
                                        .inflate(R.layout.show_bab_content, null);
                        builder.setView(customLayout);
                        TextView show_fasl_details = customLayout.findViewById(R.id.show_fasl_details);
                        Button prev_mybook_info = customLayout.findViewById(R.id.prev_mybook_info);
                        Button next_mybook_info = customLayout.findViewById(R.id.next_mybook_info);


                        // create and show the alert dialog
                        builder.setCancelable(true);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                        alertDialog.setCanceledOnTouchOutside(true);

                        // The dialog text differs from the copied text: its footer holds only the
                        // category name and the number, without repeating the title.
                        suranumber = Integer.parseInt(currentItem.getCate());
                        currentItem2 = dbHelper.getListBookItemssurabyCate(suranumber);
                        sura_str = currentItem2.getStitle();
                        mynumber = currentItem.getAyah();
                        mytitle_str = currentItem.getTitle();
                        mydetails_str = currentItem.getDetails();
                        show_Next_prev_title_details = "\n" + mytitle_str + "\n۞۞۞۞۞۞۞\n\n" + mydetails_str + "\n\n۞۞۞۞۞۞۞۞\n" + sura_str + " ﴿ " + mynumber + " ﴾ \n۞۞۞۞۞۞۞۞\n\n";

                        // Marks every match across the whole composed text, so matches in the
                        // title or the category name are highlighted too, using the same
                        // one-character step as the row excerpt.
                        textSpannable = new SpannableString(show_Next_prev_title_details);

                        int startIndex = -1;
                        while (true) {
                            startIndex = show_Next_prev_title_details.indexOf(searchText, startIndex);
                            if (startIndex == -1) {
                                break;
                            }
                            int endIndex = startIndex + searchText.length();

                            textSpannable.setSpan(new BackgroundColorSpan(Color.parseColor("#ffb300")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            startIndex++;
                        }
                        show_fasl_details.setText(textSpannable);
                        // Lets long details scroll inside the TextView.
                        show_fasl_details.setMovementMethod(new ScrollingMovementMethod());


                        // Opens Details for this row with the same ad-first order as a row tap;
                        // this handler does not dismiss the dialog.
                        next_mybook_info.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    intent = new Intent(v.getContext(), Details.class);
                                    intent.putExtra("bid", currentItem.getId());
                                    intent.putExtra("btitle", currentItem.getTitle());
                                    intent.putExtra("bcate", currentItem.getCate());
                                    intent.putExtra("back", 2);


                                    if (mInterstitialAd3 != null) {
                                        mInterstitialAd3.show((Activity) mContext);
                                        mInterstitialAd3.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                                                          @Override
                                                                                          public void onAdDismissedFullScreenContent() {
                                                                                              super.onAdDismissedFullScreenContent();
                                                                                              // Called when fullscreen content is dismissed.

                                                                                              mInterstitialAd3 = null;
                                                                                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                              v.getContext().startActivity(intent);

                                                                                          }


                                                                                          @Override
                                                                                          public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                                                              mInterstitialAd3 = null;
                                                                                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                              v.getContext().startActivity(intent);
                                                                                          }
                                                                                      }
                                        );
                                    } else if (mInterstitialAd2 != null) {
                                        mInterstitialAd2.show((Activity) mContext);
                                        mInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                                                                                          @Override
                                                                                          public void onAdDismissedFullScreenContent() {
                                                                                              super.onAdDismissedFullScreenContent();
                                                                                              // Called when fullscreen content is dismissed.

                                                                                              mInterstitialAd2 = null;
                                                                                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                              v.getContext().startActivity(intent);

                                                                                          }


                                                                                          @Override
                                                                                          public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                                                              mInterstitialAd2 = null;
                                                                                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                              v.getContext().startActivity(intent);
                                                                                          }
                                                                                      }
                                        );
                                    } else {
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        v.getContext().startActivity(intent);
                                    }
                                } catch (Exception ignored) {

                                }
                            }
                        });

                        // Only closes the dialog; it does not move to another entry.
                        prev_mybook_info.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v1) {
                                try {
                                    alertDialog.dismiss();
                                } catch (Exception ignored) {

                                }
                            }
                        });

                    }
                }
        );

        /////This is favorite button

        try {


            // The favorite state is read from the database by id, not from the bound item, so the
            // button shows whatever the last toggle wrote.
            BookItems favItem = dbHelper.getBookItemsById(currentItem.getId());
            // A recycled holder still has the previous row's listener and state.
            holder.fav_sub_adapter.setOnFavoriteChangeListener(null);


            // Both branches install the same listener and differ only in the starting state. The
            // listener writes 1 for favorite and 0 otherwise, keyed by the id captured at bind,
            // and ignores any database error.
            if (favItem.getFav() == 1) {
                holder.fav_sub_adapter.setFavorite(true);
                holder.fav_sub_adapter.setOnFavoriteChangeListener(new MaterialFavoriteButton.OnFavoriteChangeListener() {
                    @Override
                    public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {

                        try {
                            int item_id = currentItem.getId();
                            if (favorite) {
                                dbHelper.updatefav(item_id, 1);

                            } else {

                                dbHelper.updatefav(item_id, 0);
                            }


                        } catch (Exception ignored) {

                        }


                    }
                });
            } else {
                holder.fav_sub_adapter.setFavorite(false);
                holder.fav_sub_adapter.setOnFavoriteChangeListener(new MaterialFavoriteButton.OnFavoriteChangeListener() {
                    @Override
                    public void onFavoriteChanged(MaterialFavoriteButton buttonView, boolean favorite) {

                        try {
                            int item_id = currentItem.getId();
                            if (favorite) {
                                dbHelper.updatefav(item_id, 1);

                            } else {
                                dbHelper.updatefav(item_id, 0);

                            }
                        } catch (Exception ignored) {

                        }
                    }
                });
            }

        } catch (Exception exception) {
        }

    }

    @Override
    public int getItemCount() {
        // Counts exampleList, not the snapshot, so changes to the list that was passed in change
        // the number of rows.
        return exampleList.size();
    }
}
