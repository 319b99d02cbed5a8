/*
 * Downloads the bulletin JSON with the shared OkHttp client on a background thread, parses it with
 * Moshi into a BulletinModel and reports on the main thread through its Listener. setListener has
 * to run before execute, because onPreExecute and onPostExecute call the listener. setListener
 * also hands the listener to BulletinNavigator, so the later dialog reports to the same object.
 * setLoading(true) and setLoading(false) bracket the run. The outcome is one of three calls:
 * onError when no response arrives, onBulletinError for a failed status or a body that does not
 * parse, or onUrlLoaded followed by onModelReady.
 */
package com.privitra.modules.bulletin;

import android.content.Context;
import android.os.AsyncTask;

import app.network.ClientHolder;

import com.privitra.modules.bulletin.models.BulletinModel;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import ccc.navigation.BulletinNavigator;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the bulletin JSON and reads it into a BulletinModel, telling the listener how it went.
 */
public class BulletinLoadTask extends AsyncTask<Void, Void, BulletinModel> {
    private static final Moshi moshi = new Moshi.Builder().build();

    private final String url;
    private Listener listener;
    // Set when the server gave no answer, as opposed to an answer that is not a bulletin.
    private boolean noAnswer;

    public BulletinLoadTask(Context context, String url) {
        this.url = url;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        BulletinNavigator.getInstance().setListener(listener);
    }

    @Override
    protected void onPreExecute() {
        listener.setLoading(true);
    }

    @Override
    protected BulletinModel doInBackground(Void... params) {
        String body;
        Request request = new Request.Builder().url(url).build();
        // Try-with-resources closes the response before parsing starts. An IOException while
        // reading the body also lands in the catch, so it counts as no answer.
        try (Response response = ClientHolder.getClient().newCall(request).execute()) {
            // A non-2xx status leaves body null, which makes the model null and leads to
            // onBulletinError rather than onError.
            body = response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            // Set in the background and read in onPostExecute to tell a missing answer apart from
            // a bad one.
            noAnswer = true;
            return null;
        }
        try {
            return body == null ? null : moshi.adapter(BulletinModel.class).fromJson(body);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(BulletinModel model) {
        listener.setLoading(false);
        if (noAnswer) {
            listener.onError();
        } else if (model == null) {
            listener.onBulletinError();
        } else {
            // The origin URL is reported before the model so the listener knows where the bulletin
            // came from when it handles it.
            listener.onUrlLoaded(url);
            listener.onModelReady(model);
        }
    }

    public interface Listener {
        void setLoading(boolean isShown);

        void onError();

        void onUrlLoaded(String originUrl);

        void onUrl(String url);

        void onBulletinError();

        void onFinished();

        void onModelReady(BulletinModel bulletin);

        void onDone();
    }
}
