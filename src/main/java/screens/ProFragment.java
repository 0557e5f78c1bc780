/*
 * Dialog offering a one-time "premium" in-app upgrade. The caller passes a BillingManager to
 * setBillingManager, which shows the progress bar and asks the manager's presenter for the product
 * details. The callback keeps the first product returned and hides the bar. Tapping upgrade starts
 * the purchase flow with that product, if one has arrived, and closes the dialog; the close icon
 * only closes it. The info block and icon are sized from the screen height and the font scale.
 */
package screens;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import app.lesson.AppUtils;

import billing.BillingManager;

import com.garmedor.learnhindi.R;

import java.util.List;

public class ProFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Null until onProductsQueried receives a non-empty result; onClick checks it before buying.
     */
    private com.android.billingclient.api.ProductDetails productDetails;
    private BillingManager billingManager;
    private ProgressBar progressBar;
    private void beginUpgrade() {
        setLoading(true);
        launchPurchase();
    }

    /**
     * Response code 0 means success. On an error or an empty list nothing is stored and the
     * progress bar keeps its current state.
     */
    private void onProductsQueried(com.android.billingclient.api.BillingResult billingResult, List details) {
        if (billingResult.getResponseCode() != 0) {
            Log.w("ProFragment", "Unsuccessful query for type: " + "inapp" + ". Error code: " +  billingResult.getResponseCode());
        } else if (details.size() > 0) {
            productDetails = (com.android.billingclient.api.ProductDetails) details.get(0);
            setLoading(false);
        }
    }

    /**
     * The title is only placed in the arguments bundle; no code here reads it back.
     */
    public static ProFragment newInstance(String title) {
        ProFragment fragment = new ProFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }
    private void launchPurchase() {
        Log.d("ProFragment", "Upgrade button clicked; launching purchase flow for upgrade.");
        billingManager.getPresenter().queryProductDetailsAsync("inapp", "premium", this::onProductsQueried);
    }
    private void setLoading(boolean isLoading) {
        // setBillingManager can run before onCreateView has assigned progressBar, so the null
        // check prevents a crash in that case.
        if (progressBar != null) {
            progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.pro_screen, container, false);
        progressBar = rootView.findViewById(R.id.screen_wait);
        rootView.findViewById(R.id.imgClose).setOnClickListener(this);
        rootView.findViewById(R.id.tvUpgrade).setOnClickListener(this);
        LinearLayout llInfo = rootView.findViewById(R.id.llInfo);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int screenHeight = AppUtils.getScreenHeight(getActivity());
        float  fontScale = getResources().getConfiguration().fontScale;
        // For example, a 2400 px screen gives a 240 px margin, or 100 px when the font scale is
        // 1.15 or larger.
        int margin = (screenHeight / 10);
        if ( fontScale >= 1.15)
        {
            margin = (screenHeight / 24);
        }
        rlParams.setMargins(0, margin, 0, margin);
        llInfo.setLayoutParams(rlParams);
        ImageView imgPro = rootView.findViewById(R.id.imgPro);
        // The icon is a square of screenHeight/12 (200 px on a 2400 px screen). Its top margin is
        // 240 - 100 = 140 px, or 0 at large font scales.
        RelativeLayout.LayoutParams rlIcon = new RelativeLayout.LayoutParams((screenHeight / 12), (screenHeight / 12));
        rlIcon.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlIcon.setMargins(0, (margin - (screenHeight / 24)), 0, 0);
        imgPro.setLayoutParams(rlIcon);
        return rootView;
    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tvUpgrade:
                if (productDetails != null)
                    billingManager.getPresenter().launchPurchaseFlow(productDetails);
                // falls through: the dialog closes after starting the purchase
            case R.id.imgClose:
                dismiss();
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style is set in onCreate, before the dialog and its views are built, so that
        // it takes effect.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }
    public void setBillingManager(BillingManager manager) {
        // The billing query starts as soon as the manager is set.
        billingManager = manager;
        beginUpgrade();
    }
}
