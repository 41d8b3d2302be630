/*
 * Holds the single text view found under R.id.tvStreamingText inside a LinearLayout root; bind
 * looks it up and fails fast with the view's resource name when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds layout include_streaming_text (the streaming note of the upcoming-match screen).
 */
public final class StreamingTextBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvStreamingText;

  public StreamingTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStreamingText) {
    this.rootView = rootView;
    this.tvStreamingText = tvStreamingText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamingTextBinding bind(@NonNull View rootView) {
    int id = R.id.tvStreamingText;
    // findChildViewById returns null when no view under rootView carries this id; the explicit
    // cast throws ClassCastException if one does but is not this TextView class.
    TextView tvStreamingText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvStreamingText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The passed root itself must be a LinearLayout, or this cast throws even though the child
    // lookup succeeded.
    return new StreamingTextBinding((LinearLayout) rootView, tvStreamingText);
  }
}
