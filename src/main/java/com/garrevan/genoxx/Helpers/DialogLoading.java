/*
 * Wraps a ProgressDialog as a blocking "Cargando" spinner opened by loading and closed by dimmis,
 * and builds simple message and update dialogs. The update dialog's OK button either asks for
 * storage permission with PERMISSION_WRITE_EXTERNAL_STORAGE or calls descargarApp. descargarApp
 * runs a background task that saves the file under the app's files directory, "Documentos Genoxx",
 * reporting progress as a percentage. On success the task opens the system package installer
 * through the app's FileProvider, and 1.5 s later it finishes the stored activity and ends the
 * process.
 */
package com.garrevan.genoxx.Helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DialogLoading {

    /**
     * Created once in the constructor and reused by every loading/dimmis pair on this instance.
     */
    ProgressDialog dialog;
    Context mContex;
    /**
     * Assigned only in descargarApp and read after a successful download to finish the screen.
     */
    Activity mActivity;

    /**
     * Request code passed to requestPermissions, so the activity's permission-result handler can
     * recognise this request.
     */
    public static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 1025;


    public DialogLoading(Context context){
        this.mContex = context;
        dialog = new ProgressDialog(context);
    }

    /**
     * Back presses and outside touches cannot close it, so callers must call dimmis on every
     * success and error path.
     */
    public void loading(){
        dialog.setMessage("Cargando");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    public void dimmis(){
        dialog.dismiss();
    }

    /**
     * The dialog is returned unshown, and its OK button calls onBackPressed on the given activity.
     */
    public AlertDialog DialogMensaje(String title,String msj,Activity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContex);
        builder.setTitle(title).setMessage(msj).setPositiveButton("OK", (dialog, id) -> {
            activity.onBackPressed();
        });
        return builder.create();
    }

    /**
     * Not cancelable. When permission is missing, OK only asks for it and starts no download.
     */
    public AlertDialog DialogActulizar(String title, String msj, Activity activity, String URL_APP){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContex);
        builder.setTitle(title).setMessage(msj).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},DialogLoading.PERMISSION_WRITE_EXTERNAL_STORAGE);
                }else {
                    descargarApp(activity, URL_APP);
                }
            }
        }).setCancelable(false);
        return builder.create();
    }

    // Downloads the new version and hands it to the installer; also called once the storage permission is granted.
    public void descargarApp(Activity activity, String URL_APP){
        // onPreExecute runs inside execute on the calling thread, and onPostExecute is posted to
        // the main thread later, so when called from the main thread mActivity is set before the
        // task can read it.
        new DownloadFile().execute(URL_APP);
        mActivity = activity;
    }

    private String getMimeType(String url) {
        String type = null;
        String[] parts = url.split("\\.");
        String extension = parts[parts.length-1];

        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }

        return type;
    }

    /**
     * Used in the finally block so that both streams are closed after a failure too; closing a
     * stream a second time after the normal close has no effect for Closeable.
     */
    private void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }


    private class DownloadFile extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private boolean isDownloaded = false;
        private String folder;
        private String fileName;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContex);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                // Only spaces are percent-encoded; any other character in the URL is passed
                // through as it is.
                URL url = new URL(params[0].replace(" ", "%20"));
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(90000);
                connection.setReadTimeout(300000);
                connection.connect();
                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = connection.getContentLength();
                // download the file
                input = new BufferedInputStream(url.openStream(),
                        8192);
                // The saved file name is the text after the last '/', e.g. a URL ending in
                // "/app.apk" is saved as "app.apk".
                fileName = params[0].substring(params[0].lastIndexOf('/') + 1, params[0].length());
                folder = mContex.getFilesDir() + File.separator + "Documentos Genoxx/";


                File newFolder = new File(mContex.getFilesDir(), "Documentos Genoxx/");
                if (!newFolder.exists()) {
                    boolean result = newFolder.mkdirs();
                    Log.e("fold", "no se creo");
                }

                // Output stream
                output = new FileOutputStream(folder + fileName);
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    // Percentage = bytes read × 100 / content length, e.g. 512 KB read of 2048 KB
                    // gives 25.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    Log.d("Descargando", "Progreso: " + (int) ((total * 100) / lenghtOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
                // Set only after every byte has been written and both streams closed;
                // onPostExecute relies on it to tell success from failure.
                isDownloaded = true;
                return "Se descargo en: " + folder + fileName;

            } catch (Exception e) {
                Log.e("Error: ", ""+e.getMessage());
            } finally {
                closeQuietly(output);
                closeQuietly(input);
            }
            // Reached after any exception, with isDownloaded still false.
            return "Problemas con la url de descarga.";
        }
        @Override
        protected void onProgressUpdate(String... progress) {
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }
        @Override
        protected void onPostExecute(String message) {
            // dismiss the dialog after the file was downloaded
            progressDialog.dismiss();
            // Display File path after downloading
            if (isDownloaded) {
                Toast.makeText(mContex, message, Toast.LENGTH_LONG).show();

                File toInstall = new File(folder+fileName);
                // The authority must match a FileProvider declared by the app, and the
                // read-permission flag lets the installer open the file through that URI.
                Uri apkUri = FileProvider.getUriForFile(mContex,"com.garrevan.genoxx.providers.FileProvider", toInstall);
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                intent.setData(apkUri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mContex.startActivity(intent);

                // The delay gives the installer time to come to the front before the stored
                // activity is finished and the process exits.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.finish();
                        System.exit(0);
                    }
                }, 1500);

            } else {
                Toast.makeText(mContex, message, Toast.LENGTH_LONG).show();
            }
        }
    }

}
