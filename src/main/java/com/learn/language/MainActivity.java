/*
 * Home screen with a navigation drawer and a three-column grid of categories. onCreate lets the
 * window draw under the system bars, loads PrefsStore, and shows either the welcome flow or an
 * interstitial. It then reads an optional "consent" extra, builds the views and the billing
 * presenter, and schedules a task. Category rows come back through onDataLoaded and fill the grid.
 * Tapping a category stacks a LessonFragment over the R.id.splash container, and the back key
 * removes it before it offers the exit dialog. The drawer opens other screens, the Pro dialog and
 * the consent form, whose result is written to prefs.
 */
package com.learn.language;

import app.adapter.CategoryAdapter;
import app.lesson.AdManager;
import app.lesson.AppUtils;
import app.lesson.DataLoadListener;
import app.lesson.PrefsStore;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import billing.BillingManager;
import billing.MainPresenter;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;
import com.garmedor.learnhindi.R;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.CategoryDTO;

import screens.LessonFragment;
import screens.ProFragment;

import welcome.WelcomeLauncher;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,CategoryAdapter.CategoryClickListener,DataLoadListener,
        BillingManager{

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    /**
     * Holds at most one ProFragment; after recreation it is recovered by the tag "dialog", so a
     * second copy is not created.
     */
    private ProFragment proDialog;
    private DrawerLayout drawerLayout;
    private ConsentForm consentForm;
    /**
     * Raw value of the "consent" intent extra; onActivityResult only acts when it equals "1".
     */
    private String consentExtra;
    private PrefsStore prefs;
    /**
     * This is the drawer's navigation menu, not the options menu. It stays null until
     * setupDrawerMenu runs, and updateProMenuItems and the consent listener both read it.
     */
    private Menu menu;  // for update Pro status
    private MainPresenter presenter;

    private void setupDrawerMenu(NavigationView navigationView){
        if(navigationView ==null) return;

        // Child 0 of the NavigationView is cast to the view that lists the items; hiding its
        // scrollbar is skipped if that child is absent.
        NavigationMenuView menuView = (NavigationMenuView) navigationView.getChildAt(0);
        if (menuView != null) {
            menuView.setVerticalScrollBarEnabled(false);
        }

        // findItem returns null for an id that is not in the menu, so a missing item would throw
        // on setVisible; the catch prints the error and ignores it.
        try{
            //add hangul_screen
            menu = navigationView.getMenu();
            MenuItem hangulItem = menu.findItem(R.id.nav_hangul);
            hangulItem.setVisible(true);
            // Show GDPR menu
            if(prefs.getInEea()==1){
                menu.findItem(R.id.nav_gdpr).setVisible(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void openActivity(Class<? extends AppCompatActivity> targetClass) {
        Intent intent = new Intent(this, targetClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * Only hides entries and never shows them again. It relies on menu having been set by
     * setupDrawerMenu, and any failure is printed and ignored.
     */
    private void updateProMenuItems(){
        try{
            if(prefs.isPremium()){
                menu.findItem(R.id.nav_pro).setVisible(false);
                menu.findItem(R.id.nav_gdpr).setVisible(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setupViews(){
        AppBarLayout appBar = findViewById(R.id.appBar);
        appBar.setBackgroundColor(AppUtils.getColor(this,R.color.transparent));
        // Because the window draws under the status bar, the app bar is padded down by the status
        // bar height.
        appBar.setPadding(0, AppUtils.getSystemDimension(this,"status_bar_height"), 0, 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle drawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState makes the toolbar's drawer icon match whether the drawer is currently open.
        drawerToggle.syncState();

        NavigationView navigationView=(NavigationView)findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // add menu if need
        setupDrawerMenu(navigationView);

        progressBar=(ProgressBar)findViewById(R.id.progressBar);
        recyclerView=findViewById(R.id.recycleView);

        GridLayoutManager layoutManager = new GridLayoutManager(this,3,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        // keep content clear of the navigation bar
        if(AppUtils.hasNavigationBar(this)){
            // For example, with a navigation bar height of 48, the grid gets top padding 10 and
            // bottom padding 48, so its last row can scroll clear of the bar, and the drawer is
            // padded by the same 48.
            int height = AppUtils.getSystemDimension(this,"navigation_bar_height");
            recyclerView.setPadding(0,10,0,height);
            navigationView.setPadding(0,0,0,height);
        }
        BillingController controller = new BillingController(this);
        // The presenter is what getPresenter hands out through BillingManager, and showProDialog
        // checks its status before it attaches billing.
        presenter = new MainPresenter(this,controller.getPurchaseListener());
        // update menu
        updateProMenuItems();
    }
    private static void doNothing(){}
    private void initConsentCheck() {
        if(AppUtils.isNetworkAvailable(this)){
            // Runs only with a network; the callback passed here does nothing.
            AdManager.getInstance().showInterstitialOrCallback(this,()->doNothing());
        }
    }
    private void showConsentForm ( ) {
        // The progress bar stays up while the form loads; it is hidden when the form closes or
        // fails, but not on load.
        progressBar.setVisibility(View.VISIBLE);
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://policy.example/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        progressBar.setVisibility(View.GONE);

                        // Choosing ad-free clears consent and opens the Pro dialog. Any other
                        // choice stores the status from the SDK and turns off the automatic offer
                        // that onActivityResult checks through isShowConsents.
                        if(userPrefersAdFree){
                            prefs.setConsents(false);
                            showProDialog();
                        }else {
                            prefs.setShowConsents(false);
                            ConsentInformation.getInstance(MainActivity.this).setConsentStatus(consentStatus);
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onConsentFormLoaded() {
                        try {
                            // show GDPR menu
                            menu.findItem(R.id.nav_gdpr).setVisible(true);
                            // Guards against showing the same form twice if it is already on
                            // screen.
                            if (consentForm != null && !consentForm.isShowing()) {
                                consentForm.show();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onConsentFormOpened() {
                        //do nothing
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        // Loading runs in the background, and the form is only displayed from onConsentFormLoaded.
        consentForm.load();
    }
    private void onExitCancelled(DialogInterface dialog, int which) {
        // The cancel button also finishes the activity, so both buttons of the exit dialog close
        // the screen; only Ok opens the app page first.
        finish();
    }
    private void onRateConfirmed(DialogInterface dialog, int which) {
        AppUtils.openAppPage(this,getPackageName());
        finish();
    }

    private void showExitDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this,R.style.MyDialogTheme);
        dialogBuilder.setTitle(getString(R.string.app_name));
        dialogBuilder.setIcon(AppUtils.getDrawable(this,R.drawable.ic_launcher));
        dialogBuilder.setMessage(getString(R.string.label_welcome1_des)+". "+getString(R.string.label_rate_app));

        dialogBuilder.setPositiveButton("Ok", (dialog, which)-> onRateConfirmed(dialog,which));
        dialogBuilder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> onExitCancelled(dialog,which));

        Dialog dialog=dialogBuilder.create();
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    public boolean isProDialogShowing(){
        // isAdded is true while the fragment is attached to the manager, which here means the
        // dialog is on screen.
        return proDialog != null && proDialog.isAdded();
    }

    private void showProDialog(){
        if(proDialog == null) proDialog = ProFragment.newInstance("Some Title");
        if(!isProDialogShowing()){
            proDialog.show(getSupportFragmentManager(), "dialog");
            // Billing is attached at once only when the presenter exists and its status is above
            // -1; onProDialogDismissed attaches it without that check.
            if(presenter!=null && presenter.getStatus()>-1) {
                proDialog.setBillingManager(this);
            }
        }
    }

    public void refreshProMenu(){
        updateProMenuItems();
    }

    public void handlePurchaseFailure(){
        // Nothing is stored on a failure, so the user stays unpaid.
        android.util.Log.w("MainActivity", "Purchase failed");
    }

    @Override
    public void onDataLoaded(ArrayList<? extends BaseData> dataList) {
        if(dataList != null){
            // The raw cast assumes the rows are CategoryDTO. The first-launch flag is cleared only
            // when a non-null list arrives.
            CategoryAdapter adapter=new CategoryAdapter((ArrayList) dataList);
            adapter.setOnCategoryClickListener(this);
            adapter.setLanguage(prefs.getLangueList());
            recyclerView.setAdapter(adapter);
            prefs.setFirstLaunch(false);
        }
    }

    @Override
    public MainPresenter getPresenter(){
        return presenter;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Ids that match no branch still close the drawer, and returning true marks the item as
        // selected.
        int id = item.getItemId();
        if (id == R.id.nav_hangul) {
            openActivity(HangulActivity.class);
        } else if  (id == R.id.nav_search) {
            openActivity(SearchActivity.class);
        } else if  (id == R.id.nav_fav) {
            openActivity(FavoriteActivity.class);
        } else if  (id == R.id.nav_sta) {
            openActivity(StatisticActivity.class);
        } else if  (id == R.id.nav_rate) {
            AppUtils.openAppPage(this,getPackageName());

        } else if (id == R.id.nav_share) {
            AppUtils.shareApp(this,getString(R.string.app_name));

        }else if (id == R.id.nav_apps) {
            AppUtils.openDeveloperPage(this);

        }else if(id == R.id.nav_setting){
            openActivity(SettingsActivity.class);
        }else if  (id == R.id.nav_feedback) {

            try{
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "Hi");

                // resolveActivity returns null when no app handles mailto, and then nothing is
                // started, so no ActivityNotFoundException is thrown.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if  (id == R.id.nav_pro) {
            showProDialog();
        }else if  (id == R.id.nav_policy) {
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://policy.example/"));
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else  if (id == R.id.nav_gdpr) {
            showConsentForm();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The form reopens only when request code 1 returns, the launch extra was "1", and prefs
        // still allow the consent prompt; all three must hold.
        if (requestCode == 1 && "1".equals(consentExtra) && prefs.isShowConsents()) {
            showConsentForm();
        }
    }
    @Override
    public void onBackPressed() {
        try{
            // Back key order: close an open drawer first, otherwise remove the lesson fragment
            // with the reverse animation. With no fragment, premium users leave directly and
            // everyone else gets the rate or exit dialog.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else  {
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = fragmentManager.findFragmentById(R.id.splash);

                if(fragment != null)  {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                    fragmentTransaction.remove(fragment);
                    fragmentTransaction.commit();
                }else if(prefs.isPremium()){
                    finish();
                }else {
                    showExitDialog();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
            // The flag is set before super.onCreate so content draws behind the status and
            // navigation bars; the padding in setupViews makes up for it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            super.onCreate(savedInstanceState);

            // for welcome screen
            prefs = PrefsStore.getInstance(this);
            // The welcome flow and the interstitial check are alternatives, so only one runs on a
            // given launch.
            if(prefs.isFirstLaunch()){
                new WelcomeLauncher(this, MyWelcomeActivity.class).show();
            }else {
                initConsentCheck();
            }
            // for others
            final Bundle extras =  getIntent().getExtras();
            if  (extras != null) {
                consentExtra = extras.getString("consent");
            }

            setContentView(R.layout.activity_main);
            // After recreation the fragment manager restores the dialog itself. Looking it up by
            // tag keeps proDialog pointing at that instance, so isProDialogShowing sees it and
            // showProDialog does not add a duplicate.
            if(savedInstanceState !=null)
                proDialog= (ProFragment)getSupportFragmentManager().findFragmentByTag("dialog");

            // init UI and screen here
            setupViews();
            requestCategories();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Releases the presenter, destroys the banner and detaches the grid adapter, all before
        // super.onDestroy.
        if(presenter!=null) presenter.release();
        AdManager.getInstance().destroyBanner();
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.setAdapter(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            openActivity(SearchActivity.class);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCategoryClick(CategoryDTO categoryDTO, int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
        // The fragment is added, not replaced, so the grid stays underneath. With no back-stack
        // entry, onBackPressed has to remove it explicitly.
        fragmentTransaction.add(R.id.splash, LessonFragment.newInstance(categoryDTO,position));
        fragmentTransaction.commit();
    }

    public  void onProDialogDismissed(){
        // After the dialog is dismissed, this activity is attached as its billing manager without
        // checking the presenter's status.
        if(proDialog!=null) proDialog.setBillingManager(this);
    }

    public void requestCategories(){
        AppUtils.runTaskWithData(this,1,"");
    }
}
