package com.norvirex.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class URLImageParser implements Html.ImageGetter {
	public Context c;
	public View container;

	/***
	 * Construct the URLImageParser which will execute AsyncTask and refresh
	 * the container
	 */
	public URLImageParser(View t, Context c) {
		this.c = c;
		this.container = t;
	}

	/**
	 * Returns an empty placeholder at once so the text can be laid out. The downloaded image
	 * replaces its inner drawable later.
	 */
	public Drawable getDrawable(String source) {
		URLDrawable urlDrawable = new URLDrawable();

		ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(
				urlDrawable);

		asyncTask.execute(source);

		// return reference to URLDrawable where I will change with actual image from
		// the src tag
		return urlDrawable;
	}

	public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
		public URLDrawable urlDrawable;

		public ImageGetterAsyncTask(URLDrawable d) {
			this.urlDrawable = d;
		}

		@Override
		public Drawable doInBackground(String... params) {
			// Only the first source is fetched.
			String source = params[0];
			return fetchDrawable(source);
		}

		@Override
		public void onPostExecute(Drawable result) {
			// nothing to show when the download failed
			if (result == null) {
				return;
			}
			// set the correct bound according to the result from HTTP call
			urlDrawable.setBounds(0, 0, 0 + result.getIntrinsicWidth(), 0
					+ result.getIntrinsicHeight());

			// change the reference of the current drawable to the result
			// from the HTTP call
			urlDrawable.drawable = result;

			// redraw the image by invalidating the container
			URLImageParser.this.container.invalidate();
		}

		/***
		 * Get the Drawable from URL
		 */
		public Drawable fetchDrawable(String urlString) {
			// Any failure, such as an unreachable URL or data that does not decode, gives null.
			// onPostExecute ignores a null result.
			InputStream is = null;
			try {
				is = fetch(urlString);
				Drawable drawable = Drawable
						.createFromStream(is, "src");
				drawable.setBounds(0, 0, 0 + drawable.getIntrinsicWidth(), 0
						+ drawable.getIntrinsicHeight());
				return drawable;
			} catch (Exception e) {
				return null;
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException ignored) {
					}
				}
			}
		}

		public final InputStream fetch(String urlString)
				throws MalformedURLException, IOException {
			URL url = new URL(urlString);
			// The connection is wrapped by Firebase Performance so the request is traced.
			HttpURLConnection urlConnection =(HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			urlConnection.connect();
			return urlConnection.getInputStream();
		}
	}
}
