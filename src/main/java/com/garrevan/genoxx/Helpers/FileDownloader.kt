package com.garrevan.genoxx.Helpers

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast

object FileDownloader {

    /**
     * Hands the file to the system DownloadManager, which saves it in the public Downloads folder
     * as nombreArchivo and notifies when it is done.
     */
    fun downloadFile(context: Context, url: String, nombreArchivo: String) {
        Toast.makeText(context, "Descarga iniciada", Toast.LENGTH_SHORT).show()
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle("Descargando $nombreArchivo")
            .setDescription("Descarga en progreso")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, nombreArchivo)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }
}
