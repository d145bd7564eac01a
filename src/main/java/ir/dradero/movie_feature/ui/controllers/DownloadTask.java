/*
 * Downloads the file at a URL into a local path on a background thread and reports percentage
 * progress to a listener on the UI thread. The URL is the first argument to execute.
 * doInBackground streams the body in 4096-byte chunks to the file and calls publishProgress, and
 * onProgressUpdate forwards the first value to the DownloadListener. The result string is null on
 * success or cancellation, and otherwise holds an error text.
 */
package ir.dradero.movie_feature.ui.controllers;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<String, Integer, String> {

    /**
     * Receives the percentage computed in doInBackground and is called on the UI thread through
     * onProgressUpdate.
     */
    interface DownloadListener {
        void onProgress(int progress);
    }
    private DownloadListener downloadListener;

    private Context context;
    private PowerManager.WakeLock mWakeLock;
    private String path;

    public DownloadTask(Context context, String path, DownloadListener downloadListener) {
        this.context = context;
        this.path = path;
        this.downloadListener = downloadListener;
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();

            output = new FileOutputStream(path);

            byte[] data = new byte[4096];
            long total = 0;
            int count;
            // read returns -1 at end of stream, and count may be smaller than the buffer, so only
            // count bytes are written each pass.
            while ((count = input.read(data)) != -1) {
                // allow canceling
                if (isCancelled()) {
                    input.close();
                    // Returning here still runs the finally block, which closes both streams and
                    // disconnects.
                    return null;
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                    publishProgress((int) (total * 100 / fileLength));
                output.write(data, 0, count);

            }
        } catch (Exception e) {
            // Any failure, including a malformed URL or a missing sUrl[0], becomes the returned
            // text instead of propagating as an exception.
            return e.toString();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        // Only the first value is forwarded, since doInBackground publishes one value per call.
        downloadListener.onProgress(progress[0]);
    }
}
