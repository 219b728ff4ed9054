/*
 * Shows one of fifteen web service pages inside an embedded WebView, chosen by the integer
 * "position" extra of the launching intent, and sets a matching title. onCreate reads the
 * position, wires the back button, shows a non-cancelable progress dialog, configures the WebView,
 * then loads the page. The nested client keeps link navigation inside the same WebView and
 * dismisses the shared dialog when a page finishes. Both the back button and the system back key
 * lead to DrivingServiceActivity.
 */
package com.evverix.drivinglicencesev;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

public class WebActivity extends AppCompatActivity {
    public WebView wv;public ImageView back;public TextView text1;
    /**
     * pDialog is shared with myWebClient, which dismisses it.
     */
    private ProgressDialog pDialog;private Context mContext;private int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "position" extra defaults to 0, so the learners licence page is shown.
        setContentView(R.layout.activity_web);pos = this.getIntent().getIntExtra("position",0);mContext = this.getApplicationContext();
        text1 = findViewById(R.id.text1);back = findViewById(R.id.back);back.setOnClickListener(new View.OnClickListener() {@Override public void onClick(View v) {
            // CLEAR_TOP finishes the activities above an existing DrivingServiceActivity,
            // including this one, instead of stacking a new copy.
            startActivity(new Intent(WebActivity.this,DrivingServiceActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }});pDialog = new ProgressDialog(this);pDialog.setMessage("Please wait...");pDialog.setCancelable(false);pDialog.show();
        // The client is set before loadUrl so the first page's onPageFinished can dismiss the
        // dialog shown above.
        wv = findViewById(R.id.wv);wv.setWebViewClient(new myWebClient());wv.getSettings().setLoadsImagesAutomatically(true);wv.getSettings().setJavaScriptEnabled(true);
        // Overview mode with a wide viewport scales the page to the screen width, and built-in
        // zoom lets the user enlarge it.
        wv.getSettings().setLoadWithOverviewMode(true);wv.getSettings().setUseWideViewPort(true);wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setCursiveFontFamily("true");wv.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Each position from 0 to 14 maps to one page and title, for example 7 loads the
        // application status page. Any other value loads nothing, so the title keeps its layout
        // text and the dialog is not dismissed.
        if (pos == 0) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/newLLDet.do");text1.setText("New Learners Licence");}
        else if (pos == 1) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/newDLDet.do");text1.setText("New Driving Licence");}
        else if (pos == 2) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/newLL_displayExpiredNewLL.do");text1.setText("Issue of Learners Licence for Expire Class of Vehicles");}
        else if (pos == 3) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/displayLLServices.do");text1.setText("Services on Learners Licence");}
        else if (pos == 4) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/dlServicesDet.do");text1.setText("Services on Driving Licence");}
        else if (pos == 5) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/NewCLHome.do");text1.setText("New Conductor Licence");}
        else if (pos == 6) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/displayCLServices.do");text1.setText("Services on Conductor Licence");}
        else if (pos == 7) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/applViewStatus.do");text1.setText("Application Status");}
        else if (pos == 8) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/relatedAppln.do");text1.setText("Search Related Applications");}
        else if (pos == 9) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/applnoSearch.do");text1.setText("Find Application Number");}
        else if (pos == 10) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/applCancel.do");text1.setText("Cancel Application");}
        else if (pos == 11) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/regCampAppl.do");text1.setText("Camp Registration");}
        else if (pos == 12) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/authenticationaction.do");text1.setText("Online LL Test");}
        else if (pos == 13) {wv.loadUrl("https://parivahan.gov.in/sarathiservice/stalllogin.do");text1.setText("Mock Test for LL");}
        else if (pos == 14) {wv.loadUrl("http://passportindia.gov.in/AppOnlineProject/ccgm/trackServiceRequest");text1.setText("Sample Question Bank");}}
    /**
     * super finishes this activity, then a new DrivingServiceActivity is started without
     * CLEAR_TOP, unlike the on-screen back button.
     */
    @Override public void onBackPressed() {super.onBackPressed();startActivity(new Intent(WebActivity.this,DrivingServiceActivity.class));}
    public class myWebClient extends WebViewClient {@Override public void onPageStarted(WebView view, String url, Bitmap favicon) {super.onPageStarted(view, url, favicon);Log.e("Click", "onPageStarted-- " + url);}
        /**
         * Loading the URL here and returning true keeps followed links inside this WebView rather
         * than opening another app.
         */
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {view.loadUrl(url);return true;}@Override public void onPageFinished(WebView view, String url) {super.onPageFinished(view, url);Log.e("Click", "onPageFinished-- " + url);pDialog.dismiss();} }
}
