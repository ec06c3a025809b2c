/*
 * Shows the splash layout, fetches the AppSetting response off the main thread and turns it into a
 * HomescreenData before starting MainActivity with it. onCreate checks the network, then starts
 * AppSettingTask with a ResultData callback. The task's onPostExecute runs on the main thread and
 * calls onPostDone, which parses the XML into mHomescreenData and launches MainActivity. With no
 * network or a null response, it only shows the connection message and stays on this screen.
 */
package com.brirotra.abvcompany;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.brirotra.abvcompany.webservice.WebHelper;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class SplaceScreen extends AppCompatActivity {

    HomescreenData mHomescreenData = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splace);
        if (Utility.isNetworkConnected(this)) {
            ResultData resultData = new ResultData() {
                @Override
                public void onPostDone(String result) {
                    Log.d("MainActivity","MainActivity");
                    // A failed call stays here, as without a connection.
                    if (result == null) {
                        Utility.showInternetConnetion(SplaceScreen.this);
                        return;
                    }
                    parseXml(result);
                    Intent intent = new Intent(getBaseContext(), MainActivity.class);

                    Bundle b = new Bundle();
                    // Stays null if the response has no AppSetting element, or parsing fails
                    // before it. MainActivity then gets a null extra.
                    b.putParcelable("ColorData", mHomescreenData);
                    intent.putExtras(b);

                    // NEW_TASK with CLEAR_TASK empties the current task before MainActivity
                    // starts, so Back from MainActivity does not return here. The finish call ends
                    // this activity as well.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            };
            // The thread pool executor lets this task run alongside other AsyncTasks instead of
            // queuing behind them on the default serial executor. doInBackground ignores the empty
            // string parameter.
            new AppSettingTask(resultData).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");

        }else {
            Utility.showInternetConnetion(this);
        }
    }

    /**
     * Walks the pull events once. It remembers the last text seen and copies it into a field when
     * the matching closing tag arrives, comparing tag names without regard to case. Each
     * AppSetting start tag replaces mHomescreenData with a new object, so when there are several
     * AppSetting elements only the last one is kept. Any exception is printed and stops parsing,
     * and the fields set so far stay in place.
     */
    public void parseXml(String xmlStr) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(xmlStr)); // pass input whatever xml you have
            int eventType = xpp.getEventType();
            String TagVal = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String TagName = xpp.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (TagName.equalsIgnoreCase("AppSetting")) {
                            mHomescreenData = new HomescreenData();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        TagVal = xpp.getText();
                        break;

                    case XmlPullParser.END_TAG:

                        // A closing tag seen before any AppSetting start finds mHomescreenData
                        // null. The exception ends parsing in the catch below.
                        if (TagName.equalsIgnoreCase("logo")) {
                            mHomescreenData.setLogoUrl(TagVal);
                            // Reset after each use so that a later closing tag with no new text in
                            // between does not copy the same value into a second field.
                            TagVal="";
                        }
                        else if (TagName.equalsIgnoreCase("navigation")) {
                            mHomescreenData.setNavigationColor(TagVal);
                            TagVal="";
                        }
                        else if (TagName.equalsIgnoreCase("actionbar")) {
                            mHomescreenData.setActionBarColor(TagVal);
                            TagVal="";
                        }
                        else if (TagName.equalsIgnoreCase("navigationtextcolor")) {
                            mHomescreenData.setNavigationtextcolor(TagVal);
                            TagVal="";
                        }
                        else if (TagName.equalsIgnoreCase("bordercolor")) {
                            mHomescreenData.setListbordercolor(TagVal);
                            TagVal="";
                        }

                }
                eventType = xpp.next(); //move to next element
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class AppSettingTask extends AsyncTask<String, Void, String> {
        ResultData mResultData;

        AppSettingTask(ResultData resultData) {
            mResultData = resultData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread, so the network call stays off the main thread. The returned
            // string goes to onPostExecute.
            return new WebHelper().SoapCall("AppSetting");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            mResultData.onPostDone(result);
        }
    }

}
