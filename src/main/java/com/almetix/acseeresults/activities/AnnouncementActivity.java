/*
 * Shows the announcements stored under the "pdf" node of the Firebase Realtime Database as a
 * vertical list, with a banner ad at the bottom. onCreate starts the interstitial loader and
 * builds AnnouncementAdapter over the announcements list. It hands the RecyclerView the adapter
 * that comes out of the c.c.a.a_2.e_2 builder, then registers a value listener that refills that
 * same list on every change. The progress bar stays visible until the first snapshot in which the
 * node exists.
 */
package com.almetix.acseeresults.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.almetix.acseeresults.AppConfig;
import com.almetix.acseeresults.R;
import com.almetix.acseeresults.adapters.AnnouncementAdapter;
import com.almetix.acseeresults.models.Announcement;
import com.almetix.acseeresults.utils.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementActivity extends BannerAdActivity {
    private RecyclerView recyclerView;
    private DatabaseReference pdfRef;
    private AnnouncementAdapter adapter;
    private List<Announcement> announcements;
    private ProgressBar progressBar;
    AdLoader adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        // The Mobile Ads SDK is initialised before the AdLoader is created and asked to load.
        MobileAds.initialize(this);
        adLoader=new AdLoader(this);
        adLoader.loadAd();
        progressBar= findViewById(R.id.progressbar);

        // The bar is shown before the listener is attached and is hidden only inside onDataChange
        // when the node exists, so a missing node or a cancelled read leaves it spinning.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.past_recycler_view);

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The item count still changes on each snapshot; fixed size only says the RecyclerView's
        // own bounds do not depend on its contents.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        announcements = new ArrayList<>();
        // The adapter is built over the same list the listener fills, so appending to
        // announcements is what adds rows.
        adapter = new AnnouncementAdapter(this,announcements);

        //Wrap adapter
        c.c.a.a_2.e_2 recyclerAdViewAdapter= c.c.a.a_2.e_2.c(AppConfig.nativeAdUnitId,adapter,"small");
        recyclerAdViewAdapter.a(3);
        c.c.a.a_2 adViewAdapter=recyclerAdViewAdapter.b();
        // The view is given the object returned by b(), not adapter itself, while adapter is still
        // the one the listener notifies below.
        recyclerView.setAdapter(adViewAdapter);

        pdfRef = FirebaseDatabase.getInstance().getReference("pdf");
        // A value listener fires once with the current contents and again after every later change
        // under "pdf", not just once.
        pdfRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                progressBar.setVisibility(View.GONE);
                    // Each change delivers the whole node, so the list is refilled from scratch.
                    announcements.clear();
                    for(DataSnapshot snapshot:dataSnapshot.getChildren()){
                        // Each child is mapped field by field onto Announcement, and children
                        // arrive in the order Firebase returns them, which is by key here.
                        Announcement announcement = snapshot.getValue(Announcement.class);
                        announcements.add(announcement);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        loadBannerAd();

    }

}
