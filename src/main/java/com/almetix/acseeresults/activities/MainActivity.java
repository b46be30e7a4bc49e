/*
 * The app's home screen lists posts from the "post" node of the Firebase Realtime Database, shows
 * a note line read from "note", and links to the announcements and settings screens. Its options
 * menu covers share, contact, privacy policy, rating and exit. onCreate shows a progress HUD and
 * then calls loadPosts, which adds a child listener on the database root and builds a
 * FirebaseRecyclerAdapter over "post", and loadNote, which adds a value listener on "note". The
 * HUD is dismissed by a root child arriving, a root read error, the post adapter reporting data,
 * or no network at start. onStart and onStop start and stop the adapter, and onDestroy removes
 * both listeners.
 */
package com.almetix.acseeresults.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.almetix.acseeresults.AppConfig;
import com.almetix.acseeresults.PrivacyPolicyActivity;
import com.almetix.acseeresults.R;
import com.almetix.acseeresults.models.Post;
import com.almetix.acseeresults.utils.AdLoader;
import com.almetix.acseeresults.utils.NetworkUtil;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import es.dmoral.toasty.Toasty;

public class MainActivity extends BannerAdActivity {


    private RecyclerView recyclerView;
    /**
     * Set twice: loadPosts points it at the root and loadNote then points it at "note", so
     * onDestroy relies on loadNote running second when it removes noteListener from it.
     */
    private DatabaseReference notesRef;
    private ImageView adImage;
    private TextView notesButton;
    private FirebaseRecyclerAdapter<Post,PostViewHolder> postAdapter;

    AdLoader adLoader;

    private TextView announcementText;
    /**
     * Holds the desc of the last child of "note" that was read.
     */
    String noteText;

    private KProgressHUD progressHud;
    /**
     * Kept so onDestroy can remove it from the root reference.
     */
    private ChildEventListener rootListener;
    private ValueEventListener noteListener;


    /**
     * Every child of "note" writes its desc into announcementText in turn, so the last child wins;
     * with children n1 (desc "A") and n2 (desc "B") the line shows "B".
     */
    private void loadNote(){
        notesRef = FirebaseDatabase.getInstance().getReference("note");
        noteListener = notesRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    for(DataSnapshot snapshot : dataSnapshot.getChildren()){
                        snapshot.getKey();
                        DataSnapshot descRef=snapshot.child("desc");
                        noteText=descRef.getValue(String.class);

                        announcementText.setText(noteText);

                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }
    private Intent buildStoreIntent(String storeUrl) {
        //Builds an intent for opening the app store
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", storeUrl, getPackageName())));
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return i;
    }
    /**
     * Takes a View so it can serve as a click handler, and it opens PrivacyPolicyActivity.
     */
    public void announceActivity(View v){
        startActivity(new Intent(MainActivity.this, PrivacyPolicyActivity.class));
    }
    void loadPosts(){
        notesRef= FirebaseDatabase.getInstance().getReference();
        // keepSynced on the root keeps the whole database cached and refreshed locally.
        notesRef.keepSynced(true);

        // This root listener only closes the HUD on the first data or shows an error toast; the
        // list itself comes from the adapter below.
        rootListener = notesRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // Runs once for each existing top-level child and again for each one added later,
                // dismissing the HUD each time.
                progressHud.dismiss();

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progressHud.dismiss();
                Toasty.error(getApplicationContext(),"Database error, please contact the admin.",Toast.LENGTH_SHORT, true).show();

            }
        });


        recyclerView=findViewById(R.id.recycler);
        // Posts are listed in key order.
        Query postRef=FirebaseDatabase.getInstance().getReference().child("post").orderByKey();
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        FirebaseRecyclerOptions.Builder<Post> optionsBuilder=new FirebaseRecyclerOptions.Builder<Post>().setQuery(postRef,Post.class);

        FirebaseRecyclerOptions<Post> options=optionsBuilder.build();
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,1);
        // Replaces the LinearLayoutManager set just above; the one-column grid is the layout that
        // stays in effect.
        recyclerView.setLayoutManager(gridLayoutManager);

        postAdapter=new FirebaseRecyclerAdapter<Post, PostViewHolder>(options) {
            @Override
            protected void onBindViewHolder(PostViewHolder holder, int position, final Post model) {
                holder.bind(model.getTitle(),model.getLogo());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url=model.getUrl();
                        String title=model.getTitle();
                        Intent i=new Intent(getApplicationContext(),DetailActivity.class);
                        i.putExtra("url",url);
                        i.putExtra("title",title);
                        startActivity(i);
                    }
                });
            }

            // Called once the posts have loaded, even when there are none, so the HUD goes then too.
            @Override
            public void onDataChanged() {
                progressHud.dismiss();
            }

            @Override
            public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView adds the row itself.
                View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item,parent,false);
                return new PostViewHolder(v);
            }
        };

        c.c.a.a_2.e_2 recyclerAdViewAdapter= c.c.a.a_2.e_2.c(AppConfig.nativeAdUnitId, postAdapter,"small");
        recyclerAdViewAdapter.a(4);

        c.c.a.a_2 adapter = recyclerAdViewAdapter.b();
        // The view is given the object from b(), while postAdapter is still the one started and
        // stopped in onStart and onStop.
        recyclerView.setAdapter(adapter);

        // The banner is loaded here, after setContentView in onCreate has supplied the adView
        // container.
        loadBannerAd();

    }
    public static class PostViewHolder extends RecyclerView.ViewHolder{
        /**
         * This field shadows ViewHolder.itemView and holds the same view.
         */
        View itemView;


        public PostViewHolder(View itemView) {
            super(itemView);
            this.itemView =itemView;
        }
        public void bind(String title,String logoText){
            // A new random colour is picked on each bind, so a row can change colour when it is
            // rebound while scrolling; the strip and the logo share it.
            int theColor= ColorGenerator.MATERIAL.getRandomColor();
            // The logo text is drawn on a rounded rectangle with corner radius 5.
            TextDrawable logoDrawable = TextDrawable.builder().buildRoundRect(logoText, theColor,5);
            TextView titleText=itemView.findViewById(R.id.title);
            View colorStrip = itemView.findViewById(R.id.view);
            ImageView logoView= itemView.findViewById(R.id.imgLogo);
            colorStrip.setBackgroundColor(theColor);
            logoView.setImageDrawable(logoDrawable);
            titleText.setText(title);
        }
    }

    //Activity Lifecycle Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //initialising Google Admob interstitial ads
        MobileAds.initialize(this);
        adLoader=new AdLoader(this);
        adLoader.loadAd();

        announcementText=findViewById(R.id.textannounce);
        adImage=findViewById(R.id.ad_image_nav);
        notesButton=findViewById(R.id.textNotes);

        //Setting onclick listener for opening the Announcement view
        notesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,AnnouncementActivity.class);
                startActivity(i);

            }
        });


        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad image opens SettingsActivity.
                Intent i =new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(i);
            }
        });

        // Progress hud
        progressHud= KProgressHUD.create(this);

       progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);

       progressHud.setLabel("Please wait...");

       progressHud.setCornerRadius(6.0F);

       // Shown before the loaders start so that their callbacks have something to dismiss.
       progressHud.show();

       // Order matters: loadNote must follow loadPosts so that notesRef ends up on "note", the
       // reference onDestroy removes noteListener from.
       loadPosts();
       loadNote();

        boolean hasInternet= NetworkUtil.isConnected(getApplicationContext());

        // Checked after the database listeners are attached. Being offline dismisses the HUD and
        // shows a toast, and the loads stay registered.
        if(!hasInternet){
            progressHud.dismiss();
            Toasty.warning(this,"Internet connection error!",Toast.LENGTH_SHORT,true).show();
        }

    }
    //Menu methods
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_share_app) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text is the Play Store link built from this app's package name.
            String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "share via"));
            return true;
        }
        if(id== R.id.action_contact_us){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@mail.example" });
            intent.putExtra(Intent.EXTRA_SUBJECT, "Best examination results App");
            intent.putExtra(Intent.EXTRA_TEXT,"Sasa unaweza kuangalia matokeo ya  kidato cha 6 ndani na nje ya Tanzania");
            try {
                // The chooser is wrapped so that having no mail app shows a toast rather than an
                // uncaught ActivityNotFoundException.
                startActivity(Intent.createChooser(intent, "Send mail"));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(MainActivity.this, "There are no email clients installed.",
                        Toast.LENGTH_SHORT).show();
            }

        }
        if(id==R.id.action_privacy_policy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        }
        if (id == R.id.action_rate_app) {
            rateApp();
        }
        // Exit goes through the normal back handling.
        if (id == R.id.action_exit) {
            onBackPressed();
        }


        // Every item except share falls through to here, so its result is whatever the superclass
        // returns.
        return super.onOptionsItemSelected(item);
    }

    public void rateApp() {
        try {
            // The market scheme opens the store app; if nothing handles it, the https page is
            // opened instead.
            Intent rateIntent = buildStoreIntent("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = buildStoreIntent("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    //Implementation of the lifecycle methods
    @Override
    protected void onResume() {

        // Each resume re-initialises ads and replaces adLoader with a new one; resume also follows
        // onCreate, so on launch loadAd is called twice.
        MobileAds.initialize(this);
        adLoader=new AdLoader(this);
        adLoader.loadAd();
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // postAdapter is created by loadPosts during onCreate, so it exists by the time onStart
        // runs.
        postAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        postAdapter.stopListening();
    }

    @Override
    protected void onDestroy() {
        // A fresh root reference points at the same location as the one loadPosts used, which is
        // where rootListener was added.
        FirebaseDatabase.getInstance().getReference().removeEventListener(rootListener);
        notesRef.removeEventListener(noteListener);
        super.onDestroy();
    }
}
